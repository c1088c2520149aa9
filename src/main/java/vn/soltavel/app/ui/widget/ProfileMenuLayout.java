/*
 * Custom vertical menu that inflates the profile menu layout, binds its child views with
 * ButterKnife and fills them from a Profile plus values read from UserManager. A host calls
 * setProfile to refresh every section (check-in, top fans, diamonds, candy, level, VIP, equipment
 * and the live-stream stat row). It registers one OnMenuClickListener that receives the clicked
 * row view from each menu row. Top-fan slots are kept in a SparseArray of TopFanHolder keyed by
 * rank 1 to 3. The animated borders around those slots start when the view is attached to a window
 * and stop when it is detached.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Locale;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.Fan;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DateUtil;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.fresco.FrescoUtils;

public class ProfileMenuLayout extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in init from the inflated layout; ProfileMenuLayout_ViewBinding
     * assigns each of these fields and sets them all back to null in its unbind.
     */
    @BindView(R.id.tv_check_in_status) CustomFontTextView mCheckInStatus;
    @BindView(R.id.view_check_in_dot) View mCheckInDot;
    @BindView(R.id.tv_diamond_amount) CustomFontTextView mDiamondAmount;
    @BindView(R.id.tv_candy_amount) CustomFontTextView mCandyPointAmount;
    @BindView(R.id.tv_level_amount) CustomFontTextView mLevelAmount;
    @BindView(R.id.tv_vip_expiredate) CustomFontTextView mTvVipExpiredate;
    @BindView(R.id.tv_menu_vip_title) CustomFontTextView mTvVipMenuTitle;
    @BindView(R.id.empty_topfan) View mEmptyTopFan;
    @BindView(R.id.view_topfan) View mViewTopFan;
    @BindView(R.id.vg_live_stream_stat) View mLiveStreamStatMenu;
    @BindView(R.id.view_vip_expired_icon) View mVipExpiredIcon;
    @BindView(R.id.view_equipment_expired_icon) View mEquipmentExpiredIcon;
    @BindView(R.id.tv_equipment_expiredate) TextView mEquipmentExpiredDate;
    @BindView(R.id.tv_menu_equipment_title) TextView mEquipmentTitle;
    @BindView(R.id.img_top_fan_border_1) SimpleDraweeView mTopFanBorder1;
    @BindView(R.id.img_top_fan_border_2) SimpleDraweeView mTopFanBorder2;
    @BindView(R.id.img_top_fan_border_3) SimpleDraweeView mTopFanBorder3;

    /**
     * Pixel size read from live_popup_top_fan_avatar_size and passed to Glide's override, so each
     * top-fan avatar is requested at this square size.
     */
    private int topFanAvatarSize;

    /**
     * One listener shared by every menu row; while it is null the click handlers do nothing.
     */
    private OnMenuClickListener onMenuClickListener;
    /**
     * Strings are read from resources once in init so repeated setProfile calls reuse them;
     * vipTitle is used as a format pattern that receives the VIP name.
     */
    private String checkedInText;
    private String notCheckedInText;
    private String vipTitle;
    private String noVipTitle;
    private String notYetStatus;

    /**
     * Border animation URIs for ranks 1 to 3, read once in initTopFans and played in
     * onAttachedToWindow; a null URI makes that border's animation be skipped.
     */
    private Uri topFanUri1;
    private Uri topFanUri2;
    private Uri topFanUri3;

    /**
     * Maps a rank to its slot; a fan whose ranking has no key here, anything other than 1, 2 or 3,
     * is ignored by setTopFans.
     */
    private final SparseArray<TopFanHolder> topFanHolders = new SparseArray<>();

    /**
     * All three constructors funnel into init, so the layout is inflated and bound whether the
     * view is built in code or inflated from XML.
     */
    public ProfileMenuLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ProfileMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProfileMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Hiển thị hoặc ẩn thông tin livestream của streamer
     *
     * @param isVisible setVisible or not
     */
    private void setLiveStreamStatVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so for profiles that are not verified the row takes no space
        // in the vertical list.
        mLiveStreamStatMenu.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with this view as the root, so the layout's views become children of this view
        // before ButterKnife searches for them.
        inflater.inflate(R.layout.profile_menu_layout, this);
        // Must follow inflation: the @BindView fields are null until this runs.
        ButterKnife.bind(this);
        // Called after the super constructor has read the XML attributes, so the layout is
        // vertical whatever orientation the XML gives.
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        checkedInText = getContext().getString(R.string.profile_checked_in);
        notCheckedInText = getContext().getString(R.string.profile_not_checked_in);
        vipTitle = getContext().getString(R.string.profile_menu_vip_title);
        noVipTitle = getContext().getString(R.string.profile_menu_no_vip_title);
        notYetStatus = getContext().getString(R.string.profile_menu_status_not_yet);
        initTopFans();
    }

    private void initTopFans() {
        ImageView topFanAvatar1 = findViewById(R.id.img_top_fan_avatar_1);
        ImageView topFanAvatar2 = findViewById(R.id.img_top_fan_avatar_2);
        ImageView topFanAvatar3 = findViewById(R.id.img_top_fan_avatar_3);
        View viewTopFan1 = findViewById(R.id.view_top_fan1);
        View viewTopFan2 = findViewById(R.id.view_top_fan2);
        View viewTopFan3 = findViewById(R.id.view_top_fan3);
        // Avatars and containers are found directly with findViewById instead of bound fields, and
        // each pair is stored under key 1, 2 or 3 to match Fan.getRanking.
        topFanHolders.put(1, new TopFanHolder(topFanAvatar1, viewTopFan1));
        topFanHolders.put(2, new TopFanHolder(topFanAvatar2, viewTopFan2));
        topFanHolders.put(3, new TopFanHolder(topFanAvatar3, viewTopFan3));
        topFanAvatarSize = getResources().getDimensionPixelSize(
                R.dimen.live_popup_top_fan_avatar_size);

        // getTopFanUri is called with the same ranks as the holder keys, so border 1 pairs with
        // slot 1, and so on.
        topFanUri1 = ResourceUtils.getTopFanUri(1);
        topFanUri2 = ResourceUtils.getTopFanUri(2);
        topFanUri3 = ResourceUtils.getTopFanUri(3);
    }

    private void updateEquipment() {
        // Equipment comes from UserManager's current user, not from the Profile passed to
        // setProfile.
        Profile.Equipment equipment = UserManager.getCurrentUser().getEquipment();
        if (equipment != null) {
            String equipmentTitle = equipment.getName();
            // Null or empty names become "" so the title shows blank rather than keeping old text.
            if (TextUtils.isEmpty(equipmentTitle)) {
                equipmentTitle = "";
            }
            mEquipmentTitle.setText(equipmentTitle);
            String expireEquipmentDate = DateUtil.getEquipmentProfileRemainingTime(getContext(),
                    equipment.getExpiredDate());
            mEquipmentExpiredDate.setText(expireEquipmentDate);

            // With equipment, the expiry icon and the DateUtil remaining-time text are shown;
            // without it, the no-equipment title, the not-yet status and no icon are shown.
            mEquipmentExpiredIcon.setVisibility(View.VISIBLE);
        } else {
            mEquipmentTitle.setText(R.string.profile_menu_no_equipment_title);
            mEquipmentExpiredDate.setText(notYetStatus);

            mEquipmentExpiredIcon.setVisibility(View.GONE);
        }
    }

    private void updateVip() {
        if (UserManager.isVip()) {
            // VIP state comes entirely from UserManager; Locale.US fixes how vipTitle is
            // formatted, whatever the device locale.
            mTvVipMenuTitle.setText(String.format(Locale.US, vipTitle, UserManager.getVipName()));
            String expireVipDate = DateUtil.getVipRemainingTime(getContext(),
                    UserManager.getVipExpireDate());
            mTvVipExpiredate.setText(expireVipDate);

            mVipExpiredIcon.setVisibility(View.VISIBLE);
        } else {
            mTvVipMenuTitle.setText(noVipTitle);
            mTvVipExpiredate.setText(notYetStatus);

            mVipExpiredIcon.setVisibility(View.GONE);
        }
    }

    private void setCandyPointAmount(long amount) {
        mCandyPointAmount.setText(NumberFormatUtils.formatIntegerNumber(amount));
    }

    private void setCheckInStatus(boolean checkedIn) {
        mCheckInStatus.setText(checkedIn ? checkedInText : notCheckedInText);
        // The dot is the inverse of the status: checkedIn=false gives the not-checked-in text plus
        // a visible dot, and checkedIn=true hides the dot.
        mCheckInDot.setVisibility(checkedIn ? GONE : VISIBLE);
    }

    private void setDiamondAmount(int amount) {
        mDiamondAmount.setText(NumberFormatUtils.formatIntegerNumber(amount));
    }

    private void setLevel(int level) {
        // The level is inserted into the profile_level_amount string through getString's format
        // arguments.
        mLevelAmount.setText(getContext().getString(R.string.profile_level_amount, level));
    }

    /**
     * Show up to three fans
     */
    private void setTopFans(List<Fan> topFans) {
        //VIEW TOP FAN CHECK
        if (CollectionUtils.isEmpty(topFans)) {
            // An empty list, as CollectionUtils.isEmpty judges it, swaps the fan row for the empty
            // placeholder and returns without touching any slot.
            mViewTopFan.setVisibility(GONE);
            mEmptyTopFan.setVisibility(VISIBLE);
            return;
        } else {
            mViewTopFan.setVisibility(VISIBLE);
            mEmptyTopFan.setVisibility(GONE);
        }
        // Every holder is hidden first, so a rank missing from the list stays hidden.
        for (int i = 0; i < topFanHolders.size(); i++) {
            topFanHolders.valueAt(i).container.setVisibility(GONE);
        }
        // Each fan goes to the slot for its ranking. Rankings 1 and 3 show slots 1 and 3 and leave
        // slot 2 hidden, while a ranking of 0 or 4 finds no holder and is skipped. Two fans with
        // the same ranking bind the same slot, and the later load replaces the earlier one.
        for (Fan fan : topFans) {
            int fanRanking = fan.getRanking();
            TopFanHolder topFanHolder = topFanHolders.get(fanRanking);
            if (topFanHolder != null) {
                topFanHolder.bind(fan, topFanAvatarSize);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Border animations run only while attached. The null checks cover fields cleared by the
        // binding's unbind and ranks whose border URI is null.
        if (mTopFanBorder1 != null && topFanUri1 != null) {
            FrescoUtils.playAnimationAuto(mTopFanBorder1, topFanUri1);
        }
        if (mTopFanBorder2 != null && topFanUri2 != null) {
            FrescoUtils.playAnimationAuto(mTopFanBorder2, topFanUri2);
        }
        if (mTopFanBorder3 != null && topFanUri3 != null) {
            FrescoUtils.playAnimationAuto(mTopFanBorder3, topFanUri3);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops every bound border so the animations do not keep running while detached;
        // re-attaching runs onAttachedToWindow and restarts them.
        if (mTopFanBorder1 != null) {
            FrescoUtils.stopAnimation(mTopFanBorder1);
        }
        if (mTopFanBorder2 != null) {
            FrescoUtils.stopAnimation(mTopFanBorder2);
        }
        if (mTopFanBorder3 != null) {
            FrescoUtils.stopAnimation(mTopFanBorder3);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Every row handler passes the clicked view unchanged to the single listener, which must tell
     * rows apart by view id; none of the handlers does work of its own.
     */
    @OnClick(R.id.vg_candy)
    public void onAttractivePointClick(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    @OnClick(R.id.vg_daily_check_in)
    public void onCheckInClick(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    @OnClick(R.id.vg_diamond)
    public void onClickDiamond(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    @OnClick(R.id.vg_income)
    public void onClickIncome(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    @OnClick(R.id.vg_level)
    public void onClickLevel(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    @OnClick(R.id.vg_qr_scanner)
    public void onClickQrScanner(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    @OnClick(R.id.vg_logout)
    public void onClickSetting(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    @OnClick(R.id.vg_link_to_facebook_fanpage)
    public void onFacebookFanpageClick(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    @OnClick(R.id.vg_feedback)
    public void onFeedBack(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    @OnClick(R.id.vg_live_stream_stat)
    public void onLiveStreamStatClick(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    @OnClick(R.id.vg_loot_box)
    public void onLootBoxClick(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    @OnClick(R.id.vg_vip)
    public void onOpenBuyVipPageClick(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    @OnClick(R.id.vg_equipment)
    public void onOpenEquipmentClick(View view) {
        if (onMenuClickListener != null) {
            onMenuClickListener.onProfileMenuClick(view);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes every row click a no-op.
     */
    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public void setProfile(Profile profile) {
        // Refreshes every section in one pass. Top fans, candy, level and the verified flag come
        // from profile, which is dereferenced without a null check. Check-in, diamonds, VIP and
        // equipment come from UserManager, so it must already hold the current user's state.
        setCheckInStatus(UserManager.hasCheckedIn());
        setTopFans(profile.getTopFans());
        setDiamondAmount(UserManager.getDiamond());
        setCandyPointAmount(profile.getCandy());
        setLevel(profile.getLevel());
        updateVip();
        updateEquipment();
        setLiveStreamStatVisible(profile.isVerified());
    }

    public interface OnMenuClickListener {

        void onProfileMenuClick(View menu);
    }

    /**
     * Pairs a rank's avatar image with the container that shows or hides the whole slot.
     */
    private static class TopFanHolder {

        private ImageView avatar;
        private View container;

        public TopFanHolder(ImageView avatar, View container) {
            this.avatar = avatar;
            this.container = container;
        }

        public void bind(Fan fan, int thumbnailSize) {
            // The slot is made visible before the load starts, so it shows while the image is
            // pending and also when the load fails.
            container.setVisibility(VISIBLE);
            // Glide loads the avatar at a square override size, caches the transformed resource on
            // disk, shows the silver colour while loading and the empty-avatar drawable on error.
            GlideApp.with(avatar.getContext())
                    .load(fan.getAvatar())
                    .override(thumbnailSize)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_100)
                    .into(avatar);

        }
    }
}
