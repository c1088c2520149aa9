/*
 * Callback that receives the entrance effect of a viewer joining a stream.
 */
package vn.soltavel.app.ui.main.streaming.entranceeffect

import vn.soltavel.app.data.model.LiveJoinStreamEffectData2

interface EntranceEffectListener {
    fun onViewerJoinStreamEffect(liveJoinStreamEffect: LiveJoinStreamEffectData2)
}
