/*
 * RecyclerView adapter that renders a home feed of banners and stream cards from a pluggable data
 * provider. Every item lookup goes through a SafeAccessHomeFeedsAdapterProvider, so the adapter
 * reports zero items until setDataProvider attaches a real provider. setData, mergeData and
 * setBanners each change the provider first and then notify RecyclerView. Creation and binding
 * both switch on the HomeFeed view-type constants. A click on a stream card is turned back into an
 * index in the provider's stream list before it is passed on, and click listeners are read at
 * click time, so they can be set at any point.
 */
package vn.soltavel.app.ui.main.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import vn.soltavel.app.R
import vn.soltavel.app.data.local.PersonalizeItemsCache
import vn.soltavel.app.data.local.PersonalizeItemsManager
import vn.soltavel.app.data.model.BannerData
import vn.soltavel.app.data.model.HonorIcon
import vn.soltavel.app.data.model.StreamData
import vn.soltavel.app.ui.widget.EntertainmentFeedLayout
import vn.soltavel.app.ui.widget.HomeFeedLayout
import vn.soltavel.app.ui.widget.ImageSliderAdapter
import vn.soltavel.app.ui.widget.ImageSliderLayout
import vn.soltavel.app.ui.widget.InfinitePagerAdapter
import vn.soltavel.app.ui.widget.SmallHomeFeedLayout
import vn.soltavel.app.utils.PlayStreamHelper
import vn.soltavel.app.utils.inflate

class HomeFeedsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once in init and never replaced; setDataProvider changes only its delegate.
     */
    private val dataProvider: GenericHomeFeedAdapterDataProvider.SafeAccessHomeFeedsAdapterProvider
    /**
     * Fetched once from the personalize cache singleton at construction and used to resolve a
     * stream's first honor icon ID.
     */
    private val honorResource: PersonalizeItemsCache.BonusResource<HonorIcon>

    /**
     * One listener shared by every banner holder. It reads sliderItemClickListener at click time,
     * so a listener set after holders exist still receives clicks.
     */
    private val sliderClickForwarder: ImageSliderAdapter.OnItemClickListener

    private var feedClickListener: FeedClickListener? = null
    private var sliderItemClickListener: ImageSliderAdapter.OnItemClickListener? = null

    init {
        dataProvider = GenericHomeFeedAdapterDataProvider.SafeAccessHomeFeedsAdapterProvider()
        honorResource = PersonalizeItemsManager.instance.cache.honorIconsResource
        sliderClickForwarder = ImageSliderAdapter.OnItemClickListener { data, position ->
            if (sliderItemClickListener != null) {
                sliderItemClickListener!!.onClick(data, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataProvider.getItemCount()
    }

    /**
     * Falls back to RecyclerView's default type 0 when the provider has no item here; 0 matches no
     * HomeFeed type, so onCreateViewHolder returns an EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataProvider.getItem(position)
        return item?.type ?: super.getItemViewType(position)
    }

    fun mergeData(list: List<StreamData>?) {
        // Null or empty input is ignored, and no notification is sent.
        if (!list.isNullOrEmpty()) {
            // The count is read before merging so the inserted range starts at the old end. For
            // example, 10 items before and 16 after notifies 6 inserts from position 10, which is
            // correct only if the merge appends.
            val oldCount = getItemCount()
            dataProvider.mergeStreamData(list)
            notifyItemRangeInserted(oldCount, getItemCount() - oldCount)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions for which the provider returns null are skipped.
        val item = dataProvider.getItem(position)
        if (item != null) {
            // Each cast matches because onCreateViewHolder built this holder from the same type
            // value that getItemViewType returned for this position.
            when (item.type) {
                HomeFeed.VIEW_TYPE_BANNER -> (holder as HomeFeedsAdapter.ListBannerViewHolder).bind(item as HomeFeed.Item.ListBanner)
                HomeFeed.VIEW_TYPE_ENTERTAINMENT_ITEM -> (holder as HomeFeedsAdapter.EntertainmentViewHolder).bind(item as HomeFeed.Item.Entertainment)
                HomeFeed.VIEW_TYPE_FEED_ITEM -> (holder as HomeFeedsAdapter.NormalFeedViewHolder).bind(item as HomeFeed.Item.NormalFeed)
                HomeFeed.VIEW_TYPE_SMALL_ITEM -> (holder as HomeFeedsAdapter.SmallFeedViewHolder).bind(item as HomeFeed.Item.SmallFeed)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            HomeFeed.VIEW_TYPE_BANNER -> {
                return ListBannerViewHolder(parent.inflate(R.layout.home_feeds_header_item_layout), sliderClickForwarder)
            }
            HomeFeed.VIEW_TYPE_ENTERTAINMENT_ITEM -> {
                return EntertainmentViewHolder(parent.inflate(R.layout.entertainment_feeds_item_layout))
            }
            HomeFeed.VIEW_TYPE_FEED_ITEM -> {
                return NormalFeedViewHolder(parent.inflate(R.layout.home_feeds_item_layout))
            }
            HomeFeed.VIEW_TYPE_SMALL_ITEM -> {
                return SmallFeedViewHolder(parent.inflate(R.layout.home_feeds_small_item_layout))
            }
            else -> {
                // Unknown types, including the 0 fallback, get a blank view, so holder creation
                // does not fail.
                return EmptyViewHolder(View(parent.context))
            }
        }
    }

    fun setBanners(list: List<BannerData>?) {
        // The index is read before setBannerData runs, so a removal notifies the position the
        // banner held before the change.
        val bannerIndex: Int = dataProvider.getBannerIndex()

        // Any other status, such as the wrapper's -1 when no provider is attached, sends no
        // notification.
        when (dataProvider.setBannerData(list)) {
            HOME_ADAPTER_BANNER_INSERTED -> {
                notifyItemInserted(bannerIndex)
            }
            HOME_ADAPTER_BANNER_CHANGED -> {
                notifyItemChanged(bannerIndex)
            }
            HOME_ADAPTER_BANNER_REMOVED -> {
                notifyItemRemoved(bannerIndex)
            }
        }
    }

    fun setData(list: List<StreamData>?) {
        dataProvider.setStreamData(list)
        // The whole list is replaced, so the entire data set is invalidated instead of a computed
        // range.
        notifyDataSetChanged()
    }

    /**
     * Sends no notification; RecyclerView sees the new provider's items only after a later update
     * such as setData.
     */
    fun setDataProvider(provider: GenericHomeFeedAdapterDataProvider) {
        dataProvider.setProvider(provider)
    }

    fun setFeedClickListener(feedClickListener: FeedClickListener) {
        this.feedClickListener = feedClickListener
    }

    fun setSliderItemClickListener(sliderItemClickListener: ImageSliderAdapter.OnItemClickListener) {
        this.sliderItemClickListener = sliderItemClickListener
    }


    /**
     * An inner class, so its click handler can reach the adapter's dataProvider.
     */
    private inner class EntertainmentViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * The last bound stream, used to find the clicked card's index in the provider's stream
         * list.
         */
        private var streamData: StreamData? = null

        init {
            itemView.setOnClickListener { v ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    dataProvider.getStreamList()?.let {
                        // Playback starts from the bound item's index in the full stream list;
                        // indexOf compares with equals and gives -1 when the item is no longer
                        // present.
                        PlayStreamHelper.playFromStreamData(v.context, it, it.indexOf(streamData))
                    }
                }
            }
        }

        fun bind(item: HomeFeed.Item.Entertainment) {
            // streamData is assigned even when null, so a click always uses the current binding
            // rather than a previous item.
            item.data.let {
                streamData = it
                it?.let { data ->
                    val entertainmentFeedLayout = itemView.findViewById<EntertainmentFeedLayout>(R.id.entertainment_feed_layout)

                    entertainmentFeedLayout.setTotalViews(data.streamScore)
                    // The same avatar URL is passed for both cover image arguments.
                    entertainmentFeedLayout.setDoubleCoverImage(data.avatar, data.avatar)
                }
            }

        }
    }

    private inner class NormalFeedViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * The last bound stream, used to find this card's index when it is clicked.
         */
        private var streamData: StreamData? = null

        init {
            itemView.setOnClickListener { v ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    dataProvider.getStreamList()?.let {
                        // Unlike the entertainment card, playback is left to feedClickListener;
                        // with no listener set, the click does nothing.
                        feedClickListener?.onFeedClick(it, it.indexOf(streamData))
                    }
                }
            }
        }

        fun bind(item: HomeFeed.Item.NormalFeed) {
            item.data.let {
                streamData = it

                it?.let { data ->
                    val homeFeedLayout = this.itemView.findViewById<HomeFeedLayout>(R.id.home_feed_layout)

                    homeFeedLayout.setFeedTitle(data.title)
                    homeFeedLayout.setLocation(data.location)
                    homeFeedLayout.setStreamScore(data.streamScore)
                    homeFeedLayout.setDisplayName(data.displayName)
                    homeFeedLayout.setShowVerifiedIcon(data.isVerified)
                    homeFeedLayout.setDoubleCoverImage(data.avatar, data.avatar)
                    homeFeedLayout.setLevel(data.level)
                    homeFeedLayout.setVip(data.vipPriority)
                    homeFeedLayout.setContentTags(data.streamerTags)

                    // Only the first honor icon ID is looked up, and only when the list is
                    // non-empty.
                    data.liveHonorIconIds.let { data ->
                        if (!data.isNullOrEmpty()) {
                            // A lookup that returns the HonorIcon.empty() placeholder is treated
                            // as missing, so setHonor runs only for a real resource.
                            honorResource.getPersonalizeResourceFrom(data[0])?.let { resource ->
                                (if (resource != HonorIcon.empty()) resource else null)?.let { honor ->
                                    homeFeedLayout.setHonor((honor as HonorIcon).fullHonorUrl)
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Blank holder for view types this adapter does not render.
     */
    private class EmptyViewHolder(itemView: View) : ViewHolder(itemView)

    /**
     * A nested class without access to adapter fields; it receives clicks only through the
     * forwarder passed in.
     */
    private class ListBannerViewHolder(itemView: View, itemClickListener: ImageSliderAdapter.OnItemClickListener) : ViewHolder(itemView) {

        /**
         * Starts with no data; each bind supplies the item's banner list.
         */
        private val sliderAdapter = ImageSliderAdapter(null)

        init {
            sliderAdapter.setItemClickListener(itemClickListener)
            // The slider adapter is wrapped and attached once here, so a rebind changes only the
            // data and not the pager setup.
            itemView.findViewById<ImageSliderLayout>(R.id.slider).setAdapter(InfinitePagerAdapter(sliderAdapter))
        }

        fun bind(listBanner: HomeFeed.Item.ListBanner) {
            sliderAdapter.setData(listBanner.data)
            // Indicator visibility is worked out again from the same list on every bind.
            itemView.findViewById<ImageSliderLayout>(R.id.slider).checkIfShowIndicator(listBanner.data)
        }
    }

    private inner class SmallFeedViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * The last bound stream, used to find this card's index when it is clicked.
         */
        private var streamData: StreamData? = null

        init {
            itemView.setOnClickListener { v ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    dataProvider.getStreamList()?.let {
                        feedClickListener?.onFeedClick(it, it.indexOf(streamData))
                    }
                }
            }
        }

        /**
         * Honor handling matches NormalFeedViewHolder, but only the title, score, honor, cover and
         * tags are set.
         */
        fun bind(item: HomeFeed.Item.SmallFeed) {
            item.data.let {
                streamData = it
                it?.let { data ->
                    itemView.findViewById<SmallHomeFeedLayout>(R.id.small_home_feed_layout).apply {
                        setFeedTitle(data.title)
                        setStreamScore(data.streamScore)

                        data.liveHonorIconIds.let { data ->
                            if (!data.isNullOrEmpty()) {
                                honorResource.getPersonalizeResourceFrom(data[0])?.let { resource ->
                                    (if (resource != HonorIcon.empty()) resource else null)?.let { honor ->
                                        setHonor((honor as HonorIcon).fullHonorUrl)
                                    }
                                }
                            }
                        }
                        setDoubleCoverImage(data.avatar, data.avatar)
                        setContentTags(data.streamerTags)
                    }
                }
            }
        }
    }

    /**
     * position is the card's index in streamList, or -1 when its stream is not found there.
     */
    interface FeedClickListener {
        fun onFeedClick(streamList: List<StreamData?>, position: Int)
    }

}

/**
 * Status codes returned by setBannerData and matched in setBanners; any other value leads to no
 * notification.
 */
private const val HOME_ADAPTER_BANNER_REMOVED     = 0
private const val HOME_ADAPTER_BANNER_INSERTED    = 1
private const val HOME_ADAPTER_BANNER_CHANGED     = 2
