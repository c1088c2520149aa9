/*
 * Alternates a ViewPager2 between pages 0 and 1 on a timer that runs in the activity's lifecycle
 * scope, animating each switch as a fake drag. autoScroll starts one coroutine that loops through
 * scrollIndefinitely, which waits and then suspends in setCurrentItemWithDuration until a
 * ValueAnimator has fed all its drag offsets to the pager. firstRun makes the first switch happen
 * with no wait. reset cancels the loop and jumps back to page 0, so autoScroll can start again.
 */
package vn.soltavel.app.ui.main.streaming.streamdetail

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AutoScrollPagerController(
    activity: AppCompatActivity,
    private val viewPager: ViewPager2
) {
    private val lifecycleScope = activity.lifecycleScope
    private var scrollJob: Job? = null
    private var firstRun = false

    fun autoScroll(
        firstSliderDelay: Long,
        secondSliderDelay: Long
    ) {
        // While scrollJob is set, later calls are ignored, along with the delays they pass.
        if (scrollJob == null) {
            firstRun = true
            scrollJob = lifecycleScope.launch {
                scrollIndefinitely(firstSliderDelay, secondSliderDelay)
            }
        }
    }

    private suspend fun scrollIndefinitely(firstSliderDelay: Long, secondSliderDelay: Long) {
        // The target is the other of the first two pages: from page 0 go to page 1, and from any
        // other page go to page 0.
        val nextItem = if (viewPager.currentItem == 0) 1 else 0

        // With 3000 and 5000, the first pass moves to page 1 at once, page 1 then stays 5000 ms,
        // and page 0 stays 3000 ms.
        val count = when {
            firstRun -> 0L
            nextItem == 0 -> secondSliderDelay
            else -> firstSliderDelay
        }
        delay(count)

        firstRun = false
        setCurrentItemWithDuration(nextItem, 500)
        scrollIndefinitely(firstSliderDelay, secondSliderDelay)
    }

    private suspend fun setCurrentItemWithDuration(
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = LinearInterpolator(),
        pagePxWidth: Int = viewPager.width
    ) = suspendCoroutine<Unit> { continuation ->
        ValueAnimator.ofInt(0, (item - viewPager.currentItem) * pagePxWidth).apply {
            var previousValue = 0
            addUpdateListener {
                val currentValue = it.animatedValue as Int
                // fakeDragBy takes a step, not a position, so only the change since the last frame
                // is passed, with its sign flipped so that positive values move toward higher
                // pages.
                val currentPxToDrag = (currentValue - previousValue).toFloat()
                viewPager.fakeDragBy(-currentPxToDrag)
                previousValue = currentValue
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    viewPager.endFakeDrag()
                    // The loop carries on only after the drag has ended here.
                    continuation.resume(Unit)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    viewPager.beginFakeDrag()
                }
            })
            this.interpolator = interpolator
            this.duration = duration
            start()
        }
    }

    fun reset() {
        scrollJob?.cancel()
        scrollJob = null
        // This ends any drag left open by an interrupted animation before the jump to page 0,
        // which is not animated.
        viewPager.endFakeDrag()
        viewPager.setCurrentItem(0, false)
        firstRun = false
    }
}
