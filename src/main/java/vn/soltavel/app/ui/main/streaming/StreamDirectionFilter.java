/*
 * Turns raw touch events into four-way swipe notifications. It builds a GestureDetector on the
 * application context and registers itself as that detector's callback. Callers push each
 * MotionEvent through onTouchEvent, and the detector calls onFling back. onFling picks the
 * dominant axis, applies distance and speed thresholds, and passes one direction code to the
 * listener set by setSimpleGestureListener.
 */
package vn.soltavel.app.ui.main.streaming;

import android.view.GestureDetector;
import android.view.MotionEvent;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.utils.Logger;

/**
 * StreamDirectionFilter for detecting Direction of horizontal or vertical
 */

public class StreamDirectionFilter extends GestureDetector.SimpleOnGestureListener {
  /**
   * Codes passed to SimpleGestureListener.onSwipe; each names the direction the finger travelled.
   */
  public static final int SWIPE_UP = 0x01;
  public static final int SWIPE_DOWN = 0x02;
  public static final int SWIPE_LEFT = 0x03;
  public static final int SWIPE_RIGHT = 0x04;

  public interface SimpleGestureListener {
    public void onSwipe(final int direction);
  }

  private static Logger log = Logger.getLogger(StreamDirectionFilter.class, false);

  private GestureDetector gestureDetector;
  private SimpleGestureListener gestureListener;

  public StreamDirectionFilter() {
    this.gestureDetector = new GestureDetector(LiveApplication.getInstance(), this);
  }

  /**
   * With no listener registered the swipe is dropped silently, though onFling still reports it as
   * handled.
   */
  private void notifySwipe(final int Direction) {
    if ((this.gestureListener != null)) {
      this.gestureListener.onSwipe(Direction);
    }
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, final float velocityX, float velocityY) {
    boolean result = false;
    // Without both a start and an end event no direction can be computed, so nothing is reported
    // and false is returned.
    if ((e1 != null) && (e2 != null)) {
      final float diffX = Math.abs(e1.getX() - e2.getX());
      final float diffY = Math.abs(e1.getY() - e2.getY());

      final float speedX = Math.abs(velocityX);
      final float speedY = Math.abs(velocityY);

      // The axis with the larger distance wins, and a tie falls to the vertical branch. Both speed
      // and distance must exceed 50 on that axis, e.g. diffX 120, diffY 40, speedX 300 gives a
      // horizontal swipe.
      if (diffX > diffY) {
        if (speedX > 50.0f && diffX > 50.0f) {
          if (e1.getX() > e2.getX()) { // right to left
            notifySwipe(SWIPE_LEFT);
          } else { // left to right
            notifySwipe(SWIPE_RIGHT);
          }
          result = true;
        }
      } else if (speedY > 50.0f && diffY > 50.0f) {
        if (e1.getY() > e2.getY()) { // bottom to top
          notifySwipe(SWIPE_UP);
        } else { // top to bottom
          notifySwipe(SWIPE_DOWN);
        }
        result = true;
      }
    }

    return result;
  }

  public boolean onTouchEvent(MotionEvent ev) {
    boolean result = gestureDetector.onTouchEvent(ev);
    // Rewrites the caller's event after the detector has seen it: a consumed gesture becomes
    // ACTION_CANCEL, anything else becomes ACTION_DOWN.
    if (result) {
      ev.setAction(MotionEvent.ACTION_CANCEL);
    } else {
      ev.setAction(MotionEvent.ACTION_DOWN);
    }
    return result;
  }

  /**
   * @param gestureListener the listener notified of detected swipes
   */
  public void setSimpleGestureListener(SimpleGestureListener gestureListener) {
    this.gestureListener = gestureListener;
  }

  /**
   * Returning true marks double taps as consumed, so onTouchEvent then turns those events into
   * ACTION_CANCEL.
   */
  @Override
  public boolean onDoubleTap(MotionEvent e) {
    return true;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    return true;
  }
}
