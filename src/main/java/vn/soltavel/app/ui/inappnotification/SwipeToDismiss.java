/*
 * Touch listener that turns a long enough vertical drag into a dismiss callback and a short touch
 * into a click on the view.
 */
package vn.soltavel.app.ui.inappnotification;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class SwipeToDismiss implements View.OnTouchListener {

  public static interface DismissCallbacks {

    void onDismiss(View view, int direction);

    void onOutside();

  }

  public static final int DIRECTION_UP = 0;

  public static final float VIEW_DISMISS_PERCENT = 0.25f;

  private DismissCallbacks callbacks;
  private PointF touchDownPoint = new PointF();

  public SwipeToDismiss(DismissCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  /**
   * Returns DIRECTION_UP in every case, the only direction defined.
   */
  private int getDismissDirection(MotionEvent event) {
    return 0;
  }

  private boolean isPastThreshold(View view, MotionEvent event) {
    // Either direction counts. On a 200px view the limit is 50px, so lifting 60px above or below
    // the down point dismisses, while 30px counts as a click.
    return Math.abs(event.getRawY() - touchDownPoint.y) > view.getHeight() * VIEW_DISMISS_PERCENT;
  }

  private boolean isSwipeDismiss(View view, MotionEvent event) {
    return isPastThreshold(view, event);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        touchDownPoint.x = event.getRawX();
        touchDownPoint.y = event.getRawY();
        break;

      case MotionEvent.ACTION_UP:
        if (isSwipeDismiss(view, event)) {
          callbacks.onDismiss(view, getDismissDirection(event));
        } else {
          view.performClick();
        }
        return true;

        case MotionEvent.ACTION_OUTSIDE:
            callbacks.onOutside();

        // Returning true for moves keeps the gesture with this listener through to the lift.
        case MotionEvent.ACTION_MOVE:
        return true;
    }
    return false;
  }
}
