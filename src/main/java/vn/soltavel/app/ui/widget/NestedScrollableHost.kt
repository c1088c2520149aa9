/*
 * Sits between a ViewPager2 and its single scrollable child and decides, for each intercepted
 * touch event, whether ancestors may take the gesture. On a down event it blocks interception.
 * Once movement passes the touch slop, it frees the gesture if the movement crosses the pager's
 * axis, or if it runs along that axis and the child cannot follow. The pager is found fresh on
 * every event, and only the first child is checked.
 */
package vn.soltavel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    /**
     * Pixel distance a finger may move before it counts as a scroll. Both constructors set it, and
     * it is compared with the scaled deltas.
     */
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Turns a finger delta into a scroll direction by flipping its sign. A finger moving right
     * (delta +30) gives direction -1, which asks whether the child can still scroll back toward
     * its start.
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // Any other value throws.
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) == true
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) == true
            else -> throw IllegalArgumentException()
        }
    }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private fun handleInterceptTouch(ev: MotionEvent) {
        val viewPager2 = parentViewPager ?: return
        val orientation = viewPager2.orientation

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            // If the child cannot scroll either way along the pager's axis, interception is left
            // alone and the pager handles the gesture as usual.
            return
        }
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            downY = ev.y
            // Claims the gesture at its start so no ancestor intercepts before the direction is
            // known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - downX
            val dy = ev.y - downY
            val isVpHorizontal = (orientation == ViewPager2.ORIENTATION_HORIZONTAL)

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
            // Example for a horizontal pager with touchSlop 8: dx 20 and dy 5 scale to 10 and 5.
            // Since 10 passes the slop and 5 is not above 10, the gesture counts as parallel and
            // the child is asked about dx 20. Below the slop nothing changes and the block from
            // the down event stays.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouch(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Walks up from the direct parent and returns the nearest ViewPager2, or null when the chain
     * ends without one. Null makes handleInterceptTouch do nothing.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v = parent
            while (v != null) {
                if (v is ViewPager2) {
                    break
                }
                v = v.parent
            }
            return v as ViewPager2?
        }
}
