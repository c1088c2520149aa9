/*
 * An info panel that slides down from above its own top edge to show stream stats: viewers, new
 * stars, new fans, title and duration. show and hide animate translationY over 300 ms and set a
 * scrolling flag that the end action clears. A vertical upward fling that passes both thresholds
 * calls hide. onMeasure records the height, and onLayout uses it to park the panel off screen
 * whenever the layout changes. setData fills the stats and hides the loading view that show had
 * put up.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamInfo;
import vn.soltavel.app.utils.DateUtil;
import vn.soltavel.app.utils.Logger;

public class StreamSwipeInfoLayout extends FrameLayout {

	private final static Logger logger =
			Logger.getLogger(StreamSwipeInfoLayout.class, false);

	/**
	 * Both thresholds compare against MotionEvent values, so they are in pixels per second and
	 * pixels.
	 */
	private static final float SWIPE_ACTION_VELOCITY = 50.0F;
	private static final float SWIPE_ACTION_DISTANCE = 50.0F;

	public StreamSwipeInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		gestureDetector = new GestureDetector(context, new SwipeInfoGestureListener(this));
	}

	private TextView timeView;
	private TextView newFansView;
	private TextView newStarsView;
	private TextView totalViewerView;
	private TextView titleView;
	private View loadingView;
	private boolean scrolling;
	private GestureDetector gestureDetector;
	/**
	 * Run as the end action of both animations, so isScrolling is true only while a slide is in
	 * progress.
	 */
	protected final Runnable resetScrollingTask = new Runnable() {
		@Override public void run() {
			setScrolling(false);
		}
	};
	private int layoutHeight;
	private boolean showing;

	private void hideLoading() {
		if (loadingView != null) {
			loadingView.setVisibility(GONE);
		}
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.stream_swipe_infomation, this);
		titleView = findViewById(R.id.tv_title_info);
		timeView = findViewById(R.id.tv_time_info);
		newFansView = findViewById(R.id.tv_new_fans_info);
		newStarsView = findViewById(R.id.tv_new_stars_info);
		totalViewerView = findViewById(R.id.tv_total_viewer_info);
		loadingView = this.findViewById(R.id.view_progressbar_stream_info);
	}

	private void showLoading() {
		if (loadingView != null) {
			loadingView.setVisibility(VISIBLE);
		}
	}

	private void setScrolling(boolean scrolling) {
		this.scrolling = scrolling;
	}

	public void hide() {
		setScrolling(true);
		showing = false;
		hideLoading();
		// The panel moves up by its full height, so its bottom edge ends at the top of where it
		// was laid out.
		animate().setDuration(300).translationY(-layoutHeight).withEndAction(resetScrollingTask);
	}

	public boolean isScrolling() {
		return scrolling;
	}

	public boolean isShowing() {
		return showing;
	}

	@Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			// Each layout change moves the panel back off screen, even when it was showing.
			setTranslationY(-layoutHeight);
		}
	}

	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The height comes from the measure spec, not from the measured size.
		layoutHeight = MeasureSpec.getSize(heightMeasureSpec);
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		// Every touch is consumed, so touches on the panel never reach views behind it.
		return true;
	}

	public void setData(StreamInfo streamInfo, String streamName) {
		hideLoading();
		totalViewerView.setText(String.valueOf(streamInfo.getTotalView()));
		newStarsView.setText(String.valueOf(streamInfo.getNewStars()));
		newFansView.setText(String.valueOf(streamInfo.getNewFans()));
		// An empty or null name is replaced by a placeholder title.
		titleView.setText(TextUtils.isEmpty(streamName) ? getContext().getString(R.string.stream_title_empty) : streamName);

		// The duration is shown only when both times are positive; otherwise the time view keeps
		// its old text.
		if (streamInfo.getStartTime() <= 0 || streamInfo.getEndTime() <= 0) {
			return;
		}
		timeView.setText(DateUtil.getTimeLiveEnded(streamInfo.getEndTime() - streamInfo.getStartTime()));
	}

	public void setTimeLocal(long startTime) {
		// The duration runs from the given start time up to now, using the same clock as
		// System.currentTimeMillis.
		timeView.setText(DateUtil.getTimeLiveEnded(System.currentTimeMillis() - startTime));
	}

	public void show() {
		setScrolling(true);
		showing = true;
		showLoading();
		// The loading view stays up until setData or hide clears it.
		animate().setDuration(300).translationY(0).withEndAction(resetScrollingTask);
	}

	private static class SwipeInfoGestureListener extends GestureDetector.SimpleOnGestureListener {

		/**
		 * The owner is held weakly, so a fling after the layout has been collected does nothing.
		 */
		private WeakReference<StreamSwipeInfoLayout> layoutRef;

		private SwipeInfoGestureListener(StreamSwipeInfoLayout owner) {
			this.layoutRef = new WeakReference<>(owner);
		}

		@Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			if (e1 == null || e2 == null) {
				return false;
			}

			final float e1X = e1.getX(), e1Y = e1.getY();
			final float e2X = e2.getX(), e2Y = e2.getY();
			final float dx = Math.abs(e1X - e2X);
			final float dy = Math.abs(e1Y - e2Y);
			final float vx = Math.abs(velocityX);
			final float vy = Math.abs(velocityY);

			// The larger of the two distances decides the direction. For example, dx 30 and dy 120
			// is vertical, and it counts if vy is over 50.
			if (dx > dy) {
				if (!(vx > SWIPE_ACTION_VELOCITY && dx > SWIPE_ACTION_DISTANCE)) {
					// A horizontal fling that passes both thresholds is consumed but does nothing.
					return false;
				}
			} else {
				if (!(vy > SWIPE_ACTION_VELOCITY && dy > SWIPE_ACTION_DISTANCE)) {
					return false;
				}

				// The start is lower than the end, so the finger moved up; a downward fling is
				// consumed without showing the panel.
				if (e1.getY() > e2.getY()) {
					final StreamSwipeInfoLayout owner = layoutRef.get();
					if (owner != null) {
						owner.hide();
					}
				}
			}

			return true;
		}
	}
}
