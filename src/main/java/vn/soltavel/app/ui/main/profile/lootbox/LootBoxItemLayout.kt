/*
 * A custom ViewGroup tile for one loot box: a calendar icon and a remaining-time label sit as a
 * centered row near the top, and a square box image sits near the bottom. The tile's height comes
 * from its width through a fixed aspect ratio, not from its layout params. The init block creates
 * and adds the three children once, onMeasure sizes them from the width, and onLayout positions
 * them from those measured sizes. The setters are called per item to load the image, the time text
 * and a status tint.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import vn.soltavel.app.GlideApp
import vn.soltavel.app.R
import vn.soltavel.app.utils.DateUtil
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.getColorCompat
import vn.soltavel.app.utils.getFontCompat

class LootBoxItemLayout @JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attr, defStyleAttr) {

    /**
     * Width divided by height, so height = width / aspectRatio: a 200 px wide tile measures 260 px
     * tall.
     */
    private val aspectRatio = 100f / 130f

    private val calendarIcon = ImageView(context)
    private val expireText = TextView(context)
    private val boxImage = ImageView(context)

    /**
     * Children are added icon, text, image, which is also their drawing order, so the box image
     * draws over the other two wherever they overlap.
     */
    init {
        // The 130 dp height here is overridden by onMeasure, which always forces an exact height
        // derived from the width.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.dp(130f))
        initCalendarIcon()
        initExpireText()
        initBoxImage()
    }

    private fun initExpireText(){
        expireText.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        expireText.textSize = 11f
        expireText.typeface = expireText.context.getFontCompat(R.font.sfui_text_bold)
        expireText.setTextColor(expireText.context.getColorCompat(R.color.black))
        addView(expireText)
    }

    private fun initCalendarIcon() {
        val width = calendarIcon.context.dp(16f)
        val height = calendarIcon.context.dp(16f)
        calendarIcon.layoutParams = ViewGroup.LayoutParams(width, height)
        calendarIcon.scaleType = ImageView.ScaleType.FIT_CENTER
        calendarIcon.setImageResource(R.drawable.ic_lootbox_calendar)
        addView(calendarIcon)
    }

    private fun initBoxImage(){
        val padding = context.dp(8f)
        boxImage.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        boxImage.scaleType = ImageView.ScaleType.FIT_CENTER
        boxImage.setPadding(padding,padding,padding,padding)
        boxImage.setBackgroundResource(R.drawable.box_image_bg)
        addView(boxImage)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Passing this EXACTLY spec to super.onMeasure makes the tile's own measured height width
        // / aspectRatio, whatever height the parent offers.
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec((width / aspectRatio).toInt(), MeasureSpec.EXACTLY)
        // The box image is a square of the tile width minus 10 dp on each side, used for both its
        // width and height specs.
        val boxImageWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width-context.dp(10f)*2, MeasureSpec.EXACTLY)

        super.onMeasure(widthMeasureSpec, childHeightMeasureSpec)
        val imageCalendarWidthMeasureSpec = MeasureSpec.makeMeasureSpec(context.dp(16f), MeasureSpec.EXACTLY)
        val imageCalendarHeightMeasureSpec = MeasureSpec.makeMeasureSpec(context.dp(16f), MeasureSpec.EXACTLY)
        measureChild(calendarIcon, imageCalendarWidthMeasureSpec, imageCalendarHeightMeasureSpec)
        // The text wraps within the tile beside the icon and its 5 dp gap, 5 dp in from each side.
        measureChild(expireText, MeasureSpec.makeMeasureSpec(width - context.dp(31f), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(expireText.height, MeasureSpec.UNSPECIFIED))
        measureChild(boxImage, boxImageWidthMeasureSpec, boxImageWidthMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val centerX = width / 2
        // Centers the whole icon + 5 dp gap + text row: with width 300, a 48 px icon, a 15 px gap
        // and a 90 px text, the row is 153 px wide and starts at 150 - 76 = 74.
        val expireL = (centerX) - ((calendarIcon.measuredWidth + context.dp(5f) + expireText.measuredWidth) / 2)
        val expireT = context.dp(16f)
        val expireR = expireL + calendarIcon.measuredWidth
        val expireB = expireT + calendarIcon.measuredHeight
        calendarIcon.layout(expireL, expireT, expireR, expireB)

        val expireTextL = calendarIcon.right+context.dp(5f)
        // Vertically centers the text on the icon's midpoint, so a text taller than the icon
        // extends above and below it equally.
        val expireTextT = (calendarIcon.bottom + calendarIcon.top)/2 - expireText.measuredHeight/2
        val expireTextR = expireTextL + expireText.measuredWidth
        val expireTextB = expireTextT + expireText.measuredHeight

        expireText.layout(expireTextL,expireTextT,expireTextR,expireTextB)

        // The image is centered horizontally and its bottom edge sits 10 dp above the tile's
        // bottom, growing upward by its measured height.
        val imageL = (width/2 - boxImage.measuredWidth / 2)
        val imageR = imageL + boxImage.measuredWidth
        val imageB = height - context.dp(10f)
        val imageT = imageB - boxImage.measuredHeight

        boxImage.layout(imageL,imageT,imageR,imageB)




    }

    /**
     * A single override value sets both target width and height, so Glide decodes to a square
     * matching the measured image size; DATA caches the downloaded source rather than transformed
     * results.
     */
    fun setBoxImage(image: String?) {
        GlideApp.with(context).load(image)
                .override(boxImage.measuredWidth)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(boxImage)
    }

    fun setExpireTime(expireTime: Long) {
        expireText.text = DateUtil.getLootBoxRemainingTime(context, expireTime)
    }

    /**
     * NEW restores full color (saturation 1 is the identity), USED and EXPIRED render grey; null
     * or any other value leaves the previous filter on the image in place.
     */
    fun setStatus(status: String?) {
        when (status) {
            "NEW" -> {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(1f)
                boxImage.colorFilter = ColorMatrixColorFilter(colorMatrix)
            }
            "USED" -> {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                boxImage.colorFilter = ColorMatrixColorFilter(colorMatrix)
            }
            "EXPIRED" -> {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                boxImage.colorFilter = ColorMatrixColorFilter(colorMatrix)
            }
        }
    }
}
