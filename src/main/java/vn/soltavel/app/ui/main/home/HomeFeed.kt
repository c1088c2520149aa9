/*
 * Holds the view-type and span-size constants and the sealed item types that make up a home feed
 * list. Each item subclass fixes its view type and span size at construction. An adapter can then
 * switch on type, and a grid can read spanSize directly.
 */
package vn.soltavel.app.ui.main.home

import vn.soltavel.app.data.model.BannerData
import vn.soltavel.app.data.model.StreamData

object HomeFeed {


    const val DEFAULT_SPAN_SIZE = 2

    const val SPECIAL_SPAN_SIZE = 1

    const val VIEW_TYPE_BANNER = 2

    const val VIEW_TYPE_ENTERTAINMENT_ITEM = 1

    const val VIEW_TYPE_FEED_ITEM = 4
    const val VIEW_TYPE_SMALL_ITEM = 3

    /**
     * data is mutable, while type and spanSize are fixed per subclass; SmallFeed is the only item
     * that uses span 1.
     */
    sealed class Item<T>(var data: T?, val type: Int, val spanSize: Int) {


        class Entertainment(data: StreamData?) : Item<StreamData>(data, VIEW_TYPE_ENTERTAINMENT_ITEM, DEFAULT_SPAN_SIZE)

        class ListBanner(list: List<BannerData>?) : Item<List<BannerData>>(list, VIEW_TYPE_BANNER, DEFAULT_SPAN_SIZE)

        class NormalFeed(data: StreamData?) : Item<StreamData>(data, VIEW_TYPE_FEED_ITEM, DEFAULT_SPAN_SIZE)

        class SmallFeed(data: StreamData?) : Item<StreamData>(data, VIEW_TYPE_SMALL_ITEM, SPECIAL_SPAN_SIZE)
    }

}
