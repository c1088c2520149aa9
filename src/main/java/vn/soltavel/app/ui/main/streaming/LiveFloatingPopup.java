/*
 * A FrameLayout that briefly animates a title and location banner. show() removes the previous
 * banner and any pending start, inflates a fresh one, fills its texts and, unless both texts are
 * empty, starts the animation after 100 ms. The animation places the child just off the left edge,
 * then squashes it, slides it in, grows it back, holds it for about 3 s, then squashes it and
 * slides it out. Detaching from the window cancels a pending start and removes the child.
 */
package vn.soltavel.app.ui.main.streaming;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.SlidingInInterpolator;

public class LiveFloatingPopup extends FrameLayout {

	/**
	 * Shared by several animators: scaleY 0.1 squashes the child to a thin line and 1 restores it.
	 */
	private final PropertyValuesHolder hideHolder = PropertyValuesHolder.ofFloat("scaleY", 0.1f);
	private final PropertyValuesHolder showHolder = PropertyValuesHolder.ofFloat("scaleY", 1f);

	private final SlidingInInterpolator interpolator = new SlidingInInterpolator();

	private View flyingView;
	private TextView titleView;
	private TextView locationView;

	public LiveFloatingPopup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void clearFlyingView() {
		if (flyingView != null)
			removeView(flyingView);
		removeCallbacks(hideRunnable);
	}

	/**
	 * Returns false only when both texts are empty. An empty text's view is set GONE, but because
	 * each show inflates new views, that does not carry over to the next call.
	 */
	private boolean setTexts(String title, String location) {
		int textNull = 0;

		if (TextUtils.isEmpty(title)) {
			textNull++;
			titleView.setVisibility(View.GONE);
		}
		else {
			titleView.setText(title);
		}

		if (TextUtils.isEmpty(location)) {
			textNull++;
			locationView.setVisibility(View.GONE);
		}
		else {
			locationView.setText(location);
		}
		return textNull < 2;
	}

	private void inflateLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.live_header_popup_flying_layout, this);
		titleView = findViewById(R.id.tv_title);
		locationView = findViewById(R.id.tv_location);
		flyingView = findViewById(R.id.view_flying_child);
		// INVISIBLE rather than GONE keeps the child laid out, so its width and left are known
		// when the animation starts.
		flyingView.setVisibility(View.INVISIBLE);
	}

	private void startAnimation() {
		PropertyValuesHolder valueHolderLeftRight = getValueHolderLeftRight();
		PropertyValuesHolder valueHolderRightLeft = getValueHolderRightLeft();

		// With endX 0 the child starts at x = -width; for a 200 px wide child that is x = -200,
		// fully off the left edge.
		final int endX = 0;
		flyingView.setX(-(flyingView.getWidth() + endX));
		flyingView.setVisibility(View.VISIBLE);

		ObjectAnimator scaleOutAnimator = ObjectAnimator.ofPropertyValuesHolder(flyingView, hideHolder);
		// No duration is set here, so the animator uses its default duration.
		scaleOutAnimator.setInterpolator(interpolator);

		ObjectAnimator flyInAnimator = ObjectAnimator.ofPropertyValuesHolder(flyingView, valueHolderLeftRight);
		flyInAnimator.setStartDelay(100);
		flyInAnimator.setDuration(300);
		flyInAnimator.setInterpolator(interpolator);

		ObjectAnimator scaleInAnimator = ObjectAnimator.ofPropertyValuesHolder(flyingView, showHolder);
		scaleInAnimator.setDuration(300);
		scaleInAnimator.setInterpolator(interpolator);

		ObjectAnimator scaleOutTopAnimator = ObjectAnimator.ofPropertyValuesHolder(flyingView, hideHolder);
		// A 3000 ms hold before the child is squashed again.
		scaleOutTopAnimator.setStartDelay(3000);
		scaleOutTopAnimator.setDuration(300);
		scaleOutTopAnimator.setInterpolator(interpolator);

		ObjectAnimator flyOutAnimator = ObjectAnimator.ofPropertyValuesHolder(flyingView, valueHolderRightLeft);
		flyOutAnimator.setStartDelay(100);
		flyOutAnimator.setDuration(300);
		flyOutAnimator.setInterpolator(interpolator);

		AnimatorSet set = new AnimatorSet();
		// The steps run back to back; after the first step the delays and durations add up to
		// 100+300, 300, 3000+300 and 100+300 ms.
		set.playSequentially(
				scaleOutAnimator, //hide popup view
				flyInAnimator, // fly in animation
				scaleInAnimator, //show new flying child
				scaleOutTopAnimator, // hide new flying child
				flyOutAnimator // fly out animation
		);
		set.start();
	}

	private PropertyValuesHolder getValueHolderLeftRight() {
		// Slide-in target is the child's distance from the parent's left edge; with left = 0 the
		// translationX target is 0.
		return PropertyValuesHolder.ofFloat("translationX", Math.abs(flyingView.getLeft() - 0));
	}

	private PropertyValuesHolder getValueHolderRightLeft() {
		// Slide-out target is minus the child's width, which places it off the left edge again
		// when its left is 0.
		return PropertyValuesHolder.ofFloat("translationX", -(flyingView.getWidth() + 0));
	}

	@Override
	public View getRootView() {
		return super.getRootView();
	}

	/**
	 * Despite its name, this starts the whole in-and-out sequence; it does nothing if the child is
	 * gone.
	 */
	final private Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			if (flyingView != null && getContext() != null) {
				startAnimation();
			}
		}
	};

	@Override
	protected void onDetachedFromWindow() {
		// Removing the pending callback here stops the animation from being started on a detached
		// view.
		clearFlyingView();
		super.onDetachedFromWindow();
	}

	public void show(String title, String location) {
		clearFlyingView();
		inflateLayout(getContext());
		if (!setTexts(title, location))
			return;
		postDelayed(hideRunnable, 100);
	}
}
