/*
 * Groups streamer events by mAppearPosition and keeps each group in source order; null or empty
 * input gives an empty map. For example, events at positions 2, 5, 2 become {2: [first, third], 5:
 * [second]}.
 */
package vn.soltavel.app.ui.main.streaming

import vn.soltavel.app.data.Transformer
import vn.soltavel.app.data.model.StreamerEvent

class StreamerEventTransformer : Transformer<List<StreamerEvent>?, Map<Int, List<StreamerEvent>>> {

    override fun transform(source: List<StreamerEvent>?): Map<Int, List<StreamerEvent>> {
        val map = HashMap<Int, MutableList<StreamerEvent>>()
        if (source.isNullOrEmpty()) return map

        source.forEach {
            map[it.mAppearPosition].let { list ->
                if (list == null) {
                    val newList = ArrayList<StreamerEvent>()
                    newList.add(it)
                    map[it.mAppearPosition] = newList
                } else {
                    list.add(it)
                }
            }
        }
        return map
    }
}
