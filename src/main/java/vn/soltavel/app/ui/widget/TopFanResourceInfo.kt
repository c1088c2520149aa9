/*
 * Pairs a TopFan with a background color resource by rank: ranks 1 to 3 get their own colors, and
 * any other rank gets transparent.
 */
package vn.soltavel.app.ui.widget

import vn.soltavel.app.R
import vn.soltavel.app.data.model.TopFan

class TopFanResourceInfo internal constructor(val position: TopFan) {
    val backgroundColor: Int

    companion object {
        /**
         * Returns null unless TopFan.isInTop accepts the position.
         */
        fun makeInfo(topFan: TopFan): TopFanResourceInfo? {
            return if (TopFan.isInTop(topFan.position)) {
                TopFanResourceInfo(topFan)
            } else {
                null
            }
        }
    }

    init {
        backgroundColor = when (position.position) {
            1 -> R.color.fixed_top1_fan_bg
            2 -> R.color.fixed_top2_fan_bg
            3 -> R.color.fixed_top3_fan_bg
            else -> R.color.transparent
        }
    }
}
