/*
 * Holds the friend profiles for the new-chat screen and renders each one as a row with avatar,
 * name (with a verified badge when flagged) and user handle. Data comes in either as a full
 * replacement through setData or as an appended page through appendData. Searching goes through a
 * cached SearchFilter that copies the list when it is first requested. Each filter result replaces
 * the shown rows, while the copy is kept so that a later, wider query can restore them. The owner
 * calls removeFilter after changing data so the next search covers the new rows.
 */
package vn.soltavel.app.ui.main.chat.newchat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.SimpleProfileData;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.BitmapUtils;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.StringUtils;

public class NewChatAdapter extends RecyclerView.Adapter<NewChatAdapter.NewChatItemVH> implements Filterable {
    private SearchFilter filter;
    /**
     * Target size handed to Glide's override for every avatar.
     */
    private final int avatarSize;
    /**
     * Decoded once here at w by w and reused for every verified row.
     */
    private final Bitmap verifiedBadge;
    private ItemClickHandler clickHandler;
    private EmptyResultNotifier emptyResultNotifier;
    private final List<SimpleProfileData> items = new ArrayList<>();

    public NewChatAdapter() {
        avatarSize = AndroidUtilities.dp(39);
        int w = AndroidUtilities.dp(12);
        // Decoding through the application's resources means the adapter needs no Context to be
        // built.
        verifiedBadge = BitmapUtils.decodeBitmapWithSize(LiveApplication.getInstance().getResources(),
                R.drawable.ic_verified_profile, w, w);
    }

    public void appendData(List<SimpleProfileData> profiles) {
        // Null or empty pages are ignored with no notify call. Only the new range is reported:
        // with 50 rows shown and 50 appended, positionStart is 50 and the count is 50, so existing
        // rows are not rebound.
        if (CollectionUtils.isEmpty(profiles)) {
            return;
        }
        int positionStart = getItemCount();
        items.addAll(profiles);
        notifyItemRangeInserted(positionStart, profiles.size());
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused. It copies items at creation, so it keeps searching those
        // rows until removeFilter clears it.
        if (filter == null) {
            filter = new SearchFilter(this, items, emptyResultNotifier);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void removeFilter() {
        // Discards the filter's copy of the rows; the next getFilter call copies the current
        // items.
        filter = null;
    }

    public void setClickHandler(ItemClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * A null list just clears the rows. SearchFilter calls this too, so after a search items holds
     * only the matches.
     */
    public void setData(List<SimpleProfileData> profiles) {
        items.clear();
        if (profiles != null) {
            items.addAll(profiles);
        }
        notifyDataSetChanged();
    }

    public void setEmptyResultNotifier(EmptyResultNotifier emptyResultNotifier) {
        this.emptyResultNotifier = emptyResultNotifier;
    }

    @Override
    public void onBindViewHolder(NewChatItemVH holder, int position) {
        SimpleProfileData data = items.get(position);
        holder.bindData(data);
    }

    @Override
    public NewChatItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.new_chat_item_layout, parent, false);
        return new NewChatItemVH(view);
    }

    /**
     * An inner rather than static class, so onClick can read the adapter's items and clickHandler.
     */
    protected final class NewChatItemVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.display_name) TextView mDisplayNameView;
        @BindView(R.id.avatar_img) CircleImageView mAvatarImg;
        @BindView(R.id.profile_id) TextView mProfileId;

        public NewChatItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        private void bindProfile(SimpleProfileData profileData) {
            Context context = itemView.getContext();
            CharSequence displayName = profileData.getDisplayName();
            if (profileData.isVerified()) {
                displayName = ResourceUtils.getVerifiedName(context, displayName, verifiedBadge);
            }

            // Falls back to the numeric id when the user name is null or empty. For example, an
            // empty name and id 42 give "42", which is then formatted into the display_user_id
            // string.
            String profileId = TextUtils.isEmpty(profileData.getUserName()) ? String.valueOf(profileData.getUserId())
                    : profileData.getUserName();
            // RESOURCE disk caching stores the resized image. The silver color shows while loading
            // and the empty-avatar image shows on failure.
            GlideApp.with(context)
                    .load(profileData.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_100)
                    .override(avatarSize)
                    .into(mAvatarImg);

            mDisplayNameView.setText(displayName);
            mProfileId.setText(context.getString(R.string.display_user_id, String.valueOf(profileId)));
        }

        public void bindData(SimpleProfileData data) {
            bindProfile(data);
        }

        @Override
        public void onClick(View v) {
            if (clickHandler != null) {
                // The position is read at click time, not captured at bind time, so it matches
                // items after inserts or a search. NO_POSITION while an update is pending is
                // ignored so items is never indexed with -1.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                SimpleProfileData profile = items.get(position);
                clickHandler.onItemClick(profile);
            }
        }
    }

    public interface ItemClickHandler {
        void onItemClick(SimpleProfileData profileData);
    }

    public interface EmptyResultNotifier {
        void notifyEmptyResult();
    }

    /**
     * Static, so it reaches the adapter only through the fields passed in. originalData is its own
     * copy, so setData calls that shrink items do not shrink what it searches.
     */
    private static final class SearchFilter extends Filter {
        private final List<SimpleProfileData> originalData;
        private final List<SimpleProfileData> filteredData;
        private final NewChatAdapter adapter;
        private final NewChatAdapter.EmptyResultNotifier emptyResultNotifier;

        public SearchFilter(NewChatAdapter adapter, List<SimpleProfileData> originalData,
                            NewChatAdapter.EmptyResultNotifier emptyResultNotifier) {
            this.adapter = adapter;
            this.originalData = new ArrayList<>(originalData);
            this.emptyResultNotifier = emptyResultNotifier;

            filteredData = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<SimpleProfileData> filteredData = new ArrayList<>();
            FilterResults results = new FilterResults();
            if (TextUtils.isEmpty(constraint)) {
                filteredData.addAll(originalData);
            } else {
                String filterKey = constraint.toString().toLowerCase(Locale.US);
                for (SimpleProfileData item : originalData) {
                    String displayName = StringUtils.normalizeSearchKey(item.getDisplayName().toLowerCase(Locale.US));
                    String userName = item.getUserName().toLowerCase(Locale.US);
                    String userId = String.valueOf(item.getUserId());
                    if (displayName.contains(filterKey) || userName.contains(filterKey) || userId.contains(filterKey)) {
                        filteredData.add(item);
                    }
                }
            }
            results.values = filteredData;
            results.count = filteredData.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<SimpleProfileData> filteredData = (List<SimpleProfileData>) results.values;
            adapter.setData(filteredData);
            if (emptyResultNotifier != null && filteredData.isEmpty() && !originalData.isEmpty()) {
                emptyResultNotifier.notifyEmptyResult();
            }

            this.filteredData.clear();
        }
    }
}
