/*
 * Shows a row of three FixedTopFanItem views for top fan positions 1 to 3. The items are created
 * once in init and kept by their TopFan key, while users maps each position to the user currently
 * shown there. setTopFanInfo stores the user and loads their avatar. Tapping a filled position
 * posts event 26 with that user's id, and reset returns every filled slot to the empty avatar.
 */
package vn.soltavel.app.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

import vn.soltavel.app.data.model.TopFan
import vn.soltavel.app.event.EventDispatcher
import vn.soltavel.app.socket.connction.protobuf.ZLive
import vn.soltavel.app.utils.dp

class FixedTopFanLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * LinkedHashMap keeps positions in insertion order, which is 1, 2, 3 for items.
     */
    private val items: MutableMap<TopFan, FixedTopFanItem>
    private val users: MutableMap<TopFan, ZLive.ZUser>

    init {
        items = LinkedHashMap()
        users = LinkedHashMap()
        val sizePx = context.dp(24f)
        for (position in 1..3) {
            val topFan = TopFan.valueOf(position)
            val item = FixedTopFanItem(context).also {
                it.layoutParams = LinearLayoutCompat.LayoutParams(sizePx, sizePx).also { params ->
                    params.marginEnd = context.dp(4f)
                }
                it.setTopFanResourceInfo(TopFanResourceInfo.makeInfo(topFan))
                items[topFan] = it
            }
            addView(item)
            item.setOnClickListener {
                // The position is captured per item, so each click looks up its own slot at tap
                // time.
                postTopFanClick(position)
            }
        }
    }

    private fun setAvatarAt(position: Int, url: String?) {
        items[TopFan.valueOf(position)]?.setAvatar(url)
    }

    private fun postTopFanClick(position: Int) {
        // With no user stored for the position, the click does nothing.
        users[TopFan.valueOf(position)]?.run {
            EventDispatcher.getInstance().post(26, this.id)
        }
    }

    fun reset() {
        // Only positions holding a user are reset, each to the empty-avatar image; the ring colors
        // stay.
        users
            .keys
            .forEach { setAvatarAt(it.position, null) }
        users.clear()
    }

    fun setTopFanInfo(topFanPosition: Int, info: ZLive.ZUser) {
        // Setting a position again replaces the stored user and reloads the avatar.
        users[TopFan.valueOf(topFanPosition)] = info
        setAvatarAt(topFanPosition, info.avatar)
    }
}
