/*
 * Displays one notification as a banner over the top of whichever activity is current. The
 * constructor inflates and binds the view, and show attaches it to the activity's content root and
 * slides it down. When that slide ends, a delayed dismissal is scheduled, and a swipe or tap can
 * dismiss sooner. dismiss acts once, guarded by an atomic flag, and slides the banner up, and the
 * end of that slide is reported to InAppNotificationManager. removeView then detaches the view and
 * releases bindings, animators and listeners.
 */
package vn.soltavel.app.ui.inappnotification;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.concurrent.atomic.AtomicBoolean;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.ui.inappnotification.manager.InAppNotificationManager;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.main.streaming.play.minimize.MiniPlayerController;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.SlidingInInterpolator;

public class InAppNotificationViewController implements InAppNotificationViewControllerInf, SwipeToDismiss.DismissCallbacks {

  private static final Logger LOG = Logger.getLogger(InAppNotificationViewController.class, false);

  /**
   * Millisecond timings come from integer resources and are read once when the class loads, so the
   * application instance must already exist by then.
   */
  private static final int showDuration = LiveApplication.getInstance().getApplicationContext().getResources().getInteger(R.integer.in_app_notification_duration);
  private static final int hideDuration = LiveApplication.getInstance().getApplicationContext().getResources().getInteger(R.integer.in_app_notification_hide_duration);
  private static final int delay = LiveApplication.getInstance().getApplicationContext().getResources().getInteger(R.integer.in_app_notification_delay);
  /**
   * Pixel sizes converted from dp: 12dp side margins and a 24dp top margin, used when the activity
   * layout fits system windows.
   */
  private static final int sideMargin = AndroidUtilities.dp(12.0F);
  private static final int topMarginWithInsets = AndroidUtilities.dp(24.0F);

  private Unbinder unbinder;

  private View notificationView;

  private SwipeToDismiss swipeToDismiss = new SwipeToDismiss(this);
  /**
   * One shared instance, so the auto-dismiss posted after the show animation can later be
   * cancelled by identity.
   */
  private Runnable dismissRunnable = this::dismiss;
  private ObjectAnimator showAnimator;
  private ObjectAnimator hideAnimator;
  /**
   * Set by the first dismiss call. Later dismiss calls and the show animator's end both check it.
   */
  private AtomicBoolean dismissed = new AtomicBoolean(false);
  /**
   * A main-looper handler, so the hide animation and the delayed dismiss run on the UI thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @BindView(R.id.in_app_notification_title)
  TextView mTitle;
  @BindView(R.id.in_app_notification_content)
  TextView mContent;
  @BindView(R.id.in_app_notification_icon)
  CircleImageView mIcon;

  private final InAppNotification notification;

  public InAppNotificationViewController(InAppNotification notification) {
    if (notification == null) {
      throw new IllegalArgumentException("Notification cannot be null.");
    }
    this.notification = notification;
    createView(notification);
  }

  private void addToActivity() {
    // With no current activity the banner is neither bound nor attached.
    Activity currentActivity = LiveApplication.getInstance().getCurrentActivity();

    if (currentActivity == null) {
      return;
    }

    bindNotification();
    final ViewGroup activityRoot = currentActivity.findViewById(android.R.id.content);

    if (activityRoot == null) {
      return;
    }

    // The parent check stops the same view being added twice, which ViewGroup.addView rejects with
    // an exception.
    if (notificationView.getParent() == null) {
      notificationView.setVisibility(View.VISIBLE);
      notificationView.setOnTouchListener(swipeToDismiss);
      notificationView.setOnClickListener(view -> onNotificationClicked(currentActivity, view));
      activityRoot.addView(notificationView, buildLayoutParams(currentActivity));
    }
  }

  private void bindNotification() {
    setTitleText(notification.getTitle());
    setContentText(notification.getContent());
    loadIconAsync(notification.getIcon());
  }

  private void cleanUp() {
    unbinder.unbind();

    if (showAnimator != null) {
      if (showAnimator.isStarted() || showAnimator.isRunning()) {
        showAnimator.end();
      }
      showAnimator.removeAllListeners();
      showAnimator = null;
    }

    if (hideAnimator != null) {
      if (hideAnimator.isStarted() || hideAnimator.isRunning()) {
        hideAnimator.end();
      }
      hideAnimator.removeAllListeners();
      hideAnimator = null;
    }
    notificationView.setOnClickListener(null);
    notificationView.setOnTouchListener(null);
    notificationView = null;
    handler.removeCallbacksAndMessages(dismissRunnable);
  }

  private void createView(InAppNotification notification) {
    notificationView = InAppNotificationViewProvider.provide(LiveApplication.getInstance().getApplicationContext(), notification);
    unbinder = ButterKnife.bind(this, notificationView);
  }

  private FrameLayout.LayoutParams buildLayoutParams(Activity activity) {
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    layoutParams.leftMargin = layoutParams.rightMargin = sideMargin;

    final ViewGroup activityRoot = activity.findViewById(android.R.id.content);

    if (activityRoot != null) {
      final View activityLayout = activityRoot.getChildAt(0);

      if (activityLayout != null) {
        // If the first child of the content root fits system windows, the banner moves down 24dp.
        // Otherwise it sits at the very top with a margin of 0.
        layoutParams.topMargin = activityLayout.getFitsSystemWindows() ? topMarginWithInsets : 0;
      }
    }

    return layoutParams;
  }

  private void onNotificationClicked(Activity activity, View view) {
    // Dismisses first, so the banner slides away whether or not there is an intent to open.
    dismiss();
    final Intent intent = notification.getIntent();
    if (intent != null) {
      // Over PlayStreamActivity, the mini player is requested before navigating away.
      if (activity instanceof PlayStreamActivity) {
        MiniPlayerController.Companion.getInstance().setRequestedShow(true);
      }
      activity.startActivity(intent);
    }
  }

  private void removeFromParent() {
    ViewParent parent = notificationView.getParent();
    // Cleanup runs only when the view has a ViewGroup parent.
    if (parent instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) parent;
      vg.removeView(notificationView);
      cleanUp();
    }
  }

  private void loadIcon(Activity activity, String icon) {
    if (mIcon != null) {
      int width = mIcon.getWidth();
      int height = mIcon.getHeight();
      // Before the first layout the view measures 0, so a 60dp square is requested instead. For
      // example, width 0 and height 120 both become dp(60).
      if (width == 0 || height == 0) {
        width = AndroidUtilities.dp(60.0F);
        height = AndroidUtilities.dp(60.0F);
      }
      GlideApp.with(activity)
          .load(icon)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .override(width, height)
          .centerCrop()
          .dontAnimate()
          .placeholder(R.color.silver)
          .error(R.drawable.ic_app_logo)
          .into(mIcon);
    }
  }


  private void notifyAnimatorFinished() {
    InAppNotificationManager.getInstance().onAnimatorFinished(this);
  }

  private void setContentText(String content) {
    if (mContent != null) {
      // Null or empty text hides the line so the layout closes up around the other text.
      mContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
      mContent.setText(content);
    }
  }

  private void setTitleText(String title) {
    if (mTitle != null) {
      mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
      mTitle.setText(title);
    }
  }

  private void loadIconAsync(String icon) {
    Activity currentActivity = LiveApplication.getInstance().getCurrentActivity();
    // Starts the Glide load on the current activity's UI thread and ties the request to that
    // activity.
    currentActivity.runOnUiThread(() -> loadIcon(currentActivity, icon));
  }

  private void animateHide() {
    if (hideAnimator == null) {
      // Slides up from the resting position by the view's height, out of sight. The height is read
      // only once, when the animator is first made.
      hideAnimator = ObjectAnimator.ofFloat(notificationView, "translationY", 0.0F, -notificationView.getHeight());
      hideAnimator.addListener(new HideAnimatorListener());
      hideAnimator.setInterpolator(new SlidingInInterpolator());
      hideAnimator.setDuration(hideDuration);
    }
    hideAnimator.start();
  }

  private void animateShow() {
    if (showAnimator == null) {
      // Starts one view height above the resting position and slides down to 0. If the view is
      // unmeasured, its height is 0 and nothing visibly moves.
      showAnimator = ObjectAnimator.ofFloat(notificationView, "translationY", -notificationView.getHeight(), 0.0F);
      showAnimator.addListener(new ShowAnimatorListener());
      showAnimator.setInterpolator(new SlidingInInterpolator());
      showAnimator.setDuration(showDuration);
    }
    showAnimator.start();
  }

  @Override
  public void dismiss() {
    // getAndSet lets only the first caller through, so swipe, tap and timer cannot start the hide
    // twice. The pending timer is then cancelled.
    if (!dismissed.getAndSet(true)) {
      handler.post(() -> animateHide());
      handler.removeCallbacks(dismissRunnable);
    }
  }

  @Override
  public InAppNotification getInAppNotification() {
    return notification;
  }

  @Override
  public void onDismiss(View view, int direction) {
    dismiss();
  }

  @Override
  public void onOutside() {

  }

  @Override
  public void removeView() {
    LOG.d("removeViews!");
    // Posting to the view's queue runs the removal on the UI thread after any work already queued
    // for the view.
    notificationView.post(() -> removeFromParent());
  }

  @Override
  public void show() {
    addToActivity();
    if (notificationView.getParent() != null) {
      // Runs after the first layout, so the view height is known.
      notificationView.post(this::animateShow);
    } else {
      animateShow();
    }
  }

  private class HideAnimatorListener extends SimpleAnimatorListener {
    @Override
    public void onAnimationEnd(Animator animation) {
      // Reports the finished hide to the manager. The view stays attached until removeView is
      // called.
      notifyAnimatorFinished();
    }
  }

  private class ShowAnimatorListener extends SimpleAnimatorListener {
    @Override
    public void onAnimationEnd(Animator animation) {
      if (!dismissed.get()) {
        // The timer starts only once the slide-in ends, so the banner stays fully visible for
        // delay milliseconds unless it is dismissed earlier.
        handler.postDelayed(dismissRunnable, delay);
      }
    }
  }
}
