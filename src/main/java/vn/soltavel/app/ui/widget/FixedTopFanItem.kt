/*
 * Draws a round avatar on a colored disc for one top fan slot. The frame is padded by 1dp on each
 * side and paints a filled circle in the fan's background color. Children are drawn after onDraw,
 * so the avatar covers the disc and the color shows only as a thin ring in the padding.
 * setTopFanResourceInfo picks the color and triggers a redraw. setAvatar loads the image through
 * Glide and falls back to an empty-avatar drawable.
 */
package vn.soltavel.app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy

import kotlin.math.min

import vn.soltavel.app.GlideApp
import vn.soltavel.app.R
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.getColorCompat
import vn.soltavel.app.utils.getDrawableUri

class FixedTopFanItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val avatarView: CircleImageView
    private val padding: Int = context.dp(1f)
    private val avatarSize: Int = resources.getDimensionPixelSize(R.dimen.live_popup_top_fan_avatar_size)
    private var topFanInfo: TopFanResourceInfo? = null

    init {
        setPadding(padding, padding, padding, padding)
        // A FrameLayout skips onDraw by default; without this call the disc would never be
        // painted.
        setWillNotDraw(false)

        avatarView = CircleImageView(context).also {
            it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).also { params ->
                params.gravity = Gravity.CENTER
            }
            it.setImageResource(R.drawable.img_empty_avatar_100)
        }
        addView(avatarView)
    }

    /**
     * The circle is centered and its radius is half the smaller side, so a 30x26 view gets center
     * (15, 13) and radius 13. With no info set, only the child is drawn.
     */
    override fun onDraw(canvas: Canvas?) {
        val topFanInfo = topFanInfo
        if (topFanInfo != null) {
            paint.color = context.getColorCompat(topFanInfo.backgroundColor)
            paint.style = Paint.Style.FILL
            canvas?.drawCircle(
                (measuredWidth / 2).toFloat(),
                (measuredHeight / 2).toFloat(),
                min(measuredWidth, measuredHeight).toFloat() / 2,
                paint,
            )
        }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When either dimension is unconstrained, both sides use the fixed size of padding on each
        // side plus avatarSize; for example, 3px of padding and a 72px avatar give 78px.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            val size = padding * 2 + avatarSize
            setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            )

            measureChild(
                avatarView,
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            )
        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
            // measureChild subtracts the frame's padding from these specs, so the avatar ends up
            // inset by the padding on each side.
            measureChild(
                avatarView,
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.getMode(widthMeasureSpec),
                ),
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(heightMeasureSpec),
                    MeasureSpec.getMode(heightMeasureSpec),
                ),
            )
        }
    }

    fun setAvatar(url: String?) {
        // A null or empty url loads the bundled empty avatar through its drawable URI instead of
        // leaving the image unchanged.
        val uri = if (url.isNullOrEmpty()) {
            context.getDrawableUri(R.drawable.img_empty_avatar_100)
        } else {
            Uri.parse(url)
        }

        GlideApp
            .with(context)
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate()
            .placeholder(R.color.silver)
            .override(avatarSize)
            .into(avatarView)
    }

    fun setTopFanResourceInfo(info: TopFanResourceInfo?) {
        // Passing null removes the disc on the next draw.
        topFanInfo = info
        invalidate()
    }
}
