/*
 * Loading overlay that plays a frame animation on its icon and shows a status text. The animation
 * follows visibility: showing the view starts it and hiding it stops it. A click listener on the
 * background absorbs taps so they do not reach views beneath.
 */
package vn.soltavel.app.ui.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import vn.soltavel.app.R

class ShowtimeLoadingLayout : ConstraintLayout, View.OnClickListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_showtime_loading, this, true)
        attrs?.let {
            // Index 1 holds the icon resource and index 0 whether to animate at once. A missing
            // icon gives id 0, which clears the ImageView background.
            val a = context.obtainStyledAttributes(it, R.styleable.ShowtimeLoadingLayout, 0, 0)

            with(a) {
                val iconResId = a.getResourceId(1, 0)
                findViewById<ImageView>(R.id.iconImgLoading).setBackgroundResource(iconResId)
                val shouldShowLoading = a.getBoolean(0, false)
                if (shouldShowLoading) {
                    startAnimation()
                }
                // Returns the TypedArray to its pool; it must not be read after this.
                recycle()
            }
        }
        findViewById<View>(R.id.showtimeLoadingBg).setOnClickListener(this)
    }

    /**
     * Starts or stops the icon animation before delegating, so one visibility change toggles both.
     */
    override fun setVisibility(visibility: Int) {
        when (visibility) {
            VISIBLE -> {
                startAnimation()
            }
            INVISIBLE, GONE -> {
                stopAnimation()
            }
        }
        super.setVisibility(visibility)
    }

    fun showPrepare() {
        visibility = VISIBLE
        findViewById<TextView>(R.id.textViewStatus).setText(R.string.popup_showtime_loading_text)
    }

    fun showEnding() {
        visibility = VISIBLE
        findViewById<TextView>(R.id.textViewStatus).setText(R.string.popup_showtime_ending_text)
    }

    fun startAnimation() {
        val iconImgLoading = findViewById<ImageView>(R.id.iconImgLoading)
        // When the background is not an AnimationDrawable, the cast yields null and nothing
        // starts.
        val anim = iconImgLoading.background as? AnimationDrawable
        anim?.start()
    }

    fun stopAnimation() {
        val iconImgLoading = findViewById<ImageView>(R.id.iconImgLoading)
        val anim = iconImgLoading.background as? AnimationDrawable
        anim?.stop()
    }

    override fun onClick(v: View?) {
        // Intercepting click event
    }
}
