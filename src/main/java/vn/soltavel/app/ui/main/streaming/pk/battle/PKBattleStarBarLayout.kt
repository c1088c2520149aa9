/*
 * Draws a rounded bar split between a green and a red gradient by the share of green stars, with a
 * light image child kept at the split. The star setters recompute a target fraction and start a
 * short animation. Each frame rebuilds the gradient at the animated fraction and slides the light
 * with translationX, while the base fraction jumps straight to the target and a layout pass moves
 * the light there. The gradient, the bar and the light's position all span the same width, between
 * the two horizontal paddings.
 */
package vn.soltavel.app.ui.main.streaming.pk.battle

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import vn.soltavel.app.R
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.getColorCompat

/**
 * Custom thanh sao so le có hiệu ứng chuyển màu mượt mà + light tracking theo progress
 * - Màu chuyển mượt giữa green/red tuỳ theo progress
 * - progressLight luôn nằm đúng vị trí chuyển màu
 */
class PKBattleStarBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val horizontalPadding = context.dp(10f)
    val barHeight = context.dp(10f)
    private val cornerRadius = context.dp(10f).toFloat()
    /**
     * The only child, laid out by hand in onLayout; it is larger than the bar and overhangs it.
     */
    private val progressLight: ImageView = ImageView(context)
    private val lightSize = context.dp(52f)

    private val greenStart = context.getColorCompat(R.color.pk_battle_green_start)
    private val greenEnd = context.getColorCompat(R.color.pk_battle_green_end)
    private val redStart = context.getColorCompat(R.color.pk_battle_red_start)
    private val redEnd = context.getColorCompat(R.color.pk_battle_red_end)

    private var greenStars = 0
    private var redStars = 0

    private val barRect = RectF()

    /**
     * The fraction of the bar that is green, from 0 to 1; 0.5 means an even split.
     */
    private var currentPercent: Float = 0.5f
    private var targetPercent: Float = 0.5f
    private var currentAnimator: ValueAnimator? = null
    private val animDuration = 200L

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setWillNotDraw(false)
        progressLight.layoutParams = LayoutParams(lightSize, lightSize)
        progressLight.setImageResource(R.drawable.img_progress_light)
        addView(progressLight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val usableWidth = measuredWidth - 2 * horizontalPadding
        // Centres the light on the split point. For a 300 px view with 10 px padding, usable width
        // is 280, so at 0.5 the split is at x = 150 and a 52 px light is placed with its left edge
        // at 10 + 140 − 26 = 124.
        val lightOffset = horizontalPadding + (usableWidth * currentPercent - progressLight.measuredWidth * 0.5f).toInt()
        // center the light vertically within this layout
        val lightTop = measuredHeight / 2 - progressLight.measuredHeight / 2
        progressLight.apply {
            layout(
                lightOffset,
                lightTop,
                lightOffset + measuredWidth,
                lightTop + measuredHeight,
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setGradient(currentPercent)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When the parent gives no height limit, the height is exactly barHeight; the 52 dp light
        // is still centred and overhangs.
        val measuredHeight = // if height is unspecified, use the bar height
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) MeasureSpec.makeMeasureSpec(
                barHeight,
                MeasureSpec.EXACTLY,
            ) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, measuredHeight)
    }

    private fun setGradient(percent: Float) {
        // Stop positions are fractions of the padded span, so the colour change lands at percent,
        // where onLayout puts the light.
        paint.shader = LinearGradient(
            horizontalPadding.toFloat(), 0f,
            measuredWidth - horizontalPadding.toFloat(), 0f,
            intArrayOf(greenStart, greenEnd, redStart, redEnd),
            floatArrayOf(0f, percent, percent - 0.01f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas?) {
        val barCenterY = measuredHeight * 0.5f
        val barHalfHeight = barHeight * 0.5f
        // onDraw fills barRect, and the animator reads its width. Before the first draw that width
        // is zero, so the light gets no translation during the animation.
        barRect.apply {
            left = horizontalPadding.toFloat()
            right = measuredWidth - horizontalPadding.toFloat()
            top = barCenterY - barHalfHeight
            bottom = barCenterY + barHalfHeight
        }
        canvas?.drawRoundRect(barRect, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }

    private fun animatePercent() {
        currentAnimator?.cancel()
        currentAnimator = ValueAnimator.ofFloat(currentPercent, targetPercent).apply {
            duration = animDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                // currentPercent already holds the target, so deltaX starts out negative of the
                // jump and shrinks to 0. Moving from 0.5 to 0.7 on a 280 px bar gives −56 px on
                // the first frame.
                val deltaX = (value - currentPercent) * barRect.width()
                progressLight.translationX = deltaX
                setGradient(value)
                invalidate()
            }
            start()
        }
        // Set right after start(), so later frames measure deltaX from the target, and
        // translationX reaches 0 when the animation ends. The layout pass asked for here moves the
        // light's own spot to the target.
        currentPercent = targetPercent
        requestLayout()
    }

    private fun updateTargetPercent() {
        // Equal counts, including 0 and 0, give an even split and avoid dividing by zero. 3 green
        // and 1 red give 0.75.
        targetPercent = if (greenStars == redStars) 0.5f else (greenStars * 1.0f) / (greenStars + redStars)
    }

    /**
     * Clearing both counts animates the split back to the centre.
     */
    fun reset() {
        greenStars = 0
        redStars = 0
        updateTargetPercent()
        animatePercent()
    }

    fun setGreenStar(stars: Int) {
        // An unchanged count returns early, so the running animation is not restarted.
        if (stars == greenStars) return
        greenStars = stars
        updateTargetPercent()
        animatePercent()
    }

    fun setRedStar(stars: Int) {
        if (stars == redStars) return
        redStars = stars
        updateTargetPercent()
        animatePercent()
    }

}
