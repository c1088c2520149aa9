/*
 * Avatar widget with a follow button for a live stream. The constructor inflates the layout and
 * sends button clicks to onClick through InterceptedClickListener. onClick then calls the unfollow
 * or the follow callback, depending on the button's selected state. setAvatar loads the image with
 * Glide at a fixed pixel size, and updateFollowState hides the button while following.
 */
package vn.soltavel.app.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import vn.soltavel.app.GlideApp
import vn.soltavel.app.R

class ShowtimeStreamAvatar : ConstraintLayout, View.OnClickListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        avatarSize = context.resources.getDimensionPixelSize(R.dimen.showtime_avatar_size)
        LayoutInflater.from(context).inflate(R.layout.layout_showtime_stream_avatar, this, true)
        setBackgroundResource(R.drawable.bg_showtime_stream_avatar)
        findViewById<ImageView>(R.id.showtimeAvatarFollow).setOnClickListener(InterceptedClickListener(this))
    }

    /**
     * Pixel size read from resources and passed to Glide, so the image is decoded at avatar size.
     */
    private val avatarSize: Int
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.showtimeAvatarFollow -> {
                val followImg = findViewById<ImageView>(R.id.showtimeAvatarFollow)
                // A selected button fires the unfollow callback and an unselected one fires the
                // follow callback; with no listener set, the tap does nothing.
                if (followImg.isSelected) {
                    unFollowListener?.onUnFollow()
                } else {
                    followListener?.onFollow()
                }
            }
        }
    }

    /**
     * Each slot holds one listener, and each setter replaces the previous one.
     */
    private var followListener: OnFollowListener? = null
    private var unFollowListener: OnUnFollowListener? = null

    interface OnFollowListener {
        fun onFollow()
    }

    interface OnUnFollowListener {
        fun onUnFollow()
    }

    fun setFollowListener(listener: OnFollowListener) {
        followListener = listener
    }

    fun setUnFollowListener(listener: OnUnFollowListener) {
        unFollowListener = listener
    }

    fun setAvatar(path: String) {
        // An empty path leaves the current image as it is instead of showing the error drawable.
        if (TextUtils.isEmpty(path)) return
        val avatarImg = findViewById<CircleImageView>(R.id.showtimeAvatar)
        GlideApp.with(context).load(path)
            .override(avatarSize)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.color.silver)
            .error(R.drawable.img_empty_avatar_100)
            .into(avatarImg)
    }

    fun updateFollowState(following: Boolean) {
        val followImg = findViewById<ImageView>(R.id.showtimeAvatarFollow)
        followImg.visibility = if (following) GONE else VISIBLE
    }
}
