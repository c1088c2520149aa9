/*
 * Wires a ProfileMenuLayout to its inflated views. The constructor looks up each required view by
 * id, assigns it to the layout's bound fields and attaches debounced click listeners that call the
 * matching handler methods. Views that carry listeners are also kept in this object's fields so
 * unbind can detach them. unbind clears every field and listener; it may run only once, and a
 * second call throws IllegalStateException.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;

public class ProfileMenuLayout_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; a null value is how unbind detects a repeated call.
     */
    private ProfileMenuLayout target;

    /**
     * Kept only so unbind can remove the click listener; this same view is also stored in the
     * layout's mLiveStreamStatMenu field.
     */
    private View viewLiveStreamStat;

    /**
     * The remaining view fields hold rows that have a click handler but no field in the layout,
     * kept for the same reason.
     */
    private View viewDailyCheckIn;

    private View viewLootBox;

    private View viewIncome;

    private View viewDiamond;

    private View viewCandy;

    private View viewLevel;

    private View viewQrScanner;

    private View viewLogout;

    private View viewFeedback;

    private View viewVip;

    private View viewEquipment;

    private View viewFacebookFanpage;

    public ProfileMenuLayout_ViewBinding(ProfileMenuLayout target) {
        // Uses the layout as its own view source, so every id is searched for inside the layout.
        this(target, target);
    }

    /**
     * target is final so the anonymous listeners can capture it. findRequiredView and
     * findRequiredViewAsType throw an exception whose message includes the description string when
     * an id is missing or a view has the wrong type. A layout that loses one of these ids
     * therefore fails here, at construction.
     */
    public ProfileMenuLayout_ViewBinding(final ProfileMenuLayout target, View source) {
        this.target = target;

        target.mCheckInStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_in_status, "field 'mCheckInStatus'", CustomFontTextView.class);
        target.mCheckInDot = Utils.findRequiredView(source, R.id.view_check_in_dot, "field 'mCheckInDot'");
        target.mDiamondAmount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_amount, "field 'mDiamondAmount'", CustomFontTextView.class);
        target.mCandyPointAmount = Utils.findRequiredViewAsType(source, R.id.tv_candy_amount, "field 'mCandyPointAmount'", CustomFontTextView.class);
        target.mLevelAmount = Utils.findRequiredViewAsType(source, R.id.tv_level_amount, "field 'mLevelAmount'", CustomFontTextView.class);
        target.mTvVipExpiredate = Utils.findRequiredViewAsType(source, R.id.tv_vip_expiredate, "field 'mTvVipExpiredate'", CustomFontTextView.class);
        target.mTvVipMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_vip_title, "field 'mTvVipMenuTitle'", CustomFontTextView.class);
        target.mEmptyTopFan = Utils.findRequiredView(source, R.id.empty_topfan, "field 'mEmptyTopFan'");
        target.mViewTopFan = Utils.findRequiredView(source, R.id.view_topfan, "field 'mViewTopFan'");
        // One lookup serves both a field and a click method, so the description names both and the
        // view is stored in the layout as well as locally.
        View view = Utils.findRequiredView(source, R.id.vg_live_stream_stat, "field 'mLiveStreamStatMenu' and method 'onLiveStreamStatClick'");
        target.mLiveStreamStatMenu = view;
        viewLiveStreamStat = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
        // so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLiveStreamStatClick(v);
            }
        });
        target.mVipExpiredIcon = Utils.findRequiredView(source, R.id.view_vip_expired_icon, "field 'mVipExpiredIcon'");
        target.mEquipmentExpiredIcon = Utils.findRequiredView(source, R.id.view_equipment_expired_icon, "field 'mEquipmentExpiredIcon'");
        target.mEquipmentExpiredDate = Utils.findRequiredViewAsType(source, R.id.tv_equipment_expiredate, "field 'mEquipmentExpiredDate'", TextView.class);
        target.mEquipmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_menu_equipment_title, "field 'mEquipmentTitle'", TextView.class);
        target.mTopFanBorder1 = Utils.findRequiredViewAsType(source, R.id.img_top_fan_border_1, "field 'mTopFanBorder1'", SimpleDraweeView.class);
        target.mTopFanBorder2 = Utils.findRequiredViewAsType(source, R.id.img_top_fan_border_2, "field 'mTopFanBorder2'", SimpleDraweeView.class);
        target.mTopFanBorder3 = Utils.findRequiredViewAsType(source, R.id.img_top_fan_border_3, "field 'mTopFanBorder3'", SimpleDraweeView.class);
        // From here on, each row binds only a click method; each listener forwards to the handler
        // named in its description.
        viewDailyCheckIn = Utils.findRequiredView(source, R.id.vg_daily_check_in, "method 'onCheckInClick'");
        viewDailyCheckIn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckInClick(v);
            }
        });
        viewLootBox = Utils.findRequiredView(source, R.id.vg_loot_box, "method 'onLootBoxClick'");
        viewLootBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLootBoxClick(v);
            }
        });
        viewIncome = Utils.findRequiredView(source, R.id.vg_income, "method 'onClickIncome'");
        viewIncome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickIncome(v);
            }
        });
        viewDiamond = Utils.findRequiredView(source, R.id.vg_diamond, "method 'onClickDiamond'");
        viewDiamond.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDiamond(v);
            }
        });
        // vg_candy is routed to onAttractivePointClick; the layout's listener receives the view,
        // so the id is what identifies the row.
        viewCandy = Utils.findRequiredView(source, R.id.vg_candy, "method 'onAttractivePointClick'");
        viewCandy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAttractivePointClick(v);
            }
        });
        viewLevel = Utils.findRequiredView(source, R.id.vg_level, "method 'onClickLevel'");
        viewLevel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLevel(v);
            }
        });
        viewQrScanner = Utils.findRequiredView(source, R.id.vg_qr_scanner, "method 'onClickQrScanner'");
        viewQrScanner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickQrScanner(v);
            }
        });
        // vg_logout is routed to onClickSetting.
        viewLogout = Utils.findRequiredView(source, R.id.vg_logout, "method 'onClickSetting'");
        viewLogout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSetting(v);
            }
        });
        viewFeedback = Utils.findRequiredView(source, R.id.vg_feedback, "method 'onFeedBack'");
        viewFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedBack(v);
            }
        });
        viewVip = Utils.findRequiredView(source, R.id.vg_vip, "method 'onOpenBuyVipPageClick'");
        viewVip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenBuyVipPageClick(v);
            }
        });
        viewEquipment = Utils.findRequiredView(source, R.id.vg_equipment, "method 'onOpenEquipmentClick'");
        viewEquipment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenEquipmentClick(v);
            }
        });
        viewFacebookFanpage = Utils.findRequiredView(source, R.id.vg_link_to_facebook_fanpage, "method 'onFacebookFanpageClick'");
        viewFacebookFanpage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFacebookFanpageClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileMenuLayout target = this.target;
        // target is read into a local and the field is set to null first, so a second call throws
        // instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the layout's bound fields are null. That is why its attach and
        // detach callbacks null-check the borders, and why setProfile needs the bindings to still
        // be in place.
        target.mCheckInStatus = null;
        target.mCheckInDot = null;
        target.mDiamondAmount = null;
        target.mCandyPointAmount = null;
        target.mLevelAmount = null;
        target.mTvVipExpiredate = null;
        target.mTvVipMenuTitle = null;
        target.mEmptyTopFan = null;
        target.mViewTopFan = null;
        target.mLiveStreamStatMenu = null;
        target.mVipExpiredIcon = null;
        target.mEquipmentExpiredIcon = null;
        target.mEquipmentExpiredDate = null;
        target.mEquipmentTitle = null;
        target.mTopFanBorder1 = null;
        target.mTopFanBorder2 = null;
        target.mTopFanBorder3 = null;

        // Detaches every listener, so the views no longer refer to this binding or its target,
        // then drops the local references.
        viewLiveStreamStat.setOnClickListener(null);
        viewLiveStreamStat = null;
        viewDailyCheckIn.setOnClickListener(null);
        viewDailyCheckIn = null;
        viewLootBox.setOnClickListener(null);
        viewLootBox = null;
        viewIncome.setOnClickListener(null);
        viewIncome = null;
        viewDiamond.setOnClickListener(null);
        viewDiamond = null;
        viewCandy.setOnClickListener(null);
        viewCandy = null;
        viewLevel.setOnClickListener(null);
        viewLevel = null;
        viewQrScanner.setOnClickListener(null);
        viewQrScanner = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewVip.setOnClickListener(null);
        viewVip = null;
        viewEquipment.setOnClickListener(null);
        viewEquipment = null;
        viewFacebookFanpage.setOnClickListener(null);
        viewFacebookFanpage = null;
    }
}
