/*
 * A banner announcing a new top fan: it shows the fan's avatar, a rank border, a message and a
 * rank background, then slides across its parent from right to left over 15 seconds. playAnimation
 * fills the views through setData and then starts the slide. The slide needs the view attached to
 * a ViewGroup parent and is deferred with post so widths are read later. An optional
 * AnimatorListener receives every event of the slide; detaching ends a running slide and then
 * drops that listener.
 */
package vn.soltavel.app.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.RealTimeTopFanNotification.NewTopFanData;
import vn.soltavel.app.data.model.RealTimeTopFanNotification.NewTopFanData.User;
import vn.soltavel.app.utils.ResourceUtils;

public class TopFanBroadcastLayout extends ConstraintLayout {

  /**
   * Shared by every instance; a LinearInterpolator holds no state.
   */
  private static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
  private View backgroundView;
  private ImageView avatarView;
  private SimpleDraweeView borderImage;
  private TextView messageView;
  private int avatarSize;
  /**
   * Created anew for each slide; while it is started, startTopFanAnimation returns early.
   */
  private ObjectAnimator slideAnimator;
  private Animator.AnimatorListener animatorListener;

  public TopFanBroadcastLayout(final Context context) {
    super(context);
    initViews(context);
  }


  private void initViews(final Context context) {
    // Read before inflating and used as the Glide override size for the avatar.
    avatarSize = getResources().getDimensionPixelSize(R.dimen.live_popup_top_fan_avatar_size);
    final LayoutInflater layoutInflater = LayoutInflater.from(context);
    layoutInflater.inflate(R.layout.layout_top_fan_broadcast, this, true);
    backgroundView = findViewById(R.id.background_view);
    avatarView = findViewById(R.id.img_avatar);
    borderImage = findViewById(R.id.img_border);
    messageView = findViewById(R.id.message);
  }

  /**
   * Slides the top fan notification from the right to the left of the parent.
   */
  private void startSlideAnimation(final ViewGroup parent) {
    // translationX runs from 0 to minus the banner width plus the parent width. Example: a 300px
    // banner in a 1080px parent moves by -1380px over 15000ms at constant speed.
    slideAnimator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(TRANSLATION_X, 0, -TopFanBroadcastLayout.this.getWidth() - parent.getWidth()));
    slideAnimator.setInterpolator(LINEAR_INTERPOLATOR);
    slideAnimator.setDuration(15000);
    slideAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationCancel(final Animator animation) {
        if (animatorListener != null) {
          animatorListener.onAnimationCancel(animation);
        }
      }

      @Override
      public void onAnimationEnd(final Animator animation) {
        // After each slide the banner is put back at the parent's right edge, ready for the next
        // run.
        TopFanBroadcastLayout.this.setX(parent.getRight());
        if (animatorListener != null) {
          animatorListener.onAnimationEnd(animation);
        }
      }

      @Override
      public void onAnimationRepeat(final Animator animation) {
        if (animatorListener != null) {
          animatorListener.onAnimationRepeat(animation);
        }
      }

      @Override
      public void onAnimationStart(final Animator animation) {
        if (animatorListener != null) {
          animatorListener.onAnimationStart(animation);
        }
      }
    });
    slideAnimator.start();
  }

  public TopFanBroadcastLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public TopFanBroadcastLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  public void endTopFanAnimation() {
    if (slideAnimator != null) {
      // end() jumps to the final value and fires onAnimationEnd, so the banner is repositioned and
      // the outer listener notified.
      slideAnimator.end();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (slideAnimator != null && slideAnimator.isStarted()) {
      // Ending before the listener is nulled lets the outer listener still receive onAnimationEnd
      // during detach.
      this.slideAnimator.end();
    }
    this.animatorListener = null;
    super.onDetachedFromWindow();
  }

  public void playAnimation(final NewTopFanData newTopFanData) {
    this.setData(newTopFanData);
    startTopFanAnimation();
  }

  public void setAnimatorListener(final Animator.AnimatorListener listener) {
    this.animatorListener = listener;
  }

  public void setData(final NewTopFanData newTopFanData) {
    //load the data
    final Context context = getContext();
    // The rank selects the border, message and background resources.
    final int place = newTopFanData.getPlace();
    final User user = newTopFanData.getUser();
    // With a null user nothing changes, so every view keeps its previous content.
    if (user != null) {
      //load the avatar
      GlideApp.with(context)
          .load(user.getAvatar())
          .override(avatarSize)
          .placeholder(R.color.silver)
          .error(R.drawable.img_empty_avatar_100)
          .dontAnimate()
          .into(avatarView);

      //border
      final ImageRequest borderRequest = ImageRequestBuilder.newBuilderWithResourceId(ResourceUtils.getViewerTopFanSmall(place))
          .build();

      // The Fresco request only supplies the resource URI; setImageURI performs the actual load.
      this.borderImage.setImageURI(borderRequest.getSourceUri());
      //text
      messageView.setText(context.getString(ResourceUtils.getNewTopFanMessage(newTopFanData), user.getDisplayName(), place));
      backgroundView.setBackgroundResource(ResourceUtils.getNewTopFanBackground(place));
    }
  }

  public void startTopFanAnimation() {
    //ignore if the given animator is previously created and not yet end
    if (this.slideAnimator != null && this.slideAnimator.isStarted()) {
      return;
    }
    final ViewParent viewParent = TopFanBroadcastLayout.this.getParent();
    // Without a ViewGroup parent there is nowhere to slide, so nothing happens.
    if (viewParent == null || !(viewParent instanceof ViewGroup)) {
      return;
    }
    final ViewGroup parent = (ViewGroup) viewParent;

    setX(parent.getRight());
    // Posting defers the slide so that getWidth and the parent's width are read later than this
    // call, after the view has had a chance to be measured.
    TopFanBroadcastLayout.this.post(() -> startSlideAnimation(parent));
  }
}
