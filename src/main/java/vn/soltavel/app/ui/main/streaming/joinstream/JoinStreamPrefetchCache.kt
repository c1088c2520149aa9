/*
 * Process-wide cache of join-stream effect data keyed by an integer and reached through
 * getInstance(). Adding keeps the first value stored for a key. Updating only replaces a key that
 * already exists. Lookups return null for absent keys.
 */
package vn.soltavel.app.ui.main.streaming.joinstream

import java.util.concurrent.ConcurrentHashMap
import vn.soltavel.app.data.model.LiveJoinStreamEffectData2

class JoinStreamPrefetchCache {

    companion object {

        private val instance = JoinStreamPrefetchCache()

        @JvmStatic
        fun getInstance() = instance
    }

    private val prefetchDataMap: ConcurrentHashMap<Int, LiveJoinStreamEffectData2> =
        ConcurrentHashMap()

    fun addJoinStreamPrefetchData(key: Int, data: LiveJoinStreamEffectData2) {
        // A duplicate key is ignored, so the first stored data wins.
        if (hasJoinStreamPrefetchData(key)) return
        prefetchDataMap[key] = data
    }

    fun clearJoinStreamPrefetch() {
        prefetchDataMap.clear()
    }

    fun getJoinStreamPrefetchData(key: Int): LiveJoinStreamEffectData2? {
        return if (hasJoinStreamPrefetchData(key)) {
            prefetchDataMap[key]
        } else null
    }

    fun hasJoinStreamPrefetchData(key: Int): Boolean {
        // This instance lock is also held by removeJoinStreamPrefetchDataBy, so a containment
        // check waits while a scan by user runs.
        synchronized(this) {
            return prefetchDataMap.containsKey(key)
        }
    }

    fun removeJoinStreamPrefetchData(key: Int) {
        prefetchDataMap.remove(key)
    }

    fun removeJoinStreamPrefetchDataBy(userId: Int) {
        synchronized(this) {
            // Only the first entry whose userId matches is handled. The removal key is that
            // entry's equipment itemId, not the map key the entry was found under.
            for (entry in prefetchDataMap.entries) {
                val data = entry.value
                val itemId = data.equipment.itemId
                if (data.userId == userId) {
                    removeJoinStreamPrefetchData(itemId)
                    return
                }
            }
        }
    }

    fun updateJoinStreamPrefetchData(key: Int, updatedData: LiveJoinStreamEffectData2) {
        if (hasJoinStreamPrefetchData(key)) {
            prefetchDataMap[key] = updatedData
        }
    }
}
