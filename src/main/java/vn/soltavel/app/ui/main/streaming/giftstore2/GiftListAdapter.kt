/*
 * Shows store gifts in a RecyclerView, lets the user select one at a time, and reflects whether
 * each gift's animation has finished downloading. Taps go through internalSelectionListener, which
 * keeps a single selectedPosition, redraws the old and new rows and reports the chosen gift, or
 * null, to giftSelectedListener. Download callbacks are posted to mainHandler, matched to a row by
 * webp URL, and turned into either a full rebind or an Int payload that only moves that row's
 * progress bar. The shared loading flag is written by every row bind and, while true, blocks
 * selection changes.
 */
package vn.soltavel.app.ui.main.streaming.giftstore2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView

import vn.soltavel.app.R
import vn.soltavel.app.data.model.AnimatedGiftInfo
import vn.soltavel.app.data.model.GiftStoreItemData
import vn.soltavel.app.utils.AnimatedGiftRepository
import vn.soltavel.app.utils.DownloadStatusListener
import vn.soltavel.app.utils.NumberFormatUtils
import vn.soltavel.app.utils.StringUtils
import vn.soltavel.app.utils.image.downloader.AnimatedWebpGifts
import vn.soltavel.app.utils.inflate
import vn.soltavel.app.utils.rangeCheck

class GiftListAdapter : RecyclerView.Adapter<GiftListAdapter.GiftViewHolder>(), DownloadStatusListener<AnimatedGiftInfo> {

    private val gifts = mutableListOf<GiftStoreItemData>()
    /**
     * Adapter index of the one selected gift, or NO_POSITION when none; bindData compares it with
     * each holder's absoluteAdapterPosition to draw the highlight.
     */
    private var selectedPosition = NO_POSITION
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the state of the most recently bound row: true if that row's animation is known but
     * not yet downloaded, false otherwise.
     */
    private var loading = false
    var giftSelectedListener: ((GiftStoreItemData?) -> Unit)? = null

    /**
     * Toggles selection; example: with 3 selected, tapping 3 clears it, redraws row 3 and sends
     * null, while tapping 5 selects 5, redraws rows 3 and 5 and sends gifts[5].
     */
    private val internalSelectionListener: (position: Int) -> Unit = { position ->
        if(!loading) {
            val oldPosition = selectedPosition
            if(selectedPosition == position && selectedPosition != NO_POSITION) {
                // store gift info will be null since nothing is selected
                selectedPosition = NO_POSITION
                notifyItemChanged(oldPosition)
                giftSelectedListener?.invoke(null)
            } else {
                selectedPosition = position
                // Skips redrawing the old row when it was NO_POSITION or no longer fits the
                // current list.
                if(rangeCheck(gifts, oldPosition)) {
                    notifyItemChanged(oldPosition)
                }
                if(rangeCheck(gifts, selectedPosition)) {
                    notifyItemChanged(selectedPosition)
                    // pass actual gift data
                    giftSelectedListener?.invoke(gifts[selectedPosition])
                }
            }
        }
    }

    /**
     * Finds the first gift whose webpGiftUrl equals the download's URL; a null or empty URL
     * returns -1 so it never matches gifts that lack a URL.
     */
    private fun findGiftIndex(info: AnimatedGiftInfo): Int {
        val url = info.webpInfo.webpUrl
        return if (!url.isNullOrEmpty()) {
            gifts.indexOfFirst {
                it.webpGiftUrl == url
            }
        } else {
            -1
        }
    }

    /**
     * Only the first gift with this id is changed and redrawn; an unknown id does nothing.
     */
    fun increasingFreeCount(giftId: Int) {
        val index = gifts.indexOfFirst { giftId == it.giftId }
        if (rangeCheck(gifts, index)) {
            gifts[index].increaseFreeCount()
            notifyItemChanged(index)
        }
    }

    /**
     * Same lookup as increasingFreeCount, lowering the count of the first matching gift by the
     * given amount.
     */
    fun decreasingFreeCount(giftId: Int, decreasing: Int) {
        val index = gifts.indexOfFirst { giftId == it.giftId }
        if (rangeCheck(gifts, index)) {
            gifts[index].decreaseFreeCount(decreasing)
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

    /**
     * Replaces the whole list; null leaves the adapter empty.
     */
    fun setData(data: List<GiftStoreItemData>?) {
        gifts.clear()

        if (data != null) {
            gifts.addAll(data)
        }

        notifyDataSetChanged()
    }

    inner class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val placeholderView: View = view.findViewById(R.id.placeholder)
        private val thumbnailView: SimpleDraweeView = view.findViewById(R.id.giftThumbnail)
        private val tagImageView: ImageView = view.findViewById(R.id.imageTag)
        private val nameView: TextView = view.findViewById(R.id.giftName)
        private val freeCountView: TextView = view.findViewById(R.id.freeCount)
        private val costAmountView: TextView = view.findViewById(R.id.costAmount)
        private val costTypeIconView: ImageView = view.findViewById(R.id.costTypeIcon)
        private val progressBar: ProgressBar = view.findViewById(R.id.progressBar)

        init {
            itemView.setOnClickListener {
                // A holder that is not currently bound to an adapter position reports NO_POSITION,
                // so such clicks are ignored.
                if (absoluteAdapterPosition == NO_POSITION) {
                    return@setOnClickListener
                }

                // update selected item on click
                internalSelectionListener(absoluteAdapterPosition)
            }
        }

        /**
         * Restores full opacity and hides the progress bar, also clearing the adapter-wide loading
         * flag.
         */
        private fun showLoaded() {
            setContentAlpha(1.0f)

            loading = false
            progressBar.visibility = View.GONE
        }

        private fun setContentAlpha(alpha: Float) {
            thumbnailView.alpha = alpha
            nameView.alpha = alpha
            costAmountView.alpha = alpha
            costTypeIconView.alpha = alpha
        }

        /**
         * Dims the content to a quarter opacity and shows the progress bar, also setting the
         * adapter-wide loading flag.
         */
        private fun showLoading() {
            setContentAlpha(0.25f)

            loading = true
            progressBar.visibility = View.VISIBLE
        }

        private fun showFreeCount() {
            costAmountView.visibility = View.GONE
            costTypeIconView.visibility = View.GONE
            freeCountView.visibility = View.VISIBLE
        }

        private fun showCostPrice() {
            costAmountView.visibility = View.VISIBLE
            costTypeIconView.visibility = View.VISIBLE
            freeCountView.visibility = View.GONE
        }

        /**
         * Free gifts show the free label and remaining count in place of a price; paid gifts show
         * their name, the formatted price and a candy or diamond icon.
         */
        fun bindData(gift: GiftStoreItemData) {
            thumbnailView.setImageURI(gift.giftImage)
            if (gift.isFree) {
                showFreeCount()
                nameView.text = itemView.context.getString(R.string.gift_free)
                freeCountView.text = StringUtils.formatGiftFreeCount(gift.count)
            } else {
                showCostPrice()

                nameView.text = gift.giftName
                costAmountView.text = NumberFormatUtils.formatIntegerNumber(gift.priceByPriceUnit.toDouble())
                costTypeIconView.setImageResource(if (gift.isCandy) R.drawable.ic_candy else R.drawable.ic_diamond)
            }

            val downloadableItem = AnimatedGiftRepository.instance.getAnimatedGiftInfo(gift.giftId)
            // Only a gift the repository knows about whose animation is not yet downloaded is
            // drawn as loading; a gift with no entry is treated as loaded.
            if (downloadableItem != null && !downloadableItem.isDownloaded()) {
                showLoading()
            } else {
                showLoaded()
            }

            if (gift.tagIcon.isNullOrEmpty()) {
                tagImageView.visibility = View.GONE
            } else {
                tagImageView.visibility = View.VISIBLE
                Glide.with(tagImageView)
                    .load(gift.tagIcon)
                    .into(tagImageView)
            }

            // Selection is drawn through each view's selected state; the selected row plays its
            // animated thumbnail when webpInfo has a thumbnail URL, and stops playback when
            // webpInfo is null.
            val isGiftSelected = absoluteAdapterPosition == selectedPosition
            placeholderView.isSelected = isGiftSelected
            nameView.isSelected = isGiftSelected
            costAmountView.isSelected = isGiftSelected

            if(isGiftSelected) {
                gift.webpInfo?.let { info ->
                    val thumbnailUrl = info.thumbnailUrl
                    if(thumbnailUrl != null) AnimatedWebpGifts.playAuto(thumbnailView, thumbnailUrl)
                } ?: run {
                    AnimatedWebpGifts.stop(thumbnailView)
                }
            }
        }

        /**
         * Moves only the progress bar; reached through the payload bind when a download reports
         * progress.
         */
        fun bindProgress(progress: Int) {
            progressBar.progress = progress
        }
    }

    /**
     * Drops callbacks still queued on mainHandler so none of them notifies this adapter after it
     * is detached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        return GiftViewHolder(parent.inflate(R.layout.item_gift_list))
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.bindData(gifts[position])
    }

    /**
     * An Int first payload comes from onProgressUpdate and updates only the progress bar; other
     * payload types change nothing, and an empty payload list falls back to the full bind.
     */
    override fun onBindViewHolder(holder: GiftViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            when (val data = payloads[0]) {
                is Int -> {
                    holder.bindProgress(data)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Triggers a full rebind so the row reads its download state from the repository again.
     */
    override fun onFailure(item: AnimatedGiftInfo) {
        mainHandler.post {
            val index = findGiftIndex(item)
            if (index != -1) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * The percentage is passed as a payload so, for example, 40 sets that row's progress bar to 40
     * without reloading its image or text.
     */
    override fun onProgressUpdate(item: AnimatedGiftInfo, percentage: Int) {
        mainHandler.post {
            val index = findGiftIndex(item)
            if (index != -1) {
                notifyItemChanged(index, percentage)
            }
        }
    }

    /**
     * A full rebind lets the row see that its animation is now downloaded and show it as loaded.
     */
    override fun onSuccess(item: AnimatedGiftInfo) {
        mainHandler.post {
            val index = findGiftIndex(item)
            if (index != -1) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Reuses the toggle by tapping the selected row again, so it also does nothing while loading
     * is true.
     */
    fun deselectItem() {
        val currentSelectedPosition = selectedPosition
        if(currentSelectedPosition != NO_POSITION) {
            internalSelectionListener(currentSelectedPosition)
        }
    }
}
