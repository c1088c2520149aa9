/*
 * Defines what a home feed adapter asks of its data source: items by position, span sizes, and
 * banner and stream state. SafeAccessHomeFeedsAdapterProvider forwards each call to a delegate
 * that can be swapped through setProvider. While no delegate is set, queries return neutral
 * defaults (no items, no banner, span 2, index -1) and mutations do nothing. A caller can
 * therefore hold the wrapper from construction and attach the real provider later.
 */
package vn.soltavel.app.ui.main.home

import vn.soltavel.app.data.model.BannerData
import vn.soltavel.app.data.model.StreamData

interface GenericHomeFeedAdapterDataProvider {

    fun cleanUp()

    fun getBannerIndex(): Int

    fun getItem(position: Int): HomeFeed.Item<*>?

    fun getItemCount(): Int

    fun getItems(): List<HomeFeed.Item<*>>?

    fun getNonFeedCount(): Int

    fun getSpanSize(position: Int): Int

    fun getStreamList(): List<StreamData>?

    fun hasBanner(): Boolean

    fun hasShowtime(): Boolean

    fun mergeStreamData(data: List<StreamData>)

    /**
     * Returns a status code that the caller maps to an insert, change or remove notification.
     */
    fun setBannerData(list: List<BannerData>?): Int

    fun setStreamData(list: List<StreamData>?)


    class SafeAccessHomeFeedsAdapterProvider : GenericHomeFeedAdapterDataProvider {


        // Null until setProvider is called, and each override reads it at call time, so a swapped
        // delegate takes effect on the next call.
        private var provider: GenericHomeFeedAdapterDataProvider? = null


        override fun cleanUp() {
            provider?.cleanUp()
        }

        override fun getBannerIndex(): Int {
            return provider?.getBannerIndex() ?: -1
        }

        override fun getItem(position: Int): HomeFeed.Item<*>? {
            return provider?.getItem(position)
        }

        override fun getItemCount(): Int {
            return provider?.getItemCount() ?: 0
        }

        override fun getItems(): List<HomeFeed.Item<*>>? {
            return provider?.getItems()
        }

        override fun getNonFeedCount(): Int {
            return provider?.getNonFeedCount() ?: 0
        }

        override fun getSpanSize(position: Int): Int {
            // 2 equals HomeFeed.DEFAULT_SPAN_SIZE, so positions keep the default span while no
            // delegate is set.
            return provider?.getSpanSize(position) ?: 2
        }

        override fun getStreamList(): List<StreamData>? {
            return provider?.getStreamList()
        }

        override fun hasBanner(): Boolean {
            return provider?.hasBanner() ?: false
        }

        override fun hasShowtime(): Boolean {
            return provider?.hasShowtime() ?: false
        }

        override fun mergeStreamData(data: List<StreamData>) {
            provider?.mergeStreamData(data)
        }

        override fun setBannerData(list: List<BannerData>?): Int {
            // -1 matches none of the adapter's banner status codes (0, 1, 2), so setBanners sends
            // no notification while no delegate is set.
            return provider?.setBannerData(list) ?: -1
        }

        fun setProvider(provider: GenericHomeFeedAdapterDataProvider?) {
            this.provider = provider
        }

        override fun setStreamData(list: List<StreamData>?) {
            provider?.setStreamData(list)
        }

    }

}
