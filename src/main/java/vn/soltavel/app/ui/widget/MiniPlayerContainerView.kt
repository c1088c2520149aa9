/*
 * Hosts a floating video box, the container child, that the user can drag and that then snaps to
 * the nearer side edge, and back inside the top or bottom margin. onInterceptTouchEvent watches
 * every touch: a down inside the box records the start, each move shifts the box once the slop is
 * passed, and an up either lets a short tap reach the box as a click or consumes the event and
 * runs a snap animation. The box's latest bounds are kept in lastLeft, lastTop, lastRight and
 * lastBottom so that onLayout can restore them. Zero in either axis means no position is saved,
 * and the box goes to the bottom-right corner. onMeasure sizes the box from a third of the width,
 * swapping the sides for Landscape.
 */
package vn.soltavel.app.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.TextureView
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView

import com.facebook.drawee.view.SimpleDraweeView

import kotlin.math.abs

import vn.soltavel.app.LiveApplication
import vn.soltavel.app.R
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.BlurHelper
import vn.soltavel.app.utils.inflate

class MiniPlayerContainerView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) :
        ViewGroup(context, attrs, defStyleAttr) {
    companion object {
        val TAG = MiniPlayerContainerView::class.java.simpleName
        /**
         * Read from the application resources once, when the class is first loaded, not per view.
         */
        private val STATUS_BAR_HEIGHT = LiveApplication.getInstance()
                                                 .resources
                                                 .getDimensionPixelSize(R.dimen.status_bar_height)
        val STATUS_BAR_MARGIN get() = STATUS_BAR_HEIGHT
    }

    /**
     * Selects which measure goes to the box's width in onMeasure; only setOrientation changes it.
     */
    private var orientation: MiniPlayerOrientation = Portrait

    /**
     * Minimum finger travel in pixels before a touch counts as a drag, used both while moving and
     * on release.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Gap kept between the box and this view's edges, both for the default corner and for
     * snapping.
     */
    private val margin: Int = AndroidUtilities.dp(8f)
    private val aspectRatio = 0.5625f

    /**
     * Box position and finger point at the last accepted down; moves are applied relative to
     * these.
     */
    private var downLeft = margin
    private var downTop = margin
    private var downX = 0
    private var downY = 0
    private var dragged = false
    private var downTime: Long = 0

    /**
     * Bounds after the latest drag or snap. onLayout treats a zero product, such as lastLeft set
     * to 0, as no saved position.
     */
    private var lastLeft = 0
    private var lastTop = 0
    private var lastRight = 0
    private var lastBottom = 0

    private var closeClickListener: OnCloseClickListener? = null
    private var resumeListener: OnResumeListener? = null

    /**
     * Extra space reserved at the top, added when snapping up and when onLayout restores a saved
     * position.
     */
    var additionalMarginTop = 0

    init {
        inflate(R.layout.layout_mini_player_container, true)

        // Fires only when onTouchUp did not consume the release, that is, for a short tap that did
        // not move.
        findViewById<FrameLayout>(R.id.container).setOnClickListener {
            resumeListener?.onResumePlay()
        }
        findViewById<AppCompatImageView>(R.id.btnClose).setOnClickListener {
            closeClickListener?.onCloseClick()
        }
    }

    interface OnResumeListener {
        fun onResumePlay()
    }

    /**
     * Only a down inside the box records new start values; otherwise the previous ones remain.
     */
    private fun onTouchDown(ev: MotionEvent) {
        if (isTouchInContainer(ev)) {
            downTime = System.currentTimeMillis()
            downX = ev.x.toInt()
            downY = ev.y.toInt()
            downLeft = findViewById<FrameLayout>(R.id.container).left
            downTop = findViewById<FrameLayout>(R.id.container).top
        }
    }

    /**
     * Travel is measured from the down point, not the previous event, so the box sits at its start
     * position plus the total finger travel. Once the slop is passed, dragged stays true until the
     * release.
     */
    private fun onTouchMove(ev: MotionEvent) {
        val checkX = ev.x.toInt() - downX
        val checkY = ev.y.toInt() - downY

        if (abs(checkX) >= touchSlop || abs(checkY) >= touchSlop) {
            moveContainer(checkX, checkY)
            dragged = true
        }
    }

    private fun onTouchUp(ev: MotionEvent): Boolean {
        var ret = false
        val currentTime = System.currentTimeMillis()

        val diffTime = currentTime - downTime
        val diffX = ev.x.toInt() - downX
        val diffY = ev.y.toInt() - downY

        // a move or a long press consumes the event instead of counting as a click
        if (abs(diffX) >= touchSlop || abs(diffY) >= touchSlop || dragged || diffTime >= 200) {
            // The bounds are saved before snapping, so a position exists even when no snap
            // animation is needed.
            lastLeft = findViewById<FrameLayout>(R.id.container).left
            lastTop = findViewById<FrameLayout>(R.id.container).top
            lastRight = findViewById<FrameLayout>(R.id.container).right
            lastBottom = findViewById<FrameLayout>(R.id.container).bottom
            snapToEdge()
            dragged = false
            ret = true
        }

        return ret
    }

    /**
     * Strict comparisons make a touch exactly on the border count as outside.
     */
    private fun isTouchInContainer(ev: MotionEvent): Boolean {
        return findViewById<FrameLayout>(R.id.container).left < ev.x &&
                ev.x < findViewById<FrameLayout>(R.id.container).right &&
                findViewById<FrameLayout>(R.id.container).top < ev.y &&
                ev.y < findViewById<FrameLayout>(R.id.container).bottom
    }

    /**
     * Sets the bounds directly, with no layout pass. Width and height are read first because
     * changing left alone would change the width.
     */
    private fun moveContainer(diffX: Int, diffY: Int) {
        val width = findViewById<FrameLayout>(R.id.container).width
        val height = findViewById<FrameLayout>(R.id.container).height

        findViewById<FrameLayout>(R.id.container).left = downLeft + diffX
        findViewById<FrameLayout>(R.id.container).right = findViewById<FrameLayout>(R.id.container).left + width

        findViewById<FrameLayout>(R.id.container).top = downTop + diffY
        findViewById<FrameLayout>(R.id.container).bottom = findViewById<FrameLayout>(R.id.container).top + height
    }

    /**
     * Builds up to two animators and runs them together for 100 ms. Every frame copies the new
     * bounds into the last values, so a later layout keeps the animated position. When both
     * offsets are 0 the set has nothing to animate.
     */
    private fun snapToEdge() {
        val animatorList = arrayListOf<Animator>()

        val horizontal = getHorizontalAnimatorValue()
        val vertical = getVerticalAnimatorValue()

        if (horizontal != 0) {
            val width = findViewById<FrameLayout>(R.id.container).width
            ValueAnimator.ofInt(findViewById<FrameLayout>(R.id.container).left, findViewById<FrameLayout>(R.id.container).left + horizontal).apply {
                addUpdateListener { animator ->
                    findViewById<FrameLayout>(R.id.container).left = animator.animatedValue as Int
                    findViewById<FrameLayout>(R.id.container).right = findViewById<FrameLayout>(R.id.container).left + width
                    lastLeft = findViewById<FrameLayout>(R.id.container).left
                    lastRight = findViewById<FrameLayout>(R.id.container).right
                }
            }.also {
                animatorList.add(it)
            }
        }

        if (vertical != 0) {
            val height = findViewById<FrameLayout>(R.id.container).height
            ValueAnimator.ofInt(findViewById<FrameLayout>(R.id.container).top, findViewById<FrameLayout>(R.id.container).top + vertical).apply {
                addUpdateListener { animator ->
                    findViewById<FrameLayout>(R.id.container).top = animator.animatedValue as Int
                    findViewById<FrameLayout>(R.id.container).bottom = findViewById<FrameLayout>(R.id.container).top + height
                    lastTop = findViewById<FrameLayout>(R.id.container).top
                    lastBottom = findViewById<FrameLayout>(R.id.container).bottom
                }
            }.also {
                animatorList.add(it)
            }
        }

        AnimatorSet().apply {
            playTogether(animatorList)
            duration = 100
            interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }

    /**
     * Picks the offset to the closer side target, or 0 when the box already touches one. Example:
     * this view spans 0 to 1080, margin 24, box from 300 to 660, so leftDiff is -276 and rightDiff
     * is 396, and the box moves 276 px left.
     */
    private fun getHorizontalAnimatorValue(): Int {
        val targetLeft = left + margin
        val leftDiff = targetLeft - findViewById<FrameLayout>(R.id.container).left

        val targetRight = right - margin
        val rightDiff = targetRight - findViewById<FrameLayout>(R.id.container).right

        return when {
            leftDiff * rightDiff == 0 -> 0
            abs(leftDiff) < abs(rightDiff) -> leftDiff
            else -> rightDiff
        }
    }

    /**
     * The box moves only if it sticks out past the top or bottom margin. The top test ignores
     * additionalMarginTop but the top target includes it, so a box inside that band stays where it
     * is.
     */
    private fun getVerticalAnimatorValue(): Int {
        val target: Int
        val compare: Int
        val animatorValue: Int

        when {
            findViewById<FrameLayout>(R.id.container).top < top + margin -> {
                target = top + additionalMarginTop + margin
                compare = findViewById<FrameLayout>(R.id.container).top
                animatorValue = target - compare
            }
            findViewById<FrameLayout>(R.id.container).bottom > bottom - margin -> {
                target = bottom - margin
                compare = findViewById<FrameLayout>(R.id.container).bottom
                animatorValue = target - compare
            }
            else -> animatorValue = 0
        }

        return animatorValue
    }

    /**
     * Drops both listeners; later taps on the box or the close button do nothing.
     */
    fun cleanUp() {
        closeClickListener = null
        resumeListener = null
    }

    fun getTextureView(): TextureView {
        return findViewById<TextureView>(R.id.textureView)
    }

    fun hideBlurBackground() {
        findViewById<SimpleDraweeView>(R.id.backgroundView).visibility = View.GONE
    }

    fun hideLoadingView() {
        findViewById<ProgressBar>(R.id.loadingView).visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        // Takes the extra top space back out of the saved bounds; onLayout adds it again when the
        // saved top falls inside that band.
        lastTop -= additionalMarginTop
        lastBottom -= additionalMarginTop
        super.onDetachedFromWindow()
    }

    /**
     * Returning true only for a consumed release makes the framework cancel the touch for the
     * children, so the box's click does not fire after a drag. All other events pass through to
     * the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when(ev.action) {
                ACTION_DOWN -> onTouchDown(ev)
                ACTION_MOVE -> onTouchMove(ev)
                ACTION_UP -> return onTouchUp(ev)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The container is placed only when this view's bounds or the container's measured size
        // change. Otherwise the position set by dragging or snapping stays.
        if (!changed && findViewById<FrameLayout>(R.id.container).run { width == measuredWidth && height == measuredHeight }) return

        val target = findViewById<FrameLayout>(R.id.container)

        // Default corner example: r 1080, b 1920, margin 24 and a 360 × 640 box give left 696, top
        // 1256, right 1056, bottom 1896.
        if (lastLeft * lastRight == 0 || lastTop * lastBottom == 0) {
            val defaultLeft = r - margin - target.measuredWidth
            val defaultRight = r - margin
            val defaultTop = b - margin - target.measuredHeight
            val defaultBottom = b - margin

            target.layout(defaultLeft, defaultTop, defaultRight, defaultBottom)
        }
        else {
            // A saved top inside the reserved band is pushed down by additionalMarginTop, and the
            // bottom is recomputed from the measured height.
            if (lastTop < t + additionalMarginTop) {
                lastTop += additionalMarginTop
                lastBottom = lastTop + target.measuredHeight
            }
            target.layout(lastLeft, lastTop, lastRight, lastBottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val usedWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Example: width 1080 gives a 360 px side and 360 / 0.5625 = 640 px for the other;
        // Landscape swaps them to 640 × 360.
        val targetWidth = usedWidth / 3
        val targetHeight = (targetWidth / aspectRatio).toInt()

        when(orientation) {
            Portrait -> {
                findViewById<FrameLayout>(R.id.container).measure(
                        MeasureSpec.makeMeasureSpec(targetWidth, EXACTLY),
                        MeasureSpec.makeMeasureSpec(targetHeight, EXACTLY)
                )
            }
            Landscape -> {
                findViewById<FrameLayout>(R.id.container).measure(
                        MeasureSpec.makeMeasureSpec(targetHeight, EXACTLY),
                        MeasureSpec.makeMeasureSpec(targetWidth, EXACTLY)
                )
            }
        }

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    fun setBlurBackground(url: String) {
        findViewById<SimpleDraweeView>(R.id.backgroundView).apply {
            BlurHelper.BlurStreamBackgroundImage(url, this)
        }
    }

    fun setOnCloseClickListener(listener: OnCloseClickListener) {
        this.closeClickListener = listener
    }

    fun setOrientation(newOrientation: MiniPlayerOrientation) {
        // A position saved for the other shape does not fit the new one, so the container goes
        // back to the bottom-right corner.
        if (newOrientation != orientation) lastLeft = 0
        this.orientation = newOrientation
        // Triggers a new measure for the new shape. onLayout then sees the changed size and, when
        // lastLeft was reset, uses the default corner.
        requestLayout()
    }

    fun setResumePlayActivityListener(listener: OnResumeListener) {
        this.resumeListener = listener
    }

    fun showBlurBackground() {
        findViewById<SimpleDraweeView>(R.id.backgroundView).visibility = View.VISIBLE
    }

    fun showLoading() {
        findViewById<ProgressBar>(R.id.loadingView).visibility = View.VISIBLE
    }

    interface OnCloseClickListener {
        fun onCloseClick()
    }
}
