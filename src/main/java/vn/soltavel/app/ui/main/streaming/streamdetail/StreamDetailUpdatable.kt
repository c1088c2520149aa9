/*
 * Accepts star, rose and rank values for one stream detail page.
 */
package vn.soltavel.app.ui.main.streaming.streamdetail

interface StreamDetailUpdatable {
    fun updateStar(count: Long)
    fun updateRose(count: Long)
    fun updateRank(rank: Int)
}
