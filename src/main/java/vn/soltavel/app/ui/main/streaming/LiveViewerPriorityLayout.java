/*
 * Shows one highlighted viewer avatar, either as a top fan over an animated rank background or
 * inside an avatar border, by switching between two sub-views. Each setter hides the other
 * sub-view and then loads the avatar with Glide at a size read from dimension resources, so the
 * most recent call decides which sub-view is visible. An empty avatar URL or a missing application
 * returns early and leaves both sub-views as they were. The border version looks up the border id
 * in PersonalizeItemsManager's cache and plays its small border animation, or passes null when the
 * lookup returns the empty border.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.PersonalizeItemsManager;
import vn.soltavel.app.data.model.AvatarBorder;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.fresco.FrescoUtils;

public class LiveViewerPriorityLayout extends FrameLayout {

    private CircleImageView topFanAvatarView;
    private SimpleDraweeView topFanBgView;

    private CircleImageView vipAvatarView;
    private SimpleDraweeView vipBgView;

    private View topFanView;
    private View vipView;

    private int topFanAvatarSize;
    private int vipAvatarSize;

    public LiveViewerPriorityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
        loadSizes();
    }

    /**
     * Sizes come from application resources in whole pixels and are read once in the constructor.
     */
    private final void loadSizes() {
        Resources resources = LiveApplication.getInstance().getResources();
        topFanAvatarSize = resources
                .getDimensionPixelSize(R.dimen.live_top_fan_viewer_size_avatar);
        vipAvatarSize = resources.getDimensionPixelSize(R.dimen.live_vip_viewer_size_avatar);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.live_viewer_priority_layout, this);

        topFanAvatarView = findViewById(R.id.img_avatar_top_fan);
        topFanBgView = findViewById(R.id.img_bg_top_fan);

        vipAvatarView = findViewById(R.id.img_avatar_vip);
        vipBgView = findViewById(R.id.img_bg_vip);

        topFanView = findViewById(R.id.view_top_fan);
        vipView = findViewById(R.id.view_vip);
    }

    /**
     * Uses the VIP sub-view. The avatar is loaded through the application context, cached on disk
     * at vipAvatarSize, with silver while loading and the default avatar on failure.
     */
    public void setAvatarWithBorder(int borderId, String avatar) {
        LiveApplication app = LiveApplication.getInstance();
        if (TextUtils.isEmpty(avatar) || app == null) {
            return;
        }

        topFanView.setVisibility(GONE);
        vipView.setVisibility(VISIBLE);

        GlideApp.with(app)
                .load(avatar)
                .override(vipAvatarSize)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_100)
                .into(vipAvatarView);

        AvatarBorder border = PersonalizeItemsManager.getInstance()
                .getCache()
                .getAvatarBorderResource()
                .getPersonalizeResourceFrom(borderId);

        Uri uri;
        // Only a real border is parsed into a URI; for the empty border, null is passed to
        // FrescoUtils.
        if (!AvatarBorder.empty().equals(border)) {
            uri = Uri.parse(border.getSmallAvatarBorder());
        } else {
            uri = null;
        }

        FrescoUtils.playAnimationAuto(vipBgView, uri);
    }

    /**
     * Uses the top-fan sub-view. The background animation is chosen by the top-fan value before
     * the avatar is loaded at topFanAvatarSize.
     */
    public void setTopAvatar(int topFan, String avatar) {
        LiveApplication app = LiveApplication.getInstance();
        if (TextUtils.isEmpty(avatar) || app == null) {
            return;
        }

        FrescoUtils.playAnimationAuto(topFanBgView, ResourceUtils.getTopFanUri(topFan));

        vipView.setVisibility(GONE);
        topFanView.setVisibility(VISIBLE);

        GlideApp.with(app)
                .load(avatar)
                .override(topFanAvatarSize)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_100)
                .into(topFanAvatarView);
    }
}
