/*
 * Shows the signed-in user's own profile page: avatar, balances, level, VIP and equipment status,
 * top fans and a compact toolbar. It also opens a separate screen for each menu entry. A
 * ProfilePresenter built in onCreate handles loading and logout; it is attached in onCreateView,
 * detached in onDestroyView, and calls back through the ProfileView methods such as setProfile and
 * the logout progress hooks. setProfile reads the cached current user from UserManager instead of
 * taking data as a parameter, so onResume, onPageSelected and the presenter all redraw the page
 * the same way. Toolbar icon taps come back to this fragment through toolbarListener.
 */
package vn.soltavel.app.ui.main.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.LogoutManager;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.VipResourceManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.Badge;
import vn.soltavel.app.data.model.BadgeInfo;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.data.model.DisplayUserIDFormatter;
import vn.soltavel.app.data.model.Fan;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.VipPriority;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.ui.widget.PageSelectedListener;
import vn.soltavel.app.ui.main.profile.buyvip.BuyVipActivity;
import vn.soltavel.app.ui.main.profile.candy.CandyActivity;
import vn.soltavel.app.ui.main.profile.checkin.CheckInHistoryActivity;
import vn.soltavel.app.ui.main.profile.diamond.DiamondActivity;
import vn.soltavel.app.ui.main.profile.editprofile.EditProfileActivity;
import vn.soltavel.app.ui.main.profile.equipment.EquipmentActivity;
import vn.soltavel.app.ui.main.profile.fans.FanActivity;
import vn.soltavel.app.ui.main.profile.feedback.FeedbackActivity;
import vn.soltavel.app.ui.main.profile.follow.FollowActivity;
import vn.soltavel.app.ui.main.profile.friends.FriendActivity;
import vn.soltavel.app.ui.main.profile.level.LevelActivity;
import vn.soltavel.app.ui.main.profile.livestreamstat.LiveStreamStatActivity;
import vn.soltavel.app.ui.main.profile.lootbox.LootBoxActivity;
import vn.soltavel.app.ui.main.profile.qrscanner.QRScannerActivity;
import vn.soltavel.app.ui.main.profile.tasks.UserTasksActivity;
import vn.soltavel.app.ui.main.profile.topfans.TopFansActivity;
import vn.soltavel.app.ui.main.search.SearchActivity;
import vn.soltavel.app.ui.main.streaming.BadgeInfoTransformer;
import vn.soltavel.app.ui.main.streaming.equipment.EquipmentActivity2;
import vn.soltavel.app.ui.splash.SplashScreenActivity;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.FollowInfoLayout;
import vn.soltavel.app.ui.widget.ProfileInfoLayout;
import vn.soltavel.app.ui.widget.ProfileMenuLayout;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DateUtil;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.FacebookHelper;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.fresco.FrescoUtils;

public class ProfileFragment extends Fragment implements
    ProfileView, SwipeRefreshLayout.OnRefreshListener,
    ProfileMenuLayout.OnMenuClickListener, FollowInfoLayout.OnFollowInfoClickListener,
    ProfileInfoLayout.OnProfileInfoClick, PageSelectedListener {

  public static final boolean DEBUG = true;
  /**
   * Computed once when the class loads, and used as the decode size for every toolbar badge image.
   */
  private static final int badgeIconSize = AndroidUtilities.dp(12);

  /**
   * Bridges toolbar icon taps to the fragment's own handlers. ToolbarHolder drops this reference
   * in unbindViews, so taps after onDestroyView reach nothing.
   */
  private final ToolbarHolder.ToolbarListener toolbarListener = new ToolbarHolder.ToolbarListener() {
    @Override public void onSearch() {
      onSearchClick();
    }

    @Override public void onEditProfile() {
      onEditProfileClick();
    }
  };
  private ProfilePresenter presenter;
  private ToolbarHolder toolbarHolder;
  private UserInfoViewHolder userInfoViewHolder;
  @BindView(R.id.avatar) ImageView mAvatarView;
  @BindView(R.id.tv_candy_point_amount) CustomFontTextView mCandyPointAmount;
  @BindView(R.id.btn_diamond_amount) CustomFontTextView mDiamondAmount;
  @BindView(R.id.vip_expiredate) CustomFontTextView mTvVipExpiredate;
  @BindView(R.id.vip_expired_icon) View mVipExpiredIcon;
  @BindView(R.id.tv_level_amount) CustomFontTextView mLevelAmount;
  @BindView(R.id.view_transparent_toolbar) View mTransparentToolbar;
  @BindView(R.id.floating_view) View mFloatingView;
  @BindView(R.id.vip_menu_title) CustomFontTextView mTvVipMenuTitle;
  @BindView(R.id.transparent_scroll_view) NestedScrollView mScrollView;
  @BindView(R.id.equipment_expired_date) TextView mEquipmentExpiredDate;
  @BindView(R.id.equipment_expired_icon) View mEquipmentExpiredIcon;
  @BindView(R.id.equipment_title) TextView mEquipmentTitle;
  @BindView(R.id.empty_top_fan) View mEmptyTopFan;
  @BindView(R.id.view_top_fan) View mViewTopFan;
  @BindView(R.id.flexible_cloud_border) SimpleDraweeView mTopFanBorder1;
  @BindView(R.id.flexible_silver_border) SimpleDraweeView mTopFanBorder2;
  @BindView(R.id.flexible_gold_border) SimpleDraweeView mTopFanBorder3;
  /**
   * vipTitle, noVipTitle and statusNotYetText are filled by initStrings only when a Context is
   * available; updateVip and updateEquipment read them later.
   */
  private String vipTitle;
  private String noVipTitle;
  private String statusNotYetText;
  // keyed by the fan's ranking
  private final SparseArray<TopFanViewHolder> topFanViews = new SparseArray<>();
  /**
   * Animated border images for rankings 1 to 3. They are resolved in initTopFanViews and replayed
   * by playTopFanAnimations on every resume.
   */
  private Uri topFanBorderUri1;
  private Uri topFanBorderUri2;
  private Uri topFanBorderUri3;
  private int topFanAvatarSize;
  /**
   * At most one progress dialog is tracked; showLogoutProgress dismisses the previous one before
   * replacing it.
   */
  private Dialog progressDialog;
  private Unbinder unbinder;

  /**
   * When the fragment is detached there is no Activity, so this falls back to the application
   * context and tells the helper so through the flag.
   */
  private void openFacebookFanPage() {
    Context context = getActivity();
    boolean isNonActivityContext = false;
    if (context == null) {
      isNonActivityContext = true;
      context = LiveApplication.getInstance().getApplicationContext();
    }
    FacebookHelper.navigateToFacebookFanPage(context, isNonActivityContext);
  }

  /**
   * Must run after the view exists, because initTopFanViews returns early without it;
   * onViewCreated is the caller that guarantees this.
   */
  private void initStrings() {
    initTopFanViews();
    Context context = getContext();
    if (context != null) {
      vipTitle = context.getString(R.string.profile_menu_vip_title);
      noVipTitle = context.getString(R.string.profile_menu_no_vip_title);
      statusNotYetText = context.getString(R.string.profile_menu_status_not_yet);
    }
  }

  /**
   * Maps rankings 1, 2 and 3 to their avatar and frame views in topFanViews. Any other ranking has
   * no holder, and updateTopFans skips it.
   */
  private void initTopFanViews() {
    View root = getView();
    if (root == null) return;
    ImageView avatarView1 = root.findViewById(R.id.avatar1);
    ImageView avatarView2 = root.findViewById(R.id.avatar2);
    ImageView avatarView3 = root.findViewById(R.id.avatar3);
    View frameView1 = root.findViewById(R.id.view_top_fan1);
    View frameView2 = root.findViewById(R.id.view_top_fan2);
    View frameView3 = root.findViewById(R.id.view_top_fan3);
    topFanViews.put(1, new TopFanViewHolder(avatarView1, frameView1));
    topFanViews.put(2, new TopFanViewHolder(avatarView2, frameView2));
    topFanViews.put(3, new TopFanViewHolder(avatarView3, frameView3));
    Resources resources = getResources();
    topFanAvatarSize = resources.getDimensionPixelSize(R.dimen.live_popup_top_fan_avatar_size);
    topFanBorderUri1 = ResourceUtils.getTopFanUri(1);
    topFanBorderUri2 = ResourceUtils.getTopFanUri(2);
    topFanBorderUri3 = ResourceUtils.getTopFanUri(3);
  }

  /**
   * The view parameter is the fragment's root and is used only by UserInfoViewHolder; the toolbar
   * holder binds against mTransparentToolbar. setProfile writes into both holders, so this must
   * run before the first setProfile.
   */
  private void initToolbar(View view) {
    toolbarHolder = new CompactToolbarHolder(mTransparentToolbar, toolbarListener);
    mTransparentToolbar.setVisibility(View.VISIBLE);
    mTransparentToolbar.setAlpha(1);

    userInfoViewHolder = new UserInfoViewHolder(view);
    mFloatingView.setClipToOutline(false);
  }

  /**
   * initStrings runs first so the top fan slots and strings exist before the toolbar and info
   * holders are built.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initStrings();
    initToolbar(view);
  }

  private void openFanList() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      startActivity(
          FanActivity.intentFor(activity, UserManager.getCurrentUser().getUserId()));
    }
  }

  private void openFollowList() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      startActivity(
          FollowActivity.intentFor(activity, UserManager.getCurrentUser().getUserId()));
    }
  }

  private void openFriendList() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      startActivity(
          FriendActivity.intentFor(activity, UserManager.getCurrentUser().getUserId()));
    }
  }

  /**
   * Glide shows the placeholder colour while loading and the empty 512 avatar if the load fails.
   * The request is tied to the avatar view's context.
   */
  private void loadAvatar(String avatarUrl) {
    GlideApp.with(mAvatarView.getContext())
        .load(avatarUrl)
        .placeholder(R.color.default_image_place_holder)
        .error(R.drawable.img_empty_avatar_512)
        .into(mAvatarView);
  }

  private void setCandyAmount(long candyPointAmount) {
    String candyPointStr = NumberFormatUtils.formatIntegerNumber(candyPointAmount);
    mCandyPointAmount.setText(candyPointStr);
  }

  /**
   * Both balances go through the same integer formatter. The diamond count comes from UserManager
   * and the candy count from the Profile.
   */
  private void setDiamondAmount(int diamonds) {
    mDiamondAmount.setText(NumberFormatUtils.formatIntegerNumber(diamonds));
  }

  /**
   * Equipment is read from UserManager's current user, not from the Profile given to setProfile,
   * and nothing is written while detached. A null Equipment means the user has none: the row then
   * shows the fixed no-equipment title, the not-yet status and no expiry icon. An empty name
   * becomes blank text.
   */
  private void updateEquipment() {
    Context context = getContext();
    if (context == null) return;
    Profile.Equipment equipment = UserManager.getCurrentUser().getEquipment();
    if (equipment != null) {
      String name = equipment.getName();
      mEquipmentTitle.setText(TextUtils.isEmpty(name) ? "" : name);
      String remainingTime =
          DateUtil.getEquipmentProfileRemainingTime(context, equipment.getExpiredDate());
      mEquipmentExpiredDate.setText(remainingTime);
      mEquipmentExpiredIcon.setVisibility(View.VISIBLE);
    } else {
      mEquipmentTitle.setText(R.string.profile_menu_no_equipment_title);
      mEquipmentExpiredDate.setText(statusNotYetText);
      mEquipmentExpiredIcon.setVisibility(View.GONE);
    }
  }

  /**
   * profile_level_amount is a format string that takes the level as its one argument; nothing is
   * written while detached.
   */
  private void setLevelAmount(int level) {
    Context context = getContext();
    if (context == null) return;
    mLevelAmount.setText(context.getString(R.string.profile_level_amount, level));
  }

  /**
   * A null or empty list hides the fan strip and shows the empty placeholder. Otherwise each fan
   * is drawn into the slot for its ranking. For example, with rankings 1, 2 and 5, slots 1 and 2
   * are bound and the fan ranked 5 is skipped because topFanViews has no key 5.
   */
  private void updateTopFans(List<Fan> fans) {
    if (CollectionUtils.isEmpty(fans)) {
      mViewTopFan.setVisibility(View.GONE);
      mEmptyTopFan.setVisibility(View.VISIBLE);
      return;
    }
    mViewTopFan.setVisibility(View.VISIBLE);
    mEmptyTopFan.setVisibility(View.GONE);
    for (Fan fan : fans) {
      int ranking = fan.getRanking();
      TopFanViewHolder holder = topFanViews.get(ranking);
      if (holder == null) {
        continue;
      }
      holder.bindFan(fan, topFanAvatarSize);
    }
  }

  /**
   * Arguments are set to an empty Bundle; this class reads no values from it.
   */
  public static ProfileFragment newInstance() {
    ProfileFragment fragment = new ProfileFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  /**
   * vipTitle is used as a format pattern with the VIP name as its single argument. Locale.US keeps
   * the formatting independent of the device locale. Non-VIP users get the plain title, the
   * not-yet status and no expiry icon.
   */
  private void updateVip() {
    Context context = getContext();
    if (context == null) return;
    if (UserManager.isVip()) {
      mTvVipMenuTitle.setText(String.format(Locale.US, vipTitle, UserManager.getVipName()));
      mTvVipExpiredate.setText(DateUtil.getVipRemainingTime(context, UserManager.getVipExpireDate()));
      mVipExpiredIcon.setVisibility(View.VISIBLE);
    } else {
      mTvVipMenuTitle.setText(noVipTitle);
      mTvVipExpiredate.setText(statusNotYetText);
      mVipExpiredIcon.setVisibility(View.GONE);
    }
  }

  /**
   * LogoutManager is created only when an Activity is attached; otherwise the presenter receives
   * null for it.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentActivity activity = getActivity();
    LogoutManager logoutManager = null;
    if (activity != null) {
      logoutManager = new LogoutManager(activity);
      logoutManager.init();
    }
    presenter = new ProfilePresenter(UserManager.getCurrentUser(), ServiceProvider.getUserService(),
        logoutManager);
    // The hub creates this page with its others: the diamond balance and VIP level the app reads
    // come from this fetch, whichever tab the user opens.
    presenter.refreshProfileIfStale();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile_new, container, false);
    // Binding happens before the presenter is attached, so the bound fields are set before the
    // presenter can call back into this view.
    unbinder = ButterKnife.bind(this, view);
    ((ProfileMenuLayout) view.findViewById(R.id.view_profile_menu)).setOnMenuClickListener(this);
    // Tapping the avatar does the same as onProfileInfoClick and opens the owner's profile detail.
    mAvatarView.setOnClickListener(v -> onProfileInfoClick());
    presenter.attachView(this);
    return view;
  }

  /**
   * Redraws from the cached user first so the page fills at once, then asks the presenter to fetch
   * only if its data is stale. setProfile returns early when no profile is cached.
   */
  @Override public void onResume() {
    super.onResume();
    setProfile();
    presenter.refreshProfileIfStale();
    playTopFanAnimations();
  }

  /**
   * Border animations are stopped before super.onPause and restarted in onResume, so they run only
   * while the page is resumed.
   */
  @Override public void onPause() {
    stopTopFanAnimations();
    super.onPause();
  }

  /**
   * The presenter is detached first so it stops calling back into views that are about to be
   * released. Then the fragment's bindings and the toolbar's bindings are cleared.
   */
  @Override public void onDestroyView() {
    presenter.detachView();
    if (unbinder != null) {
      unbinder.unbind();
    }
    if (toolbarHolder != null) {
      toolbarHolder.unbindViews();
    }
    super.onDestroyView();
  }

  /**
   * Redraws from the cached user whenever this tab becomes the selected page. It needs the views
   * from onViewCreated, because setProfile dereferences toolbarHolder and calls requireView.
   */
  @Override public void onPageSelected() {
    setProfile();
  }

  /**
   * Pull-to-refresh always fetches, unlike onResume, which refreshes only stale data.
   */
  @Override public void onRefresh() {
    presenter.fetchProfile();
  }

  /** The one logout: push token removed, server session ended, provider and local session cleared. */
  public void logOut() {
    presenter.logOut();
  }

  /**
   * Every branch that starts a screen checks for an attached Activity first and does nothing
   * otherwise. The Facebook entry has its own context fallback, and logout goes straight to the
   * presenter. Ids not listed are ignored.
   */
  @Override @OnClick public void onProfileMenuClick(View view) {
    FragmentActivity activity = getActivity();
    switch (view.getId()) {
      case R.id.vg_equipment:
        if (activity != null) {
          startActivity(EquipmentActivity.intentFor(activity));
        }
        break;
      case R.id.vg_diamond:
        if (activity != null) {
          activity.startActivity(DiamondActivity.intentFor(activity));
        }
        break;
      case R.id.vg_vip:
        if (activity != null) {
          startActivity(new android.content.Intent(activity, BuyVipActivity.class));
        }
        break;
      case R.id.vg_level:
        if (activity != null) {
          startActivity(new android.content.Intent(activity, LevelActivity.class));
        }
        break;
      case R.id.vg_candy:
        if (activity != null) {
          activity.startActivity(CandyActivity.newInstance(activity));
        }
        break;
      case R.id.vg_top_fans:
        if (activity != null) {
          activity.startActivity(
              TopFansActivity.intentFor(activity, UserManager.getCurrentUser().getUserId()));
        }
        break;
      case R.id.vg_feedback:
        if (activity != null) {
          startActivity(new android.content.Intent(activity, FeedbackActivity.class));
        }
        break;
      case R.id.vg_link_to_facebook_fanpage:
        openFacebookFanPage();
        break;
      case R.id.vg_daily_check_in:
        if (activity != null) {
          activity.startActivity(new android.content.Intent(activity, CheckInHistoryActivity.class));
        }
        break;
      case R.id.vg_logout:
        presenter.logOut();
        break;
      case R.id.btn_rewards:
        if(activity != null){
          activity.startActivity(new android.content.Intent(activity, EquipmentActivity2.class));
        }
        break;
      case R.id.btn_my_tasks:
        if (activity != null) {
          activity.startActivity(new android.content.Intent(activity, UserTasksActivity.class));
        }
        break;
      case R.id.vg_qr_scanner:
        if (activity != null) {
          startActivity(new android.content.Intent(activity, QRScannerActivity.class));
        }
        break;
      case R.id.vg_loot_box:
        if (activity != null) {
          activity.startActivity(LootBoxActivity.Companion.intentFor(activity));
        }
        break;
      // The menu row and the button both open the stats page. They do so only when the remote
      // configs are loaded and carry a non-empty URL; otherwise the tap does nothing.
      case R.id.vg_live_stream_stat:
      case R.id.btn_live_stream_stat:
        ConfigsData configs = ApplicationConfigs.getConfigs();
        if (activity != null && configs != null
            && !TextUtils.isEmpty(configs.getLiveStreamStatUrl())) {
          activity.startActivity(LiveStreamStatActivity.intentFor(activity,
              getString(R.string.profile_live_stream_stat_menu_title),
              configs.getLiveStreamStatUrl()));
        }
        break;
    }
  }

  /**
   * Returns without touching any view when UserManager has no profile cached yet. Otherwise it
   * pushes the same Profile into the toolbar, the menu layout, the avatar and the info holder,
   * then refreshes the fans, balances, level, VIP and equipment rows.
   */
  @Override public void setProfile() {
    Profile profile = UserManager.getCurrentUser().getProfile();
    if (profile == null) {
      return;
    }
    toolbarHolder.bindProfile(profile);
    ((ProfileMenuLayout) requireView().findViewById(R.id.view_profile_menu)).setProfile(profile);
    loadAvatar(profile.getAvatar120());
    userInfoViewHolder.setInfo(profile);

    updateTopFans(profile.getTopFans());
    // The diamond balance comes from UserManager instead of the Profile object, unlike candy and
    // level.
    setDiamondAmount(UserManager.getDiamond());
    setCandyAmount(profile.getCandy());
    setLevelAmount(profile.getLevel());
    updateVip();
    updateEquipment();
  }

  /**
   * Each pair of ids, a label and its row, opens the same list for the current user.
   */
  @Override @OnClick public void onFollowInfoClick(View view) {
    switch (view.getId()) {
      case R.id.text_fans:
      case R.id.vg_followers:
        openFanList();
        break;
      case R.id.text_follow:
      case R.id.vg_follows:
        openFollowList();
        break;
      case R.id.text_friends:
      case R.id.vg_story_follows:
        openFriendList();
        break;
    }
  }

  @Override public void onProfileInfoClick() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      activity.startActivity(
          vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity.intentForOwner(activity));
    }
  }

  /**
   * Public because the toolbar listener calls it; it opens the edit screen only while attached.
   */
  public void onEditProfileClick() {
    FragmentActivity context = getActivity();
    if (context != null) {
      context.startActivity(new Intent(context, EditProfileActivity.class));
    }
  }

  /**
   * Uses getContext, so it does nothing while the fragment is detached.
   */
  public void onSearchClick() {
    Context context = getContext();
    if (context != null) {
      context.startActivity(new Intent(context, SearchActivity.class));
    }
  }

  /**
   * Each border animates only if its view is bound and its URI was resolved in initTopFanViews. A
   * resume before initTopFanViews has run therefore plays nothing.
   */
  private void playTopFanAnimations() {
    if (mTopFanBorder1 != null && topFanBorderUri1 != null) {
      FrescoUtils.playAnimationAuto(mTopFanBorder1, topFanBorderUri1);
    }
    if (mTopFanBorder2 != null && topFanBorderUri2 != null) {
      FrescoUtils.playAnimationAuto(mTopFanBorder2, topFanBorderUri2);
    }
    if (mTopFanBorder3 != null && topFanBorderUri3 != null) {
      FrescoUtils.playAnimationAuto(mTopFanBorder3, topFanBorderUri3);
    }
  }

  /**
   * Stops every bound border, whether or not its animation was started.
   */
  private void stopTopFanAnimations() {
    if (mTopFanBorder1 != null) FrescoUtils.stopAnimation(mTopFanBorder1);
    if (mTopFanBorder2 != null) FrescoUtils.stopAnimation(mTopFanBorder2);
    if (mTopFanBorder3 != null) FrescoUtils.stopAnimation(mTopFanBorder3);
  }

  /**
   * Called when the presenter finishes logging out. It hides the progress dialog, starts the
   * splash screen and finishes the host Activity, so back navigation cannot return to this
   * logged-in page.
   */
  @Override public void onLogoutFinished() {
    hideLogoutProgress();
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    Intent splashIntent = SplashScreenActivity.intentFor(activity);
    startActivity(splashIntent);
    activity.finish();
  }

  /**
   * Any earlier dialog is dismissed before a new one is shown, so repeated calls leave a single
   * dialog. When detached, only the dismissal happens.
   */
  @Override public void showLogoutProgress() {
    DialogUtils.dismiss(progressDialog);
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    progressDialog = DialogUtils.showProgressDialog(activity, getString(R.string.loading));
  }

  @Override public void hideLogoutProgress() {
    DialogUtils.dismiss(progressDialog);
  }

  @Override public void showToast(String message) {
    AndroidUtilities.showToast(message);
  }

  @Override public void showNetworkError() {
    showToast(getString(R.string.no_network_connection_toast));
  }

  /**
   * Holds one ranking's avatar and frame; bindFan makes the frame visible and loads the fan's
   * avatar into it.
   */
  private static class TopFanViewHolder {

    private ImageView avatarView;
    private View frameView;

    public TopFanViewHolder(ImageView avatarView, View frameView) {
      this.avatarView = avatarView;
      this.frameView = frameView;
    }

    /**
     * The avatar is decoded at size by size pixels, and RESOURCE caching stores that resized
     * result on disk instead of the original. The silver colour shows while loading and the empty
     * avatar shows on failure.
     */
    public void bindFan(Fan fan, int size) {
      frameView.setVisibility(View.VISIBLE);
      GlideApp.with(avatarView.getContext())
          .load(fan.getAvatar())
          .override(size)
          .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
          .placeholder(R.color.silver)
          .error(R.drawable.img_empty_avatar_100)
          .into(avatarView);
    }
  }

  /**
   * Binds the toolbar's child views against rootView and fills them from a Profile; subclasses
   * choose the look in applyStyle. Icon taps go through the ToolbarListener until unbindViews
   * clears it.
   */
  protected static abstract class ToolbarHolder {
    protected View rootView;
    @BindView(R.id.name_group) ViewGroup mNameViewGroup;
    @BindView(R.id.layout_badges) LinearLayout mBadgesLayout;
    @BindView(R.id.view_ic_search) ImageView mSearchIcon;
    @BindView(R.id.view_ic_detail_profile) ImageView mDetailIcon;
    @BindView(R.id.txtDisplayName) CustomFontTextView mDisplayName;
    @BindView(R.id.imgVerified) ImageView mVerifiedIcon;
    @BindView(R.id.banned_icon) View mBannedIcon;
    @BindView(R.id.gender) ImageView mGenderImg;
    @BindView(R.id.txtUserId) CustomFontTextView mUserId;
    @BindView(R.id.levelView) TextView mLevelView;
    @BindView(R.id.vip_icon) ImageView mVipIcon;
    private ToolbarListener listener;
    private Unbinder unbinder;
    /**
     * Badge views this holder created, tracked so the next setBadges call can remove them before
     * adding new ones.
     */
    List<ImageView> badgeViews = new ArrayList<>();

    /**
     * applyStyle is called after binding because it styles the bound views. It runs inside this
     * constructor, before any subclass constructor body.
     */
    private ToolbarHolder(View view, ToolbarListener listener) {
      rootView = view;
      unbinder = ButterKnife.bind(this, view);
      this.listener = listener;
      applyStyle();
    }

    protected abstract void applyStyle();

    /**
     * Nulls the Unbinder after use so a second call does not unbind again, which would throw. It
     * also drops the listener so later taps are ignored.
     */
    private void unbindViews() {
      if (unbinder != null) {
        unbinder.unbind();
        unbinder = null;
      }
      listener = null;
    }

    /**
     * Old badge views are removed first, so calling this on every profile update does not pile up
     * duplicates. With no badges, the layout is hidden.
     */
    private void setBadges(List<BadgeInfo> badgeInfoList) {
      for (ImageView badgeView : badgeViews) {
        mBadgesLayout.removeView(badgeView);
      }
      badgeViews.clear();
      if (CollectionUtils.isEmpty(badgeInfoList)) {
        mBadgesLayout.setVisibility(View.GONE);
        return;
      }
      BadgeInfoTransformer transformer = new BadgeInfoTransformer();
      List<Badge> badges = transformer.transform(badgeInfoList);
      // Each badge view is recorded in badgeViews at once but added to the layout only when its
      // image has loaded. Badges can therefore appear in load order rather than list order.
      for (final Badge badge : badges) {
        final ImageView badgeView = new ImageView(mBadgesLayout.getContext());
        LinearLayout.LayoutParams layoutParams =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(AndroidUtilities.dp(4));
        badgeView.setLayoutParams(layoutParams);
        badgeView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        GlideApp.with(rootView.getContext())
            .load(badge.getIconUrl())
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .override(badgeIconSize)
            .placeholder(R.color.silver)
            .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {

              @Override public void onResourceReady(Drawable resource,
                  @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                badgeView.setImageDrawable(resource);
                // insert before the last child of the badge layout
                if (mBadgesLayout != null && mBadgesLayout.getChildCount() > 0) {
                  // Nothing is added when the layout has no children, since the index would then
                  // be -1.
                  mBadgesLayout.addView(badgeView, mBadgesLayout.getChildCount() - 1);
                }
              }
            });
        badgeViews.add(badgeView);
      }
      mBadgesLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Every icon's visibility is set explicitly in both branches, so rebinding after a profile
     * change hides icons that no longer apply.
     */
    private void bindProfile(Profile profile) {
      mDisplayName.setText(profile.getDisplayName());
      // The selected state is what lets a TextView with marquee ellipsizing scroll.
      mDisplayName.setSelected(true);
      // verified icon
      if (profile.isVerified()) {
        int size = AndroidUtilities.dp(13);
        GlideApp.with(rootView.getContext())
            .load(R.drawable.ic_verified_profile)
            .override(size)
            .into(mVerifiedIcon);
        mVerifiedIcon.setVisibility(View.VISIBLE);
      } else {
        mVerifiedIcon.setVisibility(View.GONE);
      }
      // ban icon
      mBannedIcon.setVisibility(profile.isBanned() ? View.VISIBLE : View.GONE);

      //gender
      mGenderImg.setVisibility(View.VISIBLE);
      // Gender code 1 shows the male icon, 2 shows the female icon, and any other value hides the
      // icon.
      switch (profile.getGender()) {
        case 1:
          mGenderImg.setImageResource(R.drawable.ic_male);
          break;
        case 2:
          mGenderImg.setImageResource(R.drawable.ic_female);
          break;
        default:
          mGenderImg.setVisibility(View.GONE);
          break;
      }

      // user id
      mUserId.setText(profile.getDisplayId(DisplayUserIDFormatter.create()));

      // level
      int levelNumber = profile.getLevel();
      // The level number is drawn as text over a background that ResourceUtils picks per level.
      mLevelView.setText(String.valueOf(levelNumber));
      mLevelView.setBackgroundResource(ResourceUtils.getProfileLevelBadgeImageRes(levelNumber));

      // badges
      setBadges(profile.getBadgeInfoList());

      //vip
      VipPriority vipPriority = profile.getVipPriority();
      // The VIP icon shows only when the profile carries a priority that VipResourceManager
      // recognises. Its image URL comes from that manager's resource for the priority.
      if (vipPriority != null && VipResourceManager.hasVip(vipPriority.getPriority())) {
        mVipIcon.setVisibility(View.VISIBLE);
        Glide.with(mVipIcon)
            .load(
                VipResourceManager.getResourceFor(vipPriority.getPriority()).getProfileIconUrl())
            .into(mVipIcon);
      } else {
        mVipIcon.setVisibility(View.GONE);
      }
    }

    /**
     * Reached from the click listener set up by ToolbarHolder_ViewBinding; forwards to the
     * fragment only while a listener is set.
     */
    @OnClick(R.id.view_ic_search) protected void onSearchClick() {
      if (listener != null) {
        listener.onSearch();
      }
    }

    @OnClick(R.id.view_ic_detail_profile) protected void onEditProfileClick() {
      if (listener != null) {
        listener.onEditProfile();
      }
    }

    /**
     * Implemented by the fragment's toolbarListener.
     */
    interface ToolbarListener {

      void onSearch();

      void onEditProfile();
    }
  }

  /**
   * Transparent variant drawn over the profile header: the name group and user id are hidden, and
   * the icons and name are tinted white.
   */
  private static class CompactToolbarHolder extends ToolbarHolder {

    private CompactToolbarHolder(View view, ToolbarListener listener) {
      super(view, listener);
    }

    @Override protected void applyStyle() {
      mNameViewGroup.setVisibility(View.GONE);
      mUserId.setVisibility(View.GONE);
      rootView.setBackgroundColor(Color.TRANSPARENT);
      mSearchIcon.setColorFilter(Color.WHITE);
      mDetailIcon.setColorFilter(Color.WHITE);
      mGenderImg.setColorFilter(Color.WHITE);
      mDisplayName.setTextColor(Color.WHITE);
      mUserId.setTextColor(Color.WHITE);
    }
  }
}
