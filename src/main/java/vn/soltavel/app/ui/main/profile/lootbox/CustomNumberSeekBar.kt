/*
 * Draws a horizontal seek bar that picks a whole number from 0 to maxValue, as a rounded track, a
 * gradient fill up to the thumb, and a ring-shaped thumb. stepWidth divides the usable width into
 * maxValue equal steps. Both the value-to-position mapping in onDraw and the position-to-value
 * snapping in handleTouch depend on it, so it is recomputed in onLayout and whenever maxValue
 * changes. Touches snap currentNumber to the nearest step and report it through
 * seekBarChangeListener. Once a drag passes the touch slop, the thumb follows the finger freely,
 * and on release it settles back onto the step for currentNumber.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.annotation.ColorInt
import vn.soltavel.app.R
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.getColorCompat
import kotlin.math.abs

class CustomNumberSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ViewGroup(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val trackRect = RectF(0f, 0f, 0f, 0f)
    private var shader: Shader? = null

    /**
     * Pixel distance between two neighbouring values; value n sits at thumbRadius + paddingStart +
     * n * stepWidth.
     */
    private var stepWidth = 0f
    private var thumbX = 0f
    /**
     * X of the initial press, compared against the touch slop to tell a tap from a drag.
     */
    private var touchDownX = 0f
    private var touchSlop = 0
    private var dragging = false

    var seekBarChangeListener: ((value: Int) -> Unit)? = null

    var maxValue = 5
        set(value) {
            field = value

            if (value < currentNumber) {
                currentNumber = value
            }

            // Falls back to dividing by 1 when maxValue is 0, avoiding a division by zero; e.g. a
            // width of 300, thumbRadius 20, no padding and maxValue 4 gives (300 - 40) / 4 = 65.
            stepWidth = (measuredWidth - thumbRadius * 2 - paddingStart - paddingEnd) / (if (field > 0) maxValue else 1)

            invalidate()
        }

    /**
     * Neither clamps to 0..maxValue nor notifies seekBarChangeListener; only touch input reports
     * changes.
     */
    var currentNumber = 1
        set(value) {
            field = value

            invalidate()
        }

    private var trackHeight = 0
    private var cornerRadius = 0f

    @ColorInt
    private var trackColor = 0

    @ColorInt
    private var gradientStartColor = 0

    @ColorInt
    private var gradientEndColor = 0

    private var thumbRadius = 0f
    private var thumbStrokeWidth = 0

    @ColorInt
    private var thumbColor = 0

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
        // config size
        trackHeight = context.dp(12f)
        cornerRadius = context.dp(36f).toFloat()

        // config color
        trackColor = context.getColorCompat(R.color.orange_two_10)
        gradientStartColor = context.getColorCompat(R.color.red_pink)
        gradientEndColor = context.getColorCompat(R.color.orange_two)

        // config thumb
        thumbRadius = context.dp(9f).toFloat()
        thumbStrokeWidth = context.dp(3f)
        thumbColor = Color.WHITE

        // ViewGroup skips onDraw by default, so without this nothing would be painted.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            // While dragging, the thumb follows the last finger position, clamped so the whole
            // circle stays inside the padding; otherwise it sits exactly on the step for
            // currentNumber.
            thumbX = if (dragging) {
                Math.max(thumbRadius + paddingStart, Math.min(measuredWidth - thumbRadius - paddingEnd, thumbX))
            } else {
                thumbRadius + paddingStart + currentNumber * stepWidth
            }

            // draw track
            val top = measuredHeight / 2f - trackHeight / 2

            paint.color = trackColor

            trackRect.left = paddingStart.toFloat()
            trackRect.top = top
            trackRect.right = measuredWidth.toFloat() - paddingEnd
            trackRect.bottom = trackHeight + top

            canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint)

            // draw gradient track
            paint.color = Color.WHITE
            // The shader's colours are drawn and the paint colour only contributes alpha, so the
            // filled part and the outer thumb circle show the gradient.
            paint.shader = shader

            trackRect.right = thumbX

            canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint)

            // draw thumb
            canvas.drawCircle(trackRect.right, measuredHeight / 2f, thumbRadius, paint)

            paint.color = thumbColor
            paint.shader = null

            // A smaller circle in thumbColor over the gradient circle leaves a gradient ring
            // thumbStrokeWidth thick.
            canvas.drawCircle(trackRect.right, measuredHeight / 2f, thumbRadius - thumbStrokeWidth, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Lays out no children; it only recomputes stepWidth once the measured width is known.
        stepWidth = (measuredWidth - thumbRadius * 2 - paddingStart - paddingEnd) / (if (maxValue > 0) maxValue else 1)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The gradient runs vertically from top to bottom of the view, not along the track.
        shader = LinearGradient(0f, 0f, 0f, h.toFloat(), intArrayOf(gradientStartColor, gradientEndColor), floatArrayOf(0f, 1f), Shader.TileMode.CLAMP)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With no selectable values the bar ignores all touches.
        if (maxValue == 0) return false

        event?.let {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x

                    handleTouch(event)

                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Dragging starts only after the finger moves farther than the system touch
                    // slop from the press point; smaller moves are treated as a tap.
                    if (abs(event.x - touchDownX) > touchSlop) {
                        dragging = true
                    }

                    if (dragging) handleTouch(event)

                    // Stops a scrolling parent from stealing the gesture while the user moves
                    // along the bar.
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // Ending the drag makes the next onDraw place the thumb back on
                    // currentNumber's step.
                    if (dragging) {
                        dragging = false
                        invalidate()
                    }

                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        return false
    }

    // Moves the thumb with the finger and snaps the value to the nearest step
    private fun handleTouch(event: MotionEvent) {
        val pointPos = thumbRadius + paddingStart + currentNumber * stepWidth
        val pointDiff = Math.abs(event.x - pointPos)

        if (dragging) {
            thumbX = Math.max(thumbRadius + paddingStart, Math.min(measuredWidth - thumbRadius - paddingEnd, event.x))

            invalidate()
        }

        // The value changes only when the finger is at least half a step away from the current
        // value's position, which keeps small jitters from switching values.
        if (pointDiff >= stepWidth / 2) {
            currentNumber = ((event.x - thumbRadius - paddingStart) / stepWidth).toInt()

            // Rounds to the nearest step and clamps to 0..maxValue; e.g. thumbRadius 20, no
            // padding, stepWidth 50, x 160 gives (160 - 20) / 50 = 2.8, floored to 2, and the
            // remainder 40 is at least 25, so the value becomes 3.
            currentNumber = maxOf(0, minOf(maxValue, currentNumber + if ((event.x - thumbRadius - paddingStart) % stepWidth >= stepWidth / 2) 1 else 0))

            if (!dragging) invalidate()

            seekBarChangeListener?.invoke(currentNumber)
        }
    }
}
