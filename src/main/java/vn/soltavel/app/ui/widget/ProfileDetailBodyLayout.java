/*
 * Profile body section that inflates its own layout and shows the bio, city and up to three top
 * fans, filled from a Profile by setDataBody. Top fan slots are held by ranking 1 to 3, each
 * pairing an animated frame image with an avatar image. Each update hides every slot and then
 * shows only the slots whose rank appears in the new list. A tap on the top fan area is forwarded
 * to the listener set by setTopFansClickListener.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.Fan;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.fresco.FrescoUtils;

public class ProfileDetailBodyLayout extends ConstraintLayout {
    private Group locationGroup;
    private TextView locationView;

    private TextView bioView;

    /**
     * Keyed by fan ranking 1, 2 and 3; a fan with any other ranking has no slot.
     */
    private final SparseArray<TopFanHolder> topFanHolders = new SparseArray<>();

    private int topFanAvatarSize;

    private TopFansClickListener topFansClickListener;

    public ProfileDetailBodyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.profile_detail_body, this);

        locationGroup = findViewById(R.id.group_location);
        locationView = findViewById(R.id.tv_location);

        bioView = findViewById(R.id.tv_user_bio);

        initTopFans();
    }

    private void initTopFans() {
        ViewGroup topFansView = findViewById(R.id.vg_top_fans);

        SimpleDraweeView iv0 = findViewById(R.id.top_fan_0);
        SimpleDraweeView iv2 = findViewById(R.id.top_fan_2);
        SimpleDraweeView iv1 = findViewById(R.id.top_fan_1);

        // Default images that the frame views show before any fan data arrives.
        iv0.setImageURI(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.ic_profile_default_top_fan_1).build().getSourceUri());
        iv1.setImageURI(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.ic_profile_default_top_fan_2).build().getSourceUri());
        iv2.setImageURI(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.ic_profile_default_top_fan_3).build().getSourceUri());

        ImageView av0 = findViewById(R.id.av_top_fan_1);
        ImageView av1 = findViewById(R.id.av_top_fan_2);
        ImageView av2 = findViewById(R.id.av_top_fan_3);

        // Rank n pairs the top_fan_(n-1) frame with the av_top_fan_n avatar and the frame
        // animation from getTopFanUri(n).
        topFanHolders.put(1, new TopFanHolder(ResourceUtils.getTopFanUri(1), av0, iv0));
        topFanHolders.put(2, new TopFanHolder(ResourceUtils.getTopFanUri(2), av1, iv1));
        topFanHolders.put(3, new TopFanHolder(ResourceUtils.getTopFanUri(3), av2, iv2));

        topFanAvatarSize = getResources().getDimensionPixelSize(
                R.dimen.profile_detail_top_fan_avatar_size);

        // The tapped view is not passed on; the listener only learns that the top fan area was
        // tapped.
        topFansView.setOnClickListener(new InterceptedClickListener(v -> dispatchTopFansClick(v)));
    }

    private void dispatchTopFansClick(View v) {
        if (topFansClickListener != null) {
            topFansClickListener.onTopFansClick();
        }
    }

    public void setBio(String bio) {
        if (TextUtils.isEmpty(bio)) {
            // A null or empty bio is replaced with the not-yet-updated placeholder text.
            bio = getContext().getString(R.string.about_update_not_yet);
        }

        bioView.setText(bio);
    }

    /**
     * user must not be null; its about text, location and top fans each go to their own setter.
     */
    public void setDataBody(Profile user) {
        setBio(user.getAbout());
        setLocation(user.getLocationInfo());
        setTopFanData(user.getTopFans());
    }

    public void setLocation(Profile.LocationInfo location) {
        // The whole location group is hidden when there is no location or the city is empty.
        if (location != null && !TextUtils.isEmpty(location.getCity())) {
            locationGroup.setVisibility(VISIBLE);
            locationView.setText(location.getCity());
        } else {
            locationGroup.setVisibility(GONE);
        }
    }

    public void setTopFanData(List<Fan> fans) {
        // A null or empty list leaves the slots exactly as they were, with earlier fans or the
        // defaults still shown.
        if (CollectionUtils.isEmpty(fans)) {
            return;
        }

        int size = topFanHolders.size();
        for (int i = 0; i < size; i++) {
            // Every slot is hidden first so that a fan missing from the new list does not stay on
            // screen.
            TopFanHolder holder = topFanHolders.get(topFanHolders.keyAt(i));
            if (holder != null) {
                holder.clear();
            }
        }

        for (Fan fan : fans) {
            // When two fans have the same ranking, the later one is bound last and is the one
            // shown.
            TopFanHolder holder = topFanHolders.get(fan.getRanking());
            if (holder != null) {
                holder.bind(fan, topFanAvatarSize);
            }
        }
    }

    public void setTopFansClickListener(TopFansClickListener topFansClickListener) {
        this.topFansClickListener = topFansClickListener;
    }

    public interface EditStatusClickListener {
        void onEditStatusClick(String status);
    }

    public interface TopFansClickListener {
        void onTopFansClick();
    }

    public interface UnfriendClickListener {
        void onUnfriendClick();
    }

    /**
     * Holds one ranked slot: the frame animation URI and the two views it controls.
     */
    private static class TopFanHolder {
        private Uri avatarUri;

        private ImageView avatarView;
        private SimpleDraweeView topFanView;

        public TopFanHolder(Uri avatarUri, ImageView avatarView, SimpleDraweeView topFanView) {
            this.avatarUri = avatarUri;
            this.avatarView = avatarView;
            this.topFanView = topFanView;
        }

        public void bind(Fan fan, int avatarSize) {
            this.topFanView.setVisibility(VISIBLE);
            // The frame view is made visible again before the animation starts, since clear()
            // hides it.
            FrescoUtils.playAnimationAuto(topFanView, avatarUri);

            this.avatarView.setVisibility(VISIBLE);

            // The avatar is cached on disk as the transformed result, resized to a square of
            // avatarSize pixels and shown without a fade. A silver placeholder appears while it
            // loads, and the empty-avatar image appears if loading fails.
            GlideApp.with(avatarView.getContext())
                    .load(fan.getAvatar())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.silver)
                    .dontAnimate()
                    .error(R.drawable.img_empty_avatar_100)
                    .override(avatarSize)
                    .into(avatarView);
        }

        public void clear() {
            // Both views are GONE, not just emptied, so they take no space in the layout.
            this.topFanView.setVisibility(GONE);
            this.avatarView.setVisibility(GONE);
        }
    }
}
