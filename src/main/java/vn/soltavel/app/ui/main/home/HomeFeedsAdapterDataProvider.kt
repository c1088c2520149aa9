/*
 * Turns an ordered stream list into the typed rows of a home feed grid and keeps an optional
 * banner row in step with them. setStreamData clears and rebuilds everything. First
 * computeFeedRanges decides whether the first stream is the configured entertainment channel and
 * which streams become small feeds, then buildItems lays out the rows and puts the banner back.
 * setBannerData edits the built list in place and returns a NOTIFY_ code telling the caller which
 * adapter notification to send. The banner and showtime flags feed getBannerIndex, so both must
 * match the current list before a banner is inserted or removed.
 */
package vn.soltavel.app.ui.main.home

import vn.soltavel.app.data.local.prefs.ApplicationConfigs
import vn.soltavel.app.data.model.BannerData
import vn.soltavel.app.data.model.EntertainmentChannel
import vn.soltavel.app.data.model.StreamData
import vn.soltavel.app.ui.widget.CollectionMergers
import vn.soltavel.app.utils.rangeCheck

open class HomeFeedsAdapterDataProvider : GenericHomeFeedAdapterDataProvider {

    companion object {
        /**
         * Return codes of setBannerData, used by the caller to choose the adapter notification.
         */
        const val NOTIFY_CHANGED = 2
        const val NOTIFY_REMOVE = 0
        const val NOTIFY_INSERT = 1

        /**
         * Small feeds are built only when at least this many subscribed streams exist, and then
         * exactly this many are built.
         */
        const val DEFAULT_SPECIAL_ITEM_COUNT = 16
        /**
         * Row where the banner goes when small feeds are shown and there is no entertainment row.
         */
        const val DEFAULT_TOP_SPECIAL_ITEM_COUNT = 4
    }

    private var smallFeedStart = 0
    private var smallFeedEnd = 0
    private var showtime = false
    private var banner = false

    private val items = mutableListOf<HomeFeed.Item<*>>()
    private val banners = mutableListOf<BannerData>()
    private val streams = mutableListOf<StreamData>()
    /**
     * Read once at construction, so this instance does not see later config changes.
     */
    private val entertainmentChannel: EntertainmentChannel?

    init {
        entertainmentChannel = ApplicationConfigs.getConfigs().entertainmentChannel
    }

    /**
     * Equals items.size: the entertainment row reuses streams[0], so only the banner adds an extra
     * row.
     */
    override fun getItemCount(): Int = streams.size + if (banner) 1 else 0

    override fun getNonFeedCount(): Int = (if (banner) 1 else 0) + (if (showtime) 1 else 0)

    override fun getStreamList(): MutableList<StreamData> = streams

    /**
     * Example: 20 streams with no entertainment row and a banner give 21 - 1 = 20 >= 16, so index
     * 4; with 10 streams the index is 0. Subtracting the non-feed count gives the same value
     * before and after the banner flag flips.
     */
    override fun getBannerIndex(): Int {
        // Banner will be at index 1 if there is a Showtime channel, otherwise it will be at index 4,
        // provided that the number of subscribed feeds is at least 16, else at index 0
        return if (showtime) 1 else if (getItemCount() - getNonFeedCount() >= DEFAULT_SPECIAL_ITEM_COUNT)
            DEFAULT_TOP_SPECIAL_ITEM_COUNT else 0
    }

    override fun getItem(position: Int): HomeFeed.Item<*>? {
        return if (rangeCheck(items, position)) items[position] else null
    }

    override fun getSpanSize(position: Int): Int {
        // Positions outside the list fall back to a span of 2.
        return if (rangeCheck(items, position)) items[position].spanSize else 2
    }

    override fun getItems(): MutableList<HomeFeed.Item<*>> = items

    override fun hasBanner(): Boolean = banner

    override fun cleanUp() {
        items.clear()
        streams.clear()
        banners.clear()

        smallFeedStart = 0
        smallFeedEnd = 0
        banner = false
        showtime = false
    }

    override fun hasShowtime(): Boolean = showtime

    /**
     * Empty input clears showtime but leaves the range fields as they were, which buildItems
     * ignores because streams is then empty. A banner row survives the rebuild because buildItems
     * re-inserts it from banners.
     */
    override fun setStreamData(data: List<StreamData>?) {
        streams.clear()
        items.clear()
        if (data != null && data.isNotEmpty()) {
            streams.addAll(data)
            // Must compute the range before building items
            computeFeedRanges()
        } else {
            showtime = false
        }
        buildItems()
    }

    override fun mergeStreamData(data: List<StreamData>) {
        // The merged result goes through setStreamData, so every merge rebuilds all rows from
        // scratch.
        setStreamData(CollectionMergers.STREAM_FEEDS_MERGER.merge(streams, data))
    }

    /**
     * The affected row is always the one at getBannerIndex().
     */
    override fun setBannerData(data: List<BannerData>?): Int {
        banners.clear()
        if (data != null && data.isNotEmpty()) {
            banners.addAll(data)
            // If current banner is already in the list, then just modify the underlying data
            return if (banner) {
                // With a banner already present, the row at the banner index is cast to ListBanner
                // and only its data is replaced, so the row keeps its position.
                val itm = (items[getBannerIndex()] as HomeFeed.Item.ListBanner)
                itm.data = data
                NOTIFY_CHANGED
            } else {
                // Insert banner into the list
                items.add(getBannerIndex(), HomeFeed.Item.ListBanner(data))
                // The index used just above was computed while banner was still false, which gives
                // the same value as afterwards.
                banner = true
                NOTIFY_INSERT
            }
        } else {
            if (banner) {
                // The index is computed with the flag still set, the same state in which the row
                // was placed.
                items.removeAt(getBannerIndex())
            }
            banner = false
            return NOTIFY_REMOVE
        }
    }

    /**
     * Example: 20 streams whose first matches the entertainment channel give start 1 and 19
     * subscribed streams, so end 17. Streams 1 to 16 become small feeds and 17 to 19 normal feeds.
     * With fewer than 16 subscribed streams, start equals end and no small feeds are built.
     */
    private fun computeFeedRanges() {
        if (streams.isNotEmpty()) {
            val streamId = streams[0].streamId
            if (entertainmentChannel != null && streamId == entertainmentChannel.streamId) {
                showtime = true
                smallFeedStart = 1
            } else {
                showtime = false
                smallFeedStart = 0
            }

            val subscribedCount = streams.size - if (showtime) 1 else 0
            if (subscribedCount >= DEFAULT_SPECIAL_ITEM_COUNT) {
                smallFeedEnd = smallFeedStart + DEFAULT_SPECIAL_ITEM_COUNT
            } else {
                smallFeedEnd = smallFeedStart
            }
        }
    }

    /**
     * Appends to items without clearing it, so the caller must clear it first, as setStreamData
     * does.
     */
    private fun buildItems() {
        // Add Showtime if available
        if (streams.isNotEmpty()) {
            if (showtime) {
                items.add(HomeFeed.Item.Entertainment(streams[0]))
            }

            // Add special subscribed feeds
            for (i in smallFeedStart until smallFeedEnd) {
                items.add(HomeFeed.Item.SmallFeed(streams[i]))
            }

            // Add normal subscribed feeds
            for (i in smallFeedEnd until streams.size) {
                items.add(HomeFeed.Item.NormalFeed(streams[i]))
            }
        }

        // Inserted last, so its index counts only the feed rows already in place.
        if (banner) {
            items.add(getBannerIndex(), HomeFeed.Item.ListBanner(banners))
        }
    }
}
