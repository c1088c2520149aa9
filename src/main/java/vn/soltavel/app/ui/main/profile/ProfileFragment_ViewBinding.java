/*
 * Connects a ProfileFragment to its inflated layout. The constructor looks up each view by
 * resource id in source and stores the content views directly in the fragment's fields. It also
 * wires fourteen clickable rows to two fragment handlers. Eleven menu rows all call
 * onProfileMenuClick, and three follow rows call onFollowInfoClick; each handler gets only the
 * tapped view, the one argument that differs between rows. unbind reverses all of this and may run
 * only once per binding. After it, every bound fragment field is null, so fragment code must not
 * touch those fields until a new binding exists.
 */
package vn.soltavel.app.ui.main.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class ProfileFragment_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can clear the fragment's fields; unbind sets it to null, which also marks
     * this binding as spent.
     */
    private ProfileFragment target;

    /**
     * Clickable views are held here rather than on the fragment so that unbind can detach their
     * listeners later.
     */
    private View myTasksButton;
    private View rewardsButton;
    private View liveStreamStatButton;
    private View topFansGroup;
    private View diamondGroup;
    private View candyGroup;
    private View levelGroup;
    private View logoutGroup;
    private View vipGroup;
    private View equipmentGroup;
    private View facebookFanpageGroup;
    private View followInfoFirstView;
    private View followInfoSecondView;
    private View followInfoThirdView;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source, and the quoted text names the field
        // in that error, so a layout missing an id fails at bind time instead of leaving a null
        // field.
        target.mTransparentToolbar = Utils.findRequiredView(source, R.id.transparent_toolbar, "field 'mTransparentToolbar'");
        // The AsType lookups also cast, failing if the found view is of another class; plain
        // findRequiredView lookups, like the toolbar above, accept any view type.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mFloatingView = Utils.findRequiredView(source, R.id.floating_bg, "field 'mFloatingView'");
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mAvatarView'", ImageView.class);
        // The amount, level and VIP labels must be CustomFontTextView in the layout, while the
        // equipment labels below accept any TextView.
        target.mDiamondAmount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_amount, "field 'mDiamondAmount'", CustomFontTextView.class);
        target.mCandyPointAmount = Utils.findRequiredViewAsType(source, R.id.tv_candy_amount, "field 'mCandyPointAmount'", CustomFontTextView.class);
        target.mLevelAmount = Utils.findRequiredViewAsType(source, R.id.tv_level_amount, "field 'mLevelAmount'", CustomFontTextView.class);
        target.mTvVipExpiredate = Utils.findRequiredViewAsType(source, R.id.tv_vip_expiredate, "field 'mTvVipExpiredate'", CustomFontTextView.class);
        target.mTvVipMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_vip_title, "field 'mTvVipMenuTitle'", CustomFontTextView.class);
        target.mEmptyTopFan = Utils.findRequiredView(source, R.id.empty_topfan, "field 'mEmptyTopFan'");
        target.mViewTopFan = Utils.findRequiredView(source, R.id.view_topfan, "field 'mViewTopFan'");
        target.mVipExpiredIcon = Utils.findRequiredView(source, R.id.view_vip_expired_icon, "field 'mVipExpiredIcon'");
        target.mEquipmentExpiredIcon = Utils.findRequiredView(source, R.id.view_equipment_expired_icon, "field 'mEquipmentExpiredIcon'");
        target.mEquipmentExpiredDate = Utils.findRequiredViewAsType(source, R.id.tv_equipment_expiredate, "field " + "'mEquipmentExpiredDate'", TextView.class);
        target.mEquipmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_equipment_title, "field 'mEquipmentTitle'", TextView.class);
        // The three top-fan borders must be Fresco SimpleDraweeView instances, since the AsType
        // lookup casts to that class.
        target.mTopFanBorder1 = Utils.findRequiredViewAsType(source, R.id.img_top_fan_border_1, "field 'mTopFanBorder1'", SimpleDraweeView.class);
        target.mTopFanBorder2 = Utils.findRequiredViewAsType(source, R.id.img_top_fan_border_2, "field 'mTopFanBorder2'", SimpleDraweeView.class);
        target.mTopFanBorder3 = Utils.findRequiredViewAsType(source, R.id.img_top_fan_border_3, "field 'mTopFanBorder3'", SimpleDraweeView.class);

        // For click targets the error text names the handler method instead of a field, so a
        // missing id points at the handler it would have fed.
        myTasksButton = Utils.findRequiredView(source, R.id.btn_my_tasks, "method " + "'onProfileMenuClick'");
        // DebouncingOnClickListener drops a further click that arrives before its posted re-enable
        // runs, so a quick double tap reaches the handler once.
        myTasksButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured by this listener, so the view
                // keeps the fragment reachable until unbind removes the listener.
                target.onProfileMenuClick(p0);

            }
        });

        rewardsButton = Utils.findRequiredView(source, R.id.btn_rewards, "method" + " " + "'onProfileMenuClick'");
        rewardsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileMenuClick(p0);

            }
        });

        liveStreamStatButton = Utils.findRequiredView(source, R.id.btn_live_stream_stat, "method " + "'onProfileMenuClick'");
        liveStreamStatButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileMenuClick(p0);

            }
        });

        topFansGroup = Utils.findRequiredView(source, R.id.vg_top_fans, "method " + "'onProfileMenuClick'");
        topFansGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileMenuClick(p0);

            }
        });

        diamondGroup = Utils.findRequiredView(source, R.id.vg_diamond, "method" + " " + "'onProfileMenuClick'");
        diamondGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileMenuClick(p0);

            }
        });

        candyGroup = Utils.findRequiredView(source, R.id.vg_candy, "method" + " " + "'onProfileMenuClick'");
        candyGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileMenuClick(p0);

            }
        });

        levelGroup = Utils.findRequiredView(source, R.id.vg_level, "method" + " " + "'onProfileMenuClick'");
        levelGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileMenuClick(p0);

            }
        });

        logoutGroup = Utils.findRequiredView(source, R.id.vg_logout, "method" + " " + "'onProfileMenuClick'");
        logoutGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileMenuClick(p0);

            }
        });

        vipGroup = Utils.findRequiredView(source, R.id.vg_vip, "method" + " " + "'onProfileMenuClick'");
        vipGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileMenuClick(p0);

            }
        });

        equipmentGroup = Utils.findRequiredView(source, R.id.vg_equipment, "method " + "'onProfileMenuClick'");
        equipmentGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileMenuClick(p0);

            }
        });

        facebookFanpageGroup = Utils.findRequiredView(source, R.id.vg_link_to_facebook_fanpage, "method " + "'onProfileMenuClick'");
        facebookFanpageGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProfileMenuClick(p0);

            }
        });

        // The three follow rows share one handler, which tells them apart only by the view it
        // receives.
        followInfoFirstView = Utils.findRequiredView(source, R.id.vg_story_follows, "method " + "'onFollowInfoClick'");
        followInfoFirstView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowInfoClick(p0);

            }
        });

        followInfoSecondView = Utils.findRequiredView(source, R.id.vg_follows, "method" + " " + "'onFollowInfoClick'");
        followInfoSecondView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowInfoClick(p0);

            }
        });

        followInfoThirdView = Utils.findRequiredView(source, R.id.vg_followers, "method" + " " + "'onFollowInfoClick'");
        followInfoThirdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowInfoClick(p0);

            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local first so the check and all the clearing below work on one value while
        // the field itself is reset.
        ProfileFragment target = this.target;

        // A second unbind lands here, and the throw stops it from running again over fields and
        // listeners already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before anything else so that, once unbind returns, this binding no longer
        // references the fragment.
        this.target = null;

        // Nulling these fields stops the fragment from keeping the old layout's views reachable
        // after unbind.
        target.mTransparentToolbar = null;
        target.mScrollView = null;
        target.mFloatingView = null;
        target.mAvatarView = null;
        target.mDiamondAmount = null;
        target.mCandyPointAmount = null;
        target.mLevelAmount = null;
        target.mTvVipExpiredate = null;
        target.mTvVipMenuTitle = null;
        target.mEmptyTopFan = null;
        target.mViewTopFan = null;
        target.mVipExpiredIcon = null;
        target.mEquipmentExpiredIcon = null;
        target.mEquipmentExpiredDate = null;
        target.mEquipmentTitle = null;
        target.mTopFanBorder1 = null;
        target.mTopFanBorder2 = null;
        target.mTopFanBorder3 = null;

        // Each listener is removed before its field is nulled; the listener captured target, so
        // leaving it on the view would keep the fragment reachable through the view tree.
        myTasksButton.setOnClickListener(null);
        myTasksButton = null;
        rewardsButton.setOnClickListener(null);
        rewardsButton = null;
        liveStreamStatButton.setOnClickListener(null);
        liveStreamStatButton = null;
        topFansGroup.setOnClickListener(null);
        topFansGroup = null;
        diamondGroup.setOnClickListener(null);
        diamondGroup = null;
        candyGroup.setOnClickListener(null);
        candyGroup = null;
        levelGroup.setOnClickListener(null);
        levelGroup = null;
        logoutGroup.setOnClickListener(null);
        logoutGroup = null;
        vipGroup.setOnClickListener(null);
        vipGroup = null;
        equipmentGroup.setOnClickListener(null);
        equipmentGroup = null;
        facebookFanpageGroup.setOnClickListener(null);
        facebookFanpageGroup = null;
        followInfoFirstView.setOnClickListener(null);
        followInfoFirstView = null;
        followInfoSecondView.setOnClickListener(null);
        followInfoSecondView = null;
        followInfoThirdView.setOnClickListener(null);
        followInfoThirdView = null;
    }
}
