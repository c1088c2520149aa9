/*
 * Draws a key tile: a square key image as wide as the view, with a small count badge whose center
 * sits on the image's bottom edge, so the view ends up half a badge taller than it is wide. init
 * reads the showCount attribute, then adds the image and then the badge, and this child order
 * draws the badge over the image. onMeasure sizes both children from the given width before
 * onLayout places them, and setCount, setKeyImage and setKeySelected update the children after
 * that.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import androidx.core.content.ContextCompat

import vn.soltavel.app.GlideApp
import vn.soltavel.app.R
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.getFontCompat

class KeyBoxItemLayout(context: Context, attrs: AttributeSet?, defStyle: Int) : ViewGroup(context, attrs, defStyle) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val countView = TextView(context)
    private val keyImageView = ImageView(context)

    private var showCount = true

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Index 0 is the first attribute of the KeyBoxItemLayout styleable. With null attrs, as
        // from the one-argument constructor, the default true applies, so the badge shows.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyBoxItemLayout)
        showCount = typedArray.getBoolean(0, true)
        typedArray.recycle()

        // The image goes in first and the badge second, because the default drawing order follows
        // the add order and so the badge overlaps the image. showCount is already read at this
        // point, and initCountView uses it.
        initKeyImageView()
        initCountView()
    }

    private fun initCountView() {
        val paddingLeftRight = context.dp(2f)
        val countHeight = countView.context.dp(20f)

        countView.layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, countHeight)
        countView.minWidth = countView.context.dp(20f)
        countView.gravity = Gravity.CENTER
        countView.textSize = 10f
        countView.typeface = countView.context.getFontCompat(R.font.sfui_text_heavy)
        // A single-line marquee with a repeat limit of -1 scrolls without end, but TextView runs
        // it only while the view is selected or focused, and setKeySelected provides that.
        countView.ellipsize = TextUtils.TruncateAt.MARQUEE
        countView.marqueeRepeatLimit = -1
        countView.isSingleLine = true
        countView.setBackgroundResource(R.drawable.bg_key_number)
        countView.setTextColor(ContextCompat.getColor(countView.context, R.color.key_number_color))
        countView.setPadding(paddingLeftRight, 0, paddingLeftRight, 0)

        countView.visibility = if (showCount) View.VISIBLE else View.GONE

        this.addView(countView)
    }

    private fun initKeyImageView() {
        val paddingPx = context.dp(8f)
        keyImageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        keyImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        keyImageView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        keyImageView.setBackgroundResource(R.drawable.bg_key_image)
        this.addView(keyImageView)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var child: View = keyImageView

        var leftImage = width / 2 - child.measuredWidth / 2
        var topImage = 0
        val rightImage = leftImage + child.measuredWidth
        val bottomImage = topImage + child.measuredHeight

        child.layout(leftImage, topImage, rightImage, bottomImage)

        // The count badge is centered horizontally on the bottom edge of the key image
        child = countView
        leftImage = width / 2 - child.measuredWidth / 2
        topImage = bottomImage - child.measuredHeight / 2

        child.layout(leftImage, topImage, leftImage + child.measuredWidth, topImage + child.measuredHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // A zero width, as from an UNSPECIFIED spec, leaves maxWidth as it was instead of limiting
        // the badge to zero.
        if (MeasureSpec.getSize(widthMeasureSpec) != 0) {
            countView.maxWidth = width
        }

        // The badge is measured first because the view's own height depends on its measured
        // height.
        measureChild(countView, widthMeasureSpec, heightMeasureSpec)

        // The view's own height is its width plus half the badge. For example, a width of 200px
        // and a 40px badge give 220px: the image takes 0–200 and the badge takes 180–220.
        val heightMeasuredSpec = MeasureSpec.makeMeasureSpec(width + (countView.measuredHeight / 2), MeasureSpec.EXACTLY)

        val child: View = keyImageView
        val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        // The image is forced to an exact width-by-width square whatever the parent's height spec
        // says.
        measureChild(child, widthSpec, heightSpec)

        super.onMeasure(widthMeasureSpec, heightMeasuredSpec)
    }

    fun setCount(count: Int) {
        countView.text = count.toString()
    }

    fun setKeyImage(url: String?) {
        // The request is sized to the image's current measured width, which is the square's side
        // after a measure pass. The silver color shows until the load finishes.
        GlideApp.with(context).load(url)
            .override(keyImageView.measuredWidth)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.color.silver)
            .into(keyImageView)
    }

    fun setKeySelected(selected: Boolean) {
        // Selecting both children updates their state-dependent drawing and starts the badge
        // marquee.
        countView.isSelected = selected
        keyImageView.isSelected = selected
    }
}
