/*
 * A process-wide map of chat backgrounds by item id, which setData replaces as a whole. Lookups of
 * unknown ids return one shared empty background instead of null. If setData gets duplicate item
 * ids, the last one wins.
 */
package vn.soltavel.app.data.local

import vn.soltavel.app.data.model.ChatBackground

class ChatBackgroundCache {

    companion object {
        @JvmStatic
        val instance = ChatBackgroundCache()
    }

    private val emptyBackground = ChatBackground.empty()

    /** Chat backgrounds keyed by their item id. */
    private val backgrounds = hashMapOf<Int, ChatBackground>()

    @Synchronized
    fun hasChatBackground(itemId: Int): Boolean {
        return backgrounds.containsKey(itemId)
    }

    fun getChatBackgroundFrom(itemId: Int): ChatBackground {
        return if (hasChatBackground(itemId)) {
            backgrounds[itemId] ?: emptyBackground
        } else {
            emptyBackground
        }
    }

    @Synchronized
    fun setData(data: List<ChatBackground>) {
        backgrounds.clear()
        data.forEach {
            backgrounds[it.itemId] = it
        }
    }

}
