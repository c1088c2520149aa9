/*
 * A bottom navigation bar with four icon tabs and a central live button. Setup inflates the
 * layout, binds views and click handlers through ButterKnife, loads each tab's enabled and
 * disabled drawables from two resource arrays, and selects the home tab. Each tab click goes
 * through setSelected, which swaps the icons and reports either a new selection or a reselection
 * to the registered listener; the live button only forwards to its own listener. The selected
 * index is the shared state, and the tab constants double as indexes into the icon array.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.R;

public class TabLayout extends LinearLayout {

  /**
   * Tab indexes; they must match the order of the image views in setup and of the entries in both
   * drawable arrays. ACTIVITIES is the video tab.
   */
  public static final int HOME = 0;
  public static final int ACTIVITIES = 1;
  public static final int CHAT = 2;
  public static final int PROFILE = 3;

  @BindView(R.id.home_tab_icon)
  ImageView mHomeTab;
  @BindView(R.id.video_tab_icon)
  ImageView mVideoTab;
  @BindView(R.id.chat_tab_icon)
  ImageView mChatTab;
  @BindView(R.id.ic_red_dot_chat)
  View mChatTabDot;
  @BindView(R.id.profile_tab_icon)
  ImageView mProfileTab;
  @BindView(R.id.button_live_icon)
  ImageView mLiveButton;

  /**
   * Starts at -1 so the HOME selection in setup always takes the select path, never the reselect
   * path.
   */
  private int selectedIndex = -1;
  private TabIcon[] tabIcons;
  private OnTabSelectListener tabSelectListener;
  private OnTabReselectListener tabReselectListener;
  private OnButtonLiveClick buttonLiveClickListener;
  /**
   * Attached to the live icon in setup, in addition to the container click bound by ButterKnife;
   * both paths end in onButtonLiveClick.
   */
  private final InterceptedClickListener clickListener = new InterceptedClickListener(this::handleLiveClick);


  public TabLayout(final Context context) {
    super(context);
    setup(context, null);
  }

  public TabLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    setup(context, attrs);
  }

  public TabLayout(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    setup(context, attrs);
  }

  private void setup(final Context context, @Nullable final AttributeSet attrs) {
    final LayoutInflater layoutInflater = LayoutInflater.from(context);
    layoutInflater.inflate(R.layout.main_tabs_layout, this);
    // Must run before the code below, which reads the bound view fields.
    ButterKnife.bind(this);
    setBackgroundResource(R.drawable.img_home_bottom_tab_background);
    setOrientation(LinearLayout.HORIZONTAL);
    //remove clipping on the live button's view hierarchy
    final ViewGroup root = (ViewGroup) mLiveButton.getRootView();
    ViewGroup current = (ViewGroup) mLiveButton.getParent();
    while (current != root) {
      current.setClipToPadding(false);
      current.setClipChildren(false);
      current = (ViewGroup) current.getParent();
    }
    root.setClipToPadding(false);
    root.setClipChildren(false);

    final ImageView[] image_views = new ImageView[]{mHomeTab, mVideoTab, mChatTab, mProfileTab};


    // Both arrays are read by tab index; an entry missing from either gives resource id 0, which
    // names no drawable.
    final TypedArray enableIcons = context.getResources().obtainTypedArray(R.array.main_tab_enable_drawables);
    final TypedArray disableIcons = context.getResources().obtainTypedArray(R.array.main_tab_disable_drawables);
    this.tabIcons = new TabIcon[4];
    for (int i = 0; i < tabIcons.length; i++) {
      final TabIcon icon = new TabIcon();
      final int enableDrawableID = enableIcons.getResourceId(i, 0);
      final int disableDrawableID = disableIcons.getResourceId(i, 0);
      icon.setImageView(image_views[i]);
      icon.setEnabledDrawable(ContextCompat.getDrawable(context, enableDrawableID));
      icon.setDisabledDrawable(ContextCompat.getDrawable(context, disableDrawableID));
      tabIcons[i] = icon;
    }
    enableIcons.recycle();
    disableIcons.recycle();
    mLiveButton.setOnClickListener(clickListener);
    //default
    setSelected(HOME);
  }

  /**
   * Ignores the clicked view and reuses the same handler as the bound container click.
   */
  private void handleLiveClick(final View view) {
    TabLayout.this.onButtonLiveClick();
  }

  private void notifyReselect(int pos) {
    if (this.tabReselectListener != null) {
      this.tabReselectListener.onReselect(pos);
    }
  }

  private void notifyTabSelect(int pos) {
    if (this.tabSelectListener != null) {
      this.tabSelectListener.onTabSelect(pos);
    }
  }

  public int getCount() {
    // tabIcons is null only until setup allocates it.
    if (this.tabIcons == null) {
      return 0;
    }
    return this.tabIcons.length;
  }

  public int getSelected() {
    return this.selectedIndex;
  }

  public void hideChatTabDot() {
    this.mChatTabDot.setVisibility(View.GONE);
  }

  public boolean isChatSelected() {
    return CHAT == this.selectedIndex;
  }

  public boolean isHomeSelected() {
    return HOME == this.selectedIndex;
  }

  public boolean isProfileSelected() {
    return PROFILE == this.selectedIndex;
  }

  public boolean isVideoSelected() {
    return ACTIVITIES == this.selectedIndex;
  }

  @OnClick(R.id.button_live)
  public void onButtonLiveClick() {
    if (this.buttonLiveClickListener != null) {
      this.buttonLiveClickListener.onClick();
    }
  }

  @OnClick(R.id.btn_chat_message)
  public void onChatClick() {
    setSelected(CHAT);
  }

  @OnClick(R.id.btn_tab_home)
  public void onHomeClick() {
    setSelected(HOME);
  }

  @OnClick(R.id.btn_tab_profile)
  public void onProfileClick() {
    setSelected(PROFILE);
  }

  @OnClick(R.id.btn_tab_video)
  public void onVideoClick() {
    setSelected(ACTIVITIES);
  }

  public void setButtonLiveClickListener(final OnButtonLiveClick buttonLiveClickListener) {
    this.buttonLiveClickListener = buttonLiveClickListener;
  }

  /**
   * Takes a tab index and is a different overload from View.setSelected(boolean). Indexes outside
   * 0..3 are ignored silently. Selecting the current tab only fires the reselect listener and
   * leaves the icons untouched.
   */
  public void setSelected(final int index) {
    if (index < 0 || index >= this.tabIcons.length) {
      return;
    }
    //reselect case
    if (index == this.selectedIndex) {
      notifyReselect(index);
    } else {
      //select case
      for (final TabIcon icon : this.tabIcons) {
        // Clearing every icon first leaves exactly one icon in the enabled state.
        icon.setSelected(false);
      }
      this.tabIcons[index].setSelected(true);
      this.selectedIndex = index;
      // The listener runs after selectedIndex is updated, so getSelected inside the callback
      // already returns the new tab.
      notifyTabSelect(index);
    }
  }

  public void setTabReselectListener(final OnTabReselectListener tabReselectListener) {
    this.tabReselectListener = tabReselectListener;
  }

  public void setTabSelectListener(final OnTabSelectListener tabSelectListener) {
    this.tabSelectListener = tabSelectListener;
  }

  public void showChatTabDot() {
    this.mChatTabDot.setVisibility(View.VISIBLE);
  }

  /**
   * Holds one tab's image view and both its drawables and remembers its state, so a repeat call
   * with the same state neither resets the image nor restarts an animation.
   */
  private static class TabIcon {

    private ImageView imageView;
    private Drawable enabledDrawable;
    private Drawable disabledDrawable;
    private boolean selected = false;

    public void setDisabledDrawable(final Drawable disabledDrawable) {
      this.disabledDrawable = disabledDrawable;
    }

    public void setEnabledDrawable(final Drawable enabledDrawable) {
      this.enabledDrawable = enabledDrawable;
    }

    public void setImageView(final ImageView imageView) {
      this.imageView = imageView;
    }

    public void setSelected(final boolean selected) {
      // Only a real change touches the view. Because selected starts false, deselecting a tab that
      // was never selected keeps whatever image the layout XML gave it.
      if (selected != this.selected) {
        imageView.clearAnimation();
        final Drawable targetDrawable = selected
            ? enabledDrawable : disabledDrawable;
        imageView.setImageDrawable(targetDrawable);
        // An AnimationDrawable does not play on its own when set, so it is started here.
        if (targetDrawable instanceof AnimationDrawable) {
          ((AnimationDrawable) targetDrawable).start();
        }
      }
      this.selected = selected;
    }
  }

  public interface OnButtonLiveClick {

    void onClick();
  }

  public interface OnTabReselectListener {

    void onReselect(int newIndex);
  }

  public interface OnTabSelectListener {

    void onTabSelect(int newIndex);
  }
}
