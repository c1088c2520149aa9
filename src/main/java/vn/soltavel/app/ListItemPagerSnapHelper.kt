/*
 * Snaps a RecyclerView page by page, where a page is horizontalSpan x verticalSpan consecutive
 * adapter positions. The SnapHelper base calls findSnapView and calculateDistanceToFinalSnap when
 * scrolling settles, and findTargetSnapPosition on a fling. All three find the page's middle item
 * with findCenterView and measure it with distanceFromCenter, using a lazily cached
 * OrientationHelper. scrollToNextPage and scrollToPreviousPage work only after
 * attachToRecyclerView has stored the view, and move the snapped position by one page with a
 * smooth scroller.
 */
package vn.soltavel.app

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

/**
 * A snap helper that pages through the list by groups of horizontalSpan x verticalSpan items.
 */
class ListItemPagerSnapHelper(private val horizontalSpan: Int = 1, private val verticalSpan: Int = 1) : SnapHelper() {

    companion object {
        /**
         * Used by findTargetSnapPosition as a distance threshold: if the middle item is closer
         * than this to the centre, a fling keeps the current page.
         */
        private const val MAX_SCROLL_ON_FLING_DURATION = 200
    }

    /**
     * Number of adapter positions per page. Both spans must be positive, because findCenterView
     * takes a modulo by this value and zero would throw ArithmeticException.
     */
    private val itemsPerPage = horizontalSpan * verticalSpan
    // Orientation helpers are created lazily on first use.
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null
    /**
     * Set by attachToRecyclerView and read only by the page-step methods; it is null before
     * attaching and after attaching null.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Builds the helper on the first call and then returns that same instance, even if a later
     * call passes a different layout manager.
     */
    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    /**
     * Only the vertical snap preference is overridden, so horizontal lists keep
     * LinearSmoothScroller's default alignment.
     */
    private fun createSmoothScroller(context: Context, position: Int): LinearSmoothScroller {
        return object : LinearSmoothScroller(context) {

            // -1 snaps the target view to the start.
            override fun getVerticalSnapPreference(): Int {
                return -1
            }
        }.apply {
            targetPosition = position
        }
    }

    /**
     * Returns the signed offset of the view's reference point from the centre of the visible area;
     * a negative value means before the centre. With an odd span the reference point is the view's
     * middle. With an even span it is the view's start edge, which is where the page centre falls
     * between two items. Example: totalSpace 1000, no padding, odd span, and a view starting at
     * 400 that is 200 tall gives 500 - 500 = 0.
     */
    private fun distanceFromCenter(layoutManager: RecyclerView.LayoutManager, view: View, helper: OrientationHelper): Int {
        val span = if (layoutManager.canScrollVertically()) verticalSpan else horizontalSpan
        val start = helper.getDecoratedStart(view) + if (span % 2 != 0) {
            helper.getDecoratedMeasurement(view) / 2
        } else {
            0
        }
        return start - (helper.totalSpace / 2 + if (layoutManager.clipToPadding) helper.startAfterPadding else 0)
    }

    /**
     * Looks only at each page's middle item, the positions where position % itemsPerPage ==
     * itemsPerPage / 2 (with 3 per page: 1, 4, 7), and returns the one nearest the centre. Returns
     * null when there are no children or none qualifies.
     */
    private fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        var distance: Int
        val childCount = layoutManager.childCount.takeIf { it != 0 } ?: return null
        var closestChild: View? = null
        var absClosest = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val position = layoutManager.getPosition(child)
            if (position % itemsPerPage == itemsPerPage / 2) {
                distance = distanceFromCenter(layoutManager, child, helper)
                val absDistance = abs(distance)
                if (absDistance < absClosest) {
                    absClosest = absDistance
                    closestChild = child
                }
            }
        }
        return closestChild
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Returns [dx, dy] that moves the target's reference point to the centre, with zero on any
     * axis the layout cannot scroll.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        return intArrayOf(
                if (layoutManager.canScrollHorizontally()) {
                    distanceFromCenter(layoutManager, targetView, getHorizontalHelper(layoutManager))
                } else {
                    0
                },
                if (layoutManager.canScrollVertically()) {
                    distanceFromCenter(layoutManager, targetView, getVerticalHelper(layoutManager))
                } else {
                    0
                })
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return when {
            layoutManager.canScrollVertically() -> {
                findCenterView(layoutManager, getVerticalHelper(layoutManager))
            }
            layoutManager.canScrollHorizontally() -> {
                findCenterView(layoutManager, getHorizontalHelper(layoutManager))
            }
            else -> {
                null
            }
        }
    }

    /**
     * Stays on the current page's middle item if it is already near the centre; otherwise moves
     * one page in the fling's direction.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        if (layoutManager.itemCount <= 0) {
            return RecyclerView.NO_POSITION
        }

        val orientationHelper: OrientationHelper?
        val currentView: View?

        if (layoutManager.canScrollVertically()) {
            orientationHelper = getVerticalHelper(layoutManager)
            currentView = findCenterView(layoutManager, orientationHelper)
        } else if (layoutManager.canScrollHorizontally()) {
            orientationHelper = getHorizontalHelper(layoutManager)
            currentView = findCenterView(layoutManager, orientationHelper)
        } else {
            orientationHelper = null
            currentView = null
        }

        if (orientationHelper == null || currentView == null) {
            return RecyclerView.NO_POSITION
        }

        var position = layoutManager.getPosition(currentView)
        if (position == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        val currentDistance = distanceFromCenter(layoutManager, currentView, orientationHelper)
        if (abs(currentDistance) < MAX_SCROLL_ON_FLING_DURATION) {
            return position
        }

        val forwardDirection = if (layoutManager.canScrollHorizontally()) {
            velocityX > 0
        } else {
            velocityY > 0
        }

        // The layout counts as reversed when the scroll vector toward the last item points in a
        // negative direction. Layouts without ScrollVectorProvider count as not reversed.
        val reverseLayout = if (layoutManager is ScrollVectorProvider) {
            (layoutManager as ScrollVectorProvider)
                    .computeScrollVectorForPosition(layoutManager.itemCount - 1)
                    ?.let { it.x < 0 || it.y < 0 }
                    ?: false
        } else {
            false
        }

        // Example: with 4 per page and middle item 6, a forward fling in a normal layout gives 10.
        position = if (reverseLayout) {
            if (forwardDirection) {
                position - itemsPerPage
            } else {
                position + itemsPerPage
            }
        } else {
            if (forwardDirection) {
                position + itemsPerPage
            } else {
                position - itemsPerPage
            }
        }

        // Targets out of range fall back to the current middle item, so with 9 items the 10 above
        // becomes 6.
        return if (position in 0 until layoutManager.itemCount) position else layoutManager.getPosition(currentView)
    }

    /**
     * Does nothing when not attached, when there is no layout manager or snap view, or when the
     * next page's middle position is past the adapter's end. With no adapter the count is 0, so it
     * never scrolls.
     */
    fun scrollToNextPage() {
        val recyclerView = this.recyclerView ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        val view = findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        val positionToScrollTo = position + itemsPerPage
        val totalItemCount = recyclerView.adapter?.itemCount ?: 0

        if (positionToScrollTo >= totalItemCount) {
            return
        }

        val context = recyclerView.context
        val scroller = createSmoothScroller(context, position + itemsPerPage)
        layoutManager.startSmoothScroll(scroller)
    }

    /**
     * Mirrors scrollToNextPage, but stops when the step would go below position 0.
     */
    fun scrollToPreviousPage() {
        val recyclerView = this.recyclerView ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        val view = findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(view)
        val positionToScrollTo = position - itemsPerPage

        if (positionToScrollTo < 0) {
            return
        }

        val context = recyclerView.context
        val scroller = createSmoothScroller(context, position - itemsPerPage)
        layoutManager.startSmoothScroll(scroller)
    }

}
