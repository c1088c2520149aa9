/*
 * Backs a RecyclerView list of profile rows, each showing an avatar, a display name with a badge
 * for verified profiles, a formatted id, a follow button and a live indicator. Callers replace the
 * rows with setData, add to the end with appendData and patch follow state by user id with
 * updateFollowState, and each change sends the matching notify call. Row, follow-button and
 * live-indicator clicks map the holder's adapter position back to its profile and pass it to
 * whichever handler has been set. The follow button is hidden on the row whose user id matches the
 * current user.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.DisplayUserIDFormatter;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.BitmapUtils;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.ResourceUtils;

public class SimpleProfileListAdapter extends RecyclerView.Adapter<SimpleProfileListAdapter.ProfileItemVH> {

    /**
     * Decoded once in the constructor at 12 dp square and shared by every row's name text.
     */
    private final Bitmap verifiedBadge;
    /**
     * Owned by the adapter. setData and appendData copy the given elements in, so later changes to
     * the caller's list are not seen, but the profile objects themselves are shared.
     */
    private final List<SimpleProfileData> profiles = new ArrayList<>();
    private ProfileClickHandler profileClickHandler;
    private LiveIndicatorClickHandler liveIndicatorClickHandler;
    private FollowButtonClickHandler followClickHandler;
    private final DisplayUserIDFormatter userIdFormatter;
    /**
     * Read once at construction, and every row is compared against this user for the rest of the
     * adapter's life.
     */
    private final User currentUser;
    private final int avatarSize;

    public SimpleProfileListAdapter() {
        this.userIdFormatter = DisplayUserIDFormatter.create();
        this.currentUser = UserManager.getCurrentUser();
        // Pixel size for 39 dp, passed to Glide as the target size so avatars are decoded at row
        // size.
        this.avatarSize = AndroidUtilities.dp(39f);
        int verifiedBadgeSize = AndroidUtilities.dp(12f);
        this.verifiedBadge = BitmapUtils.decodeBitmapWithSize(LiveApplication.getInstance().getResources(), R.drawable.ic_verified_profile, verifiedBadgeSize, verifiedBadgeSize);
    }

    public void appendData(List<SimpleProfileData> data) {
        // Empty input adds nothing and sends no notification.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        // The old count is where the new block starts: with 10 rows and 5 new ones, rows 10 to 14
        // are reported inserted.
        int previousDatasize = getItemCount();
        this.profiles.addAll(data);
        notifyItemRangeInserted(previousDatasize, data.size());
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    /**
     * Matches on user id rather than equals and returns the first hit. It gives -1 for a null
     * profile or when no row has that id.
     */
    public int indexOf(SimpleProfileData profile) {
        if (profile != null) {
            final int size = profiles.size();
            for (int index = 0; index < size; index++) {
                SimpleProfileData test = profiles.get(index);
                if (test.getUserId()==profile.getUserId()) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Passing null leaves the list empty; either way every row is rebound.
     */
    public void setData(List<SimpleProfileData> data) {
        profiles.clear();
        if (data != null) {
            profiles.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setFollowClickHandler(FollowButtonClickHandler followClickHandler) {
        this.followClickHandler = followClickHandler;
    }

    public void setLiveIndicatorClickHandler(LiveIndicatorClickHandler liveIndicatorClickHandler) {
        this.liveIndicatorClickHandler = liveIndicatorClickHandler;
    }

    public void setProfileClickHandler(ProfileClickHandler profileClickHandler) {
        this.profileClickHandler = profileClickHandler;
    }

    /**
     * The loop does not stop at the first match, so every row with that id is changed in place and
     * notified. An id with no row changes nothing.
     */
    public void updateFollowState(int userId, int followState) {
        final int size = profiles.size();
        for (int index = 0; index < size; index++) {
            SimpleProfileData test = profiles.get(index);
            if (test.getUserId() == userId) {
                test.setIsFollow(followState);
                notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onBindViewHolder(ProfileItemVH holder, int position) {
        SimpleProfileData currentProfile = profiles.get(position);
        // The third argument is true only when the row's user id equals the current user's, and
        // that hides the follow button.
        holder.bindData(currentProfile, verifiedBadge, (currentUser.getUserId() == currentProfile.getUserId()));
    }

    @Override
    public ProfileItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params resolve.
        return new ProfileItemVH(inflater.inflate(R.layout.profile_list_item_layout, parent, false));
    }

    public interface LiveIndicatorClickHandler {

        void onLiveIndicatorClick(SimpleProfileData profileClicked);
    }

    public interface FollowButtonClickHandler {

        void onFollowClick(SimpleProfileData profileFollowed);
    }

    public interface ProfileClickHandler {

        void onProfileClick(SimpleProfileData profileClicked);
    }

    /**
     * An inner rather than static class, so the holder reads the adapter's list and handlers
     * directly when clicked.
     */
    protected final class ProfileItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.display_name)
        TextView mDisplayNameView;

        @BindView(R.id.profile_avatar)
        CircleImageView mAvatarImg;

        @BindView(R.id.profile_id)
        TextView mProfileId;

        @BindView(R.id.follow_button)
        ImageView mFollowBtn;

        @BindView(R.id.live_view_indicator)
        View mLiveIndicator;

        public ProfileItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Replaces the follow-button listener that bind just attached, since a view keeps only
            // one click listener; the live indicator keeps the listener from binding.
            mFollowBtn.setOnClickListener(new InterceptedClickListener(v -> onFollowClick()));
        }

        private void bindProfileInfo(final SimpleProfileData data, final Bitmap verifiedBadge) {
            Context context = itemView.getContext();
            CharSequence displayName = data.getDisplayName();
            if (data.isVerified()) {
                displayName = ResourceUtils.getVerifiedName(context, displayName, verifiedBadge);
            }
            // RESOURCE caches the resized image on disk. Silver shows while loading, and the empty
            // avatar shows if loading fails.
            GlideApp.with(context)
                    .load(data.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_100)
                    .override(avatarSize)
                    .into(mAvatarImg);
            mDisplayNameView.setText(displayName);
            mProfileId.setText(data.getDisplayId(userIdFormatter));
        }

        private void bindFollowState(SimpleProfileData data, boolean isCurrentUser) {
            if (isCurrentUser) {
                // INVISIBLE rather than GONE keeps the button's space, so the user's own row lines
                // up with the others.
                mFollowBtn.setVisibility(View.INVISIBLE);
            } else {
                mFollowBtn.setVisibility(View.VISIBLE);
                mFollowBtn.setImageResource(data.isFollow() ? R.drawable.ic_chart_followed : R.drawable.ic_chart_follow);
            }
            // Shown for live profiles regardless of the current-user check above.
            mLiveIndicator.setVisibility(data.isLive() ? View.VISIBLE : View.INVISIBLE);
        }

        public void bindData(SimpleProfileData data, Bitmap verifiedBadge, boolean isCurrentUser) {
            bindProfileInfo(data, verifiedBadge);
            bindFollowState(data, isCurrentUser);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is NO_POSITION (-1) while the row is being removed or the adapter
            // has pending changes, so the guard drops such clicks instead of indexing the list.
            int position = getAdapterPosition();
            if (profileClickHandler != null && position > -1) {
                profileClickHandler.onProfileClick(profiles.get(position));
            }
        }

        @OnClick(R.id.follow_button)
        public void onFollowClick() {
            // Same position guard as the row click; with no handler set, the click is ignored.
            int position = getAdapterPosition();
            if (followClickHandler != null && position > -1) {
                followClickHandler.onFollowClick(profiles.get(position));
            }
        }

        @OnClick(R.id.live_view_indicator)
        public void onLiveIndicatorClick() {
            int position = getAdapterPosition();
            if (liveIndicatorClickHandler != null && position > -1) {
                liveIndicatorClickHandler.onLiveIndicatorClick(profiles.get(position));
            }
        }
    }
}
