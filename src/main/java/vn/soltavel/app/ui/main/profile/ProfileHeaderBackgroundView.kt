/*
 * Fills the view with a vertical two-color gradient from its top edge down to a circular arc
 * bulging along the bottom edge. onMeasure derives a circle radius from the width and places the
 * circle with its lowest point on the bottom edge. Each onDraw then builds the path against that
 * circle and paints it.
 */
package vn.soltavel.app.ui.main.profile

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import vn.soltavel.app.R
import vn.soltavel.app.utils.getColorCompat
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.sqrt

class ProfileHeaderBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val gradientColors = intArrayOf(
        context.getColorCompat(R.color.orange_two),
        context.getColorCompat(R.color.red_pink)
    )
    private var radius: Int = 0
    private var gradient: LinearGradient? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()
    private val path = Path()

    // Fills the view from the top edge down to a circular arc along the bottom edge
    private fun buildPath() {
        path.reset()
        // This is the sagitta of a chord as wide as the view: a width of 375 gives radius 246 and
        // a curve about 86.8 pixels high.
        val curveHeight = radius - sqrt((radius * radius - measuredWidth * measuredWidth / 4f)).toFloat()
        // Half the angle the chord spans at the circle's centre, in degrees; about 49.7 for the
        // same numbers.
        val startAngle = (((acos(((radius - curveHeight) / radius).toDouble())).toFloat() / PI.toFloat()) * 180).toFloat()
        val anchorAngle = 90f
        val startArcAngle = anchorAngle + startAngle
        path.moveTo(0f, 0f)
        path.lineTo(0f, measuredHeight - curveHeight)
        // Starts near 139.7 degrees at the bottom-left point and sweeps back by twice the
        // half-angle, about -99.3, through the lowest point at 90 to the bottom-right point.
        path.arcTo(bounds, startArcAngle, anchorAngle - startAngle - startArcAngle, true)
        path.lineTo(measuredWidth.toFloat(), 0f)
        path.lineTo(0f, 0f)
    }

    private fun applyGradient() {
        // Built once from the size at first draw; later size changes keep this same gradient.
        if (gradient == null) {
            gradient = LinearGradient(
                measuredWidth / 2f,
                0f,
                measuredWidth / 2f,
                measuredHeight.toFloat(),
                gradientColors,
                null,
                Shader.TileMode.CLAMP
            )
            paint.shader = gradient
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            applyGradient()
            buildPath()
            it.drawPath(path, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val screenWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Scales by 492 per 375 of the spec width, then halves, so a 375-wide spec gives radius
        // 246.
        radius = (492f * screenWidth / 375).toInt() / 2
        val left = measuredWidth / 2f - radius
        val top = measuredHeight.toFloat() - radius * 2
        bounds.set(left, top, left + radius * 2, top + radius * 2)
    }
}
