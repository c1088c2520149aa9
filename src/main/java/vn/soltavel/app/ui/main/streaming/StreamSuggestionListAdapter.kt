/*
 * Shows suggested streams as avatar tiles and reports taps to a listener that the caller sets.
 * setData replaces the whole backing list and redraws every item. Each view holder looks up its
 * stream in suggestList at click time, using its current adapter position.
 */
package vn.soltavel.app.ui.main.streaming

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import vn.soltavel.app.GlideApp
import vn.soltavel.app.R
import vn.soltavel.app.data.model.StreamData
import vn.soltavel.app.utils.inflate

class StreamSuggestionListAdapter :
    RecyclerView.Adapter<StreamSuggestionListAdapter.ItemVH>() {

    /**
     * Optional; taps are ignored until setOnSuggestStreamClickListener is called.
     */
    private var listener: LiveViewOnClick.OnSuggestStreamClickListener? = null
    private val suggestList = ArrayList<StreamData>()

    inner class ItemVH(itemView: View): RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // NO_POSITION is -1. It occurs when the item was removed or the data reset before
                // layout finished, and indexing with it would throw.
                if (RecyclerView.NO_POSITION != adapterPosition) {
                    listener?.onSuggestStreamClick(suggestList[adapterPosition])
                }
            }
        }

        fun bindView(data: StreamData) {
            // The silver color fills the tile while loading, and a failed load shows the empty
            // avatar image.
            GlideApp.with(itemView)
                .load(data.avatar)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_200)
                .into(itemView.findViewById(R.id.suggest_image) as ImageView)
        }
    }

    companion object {
        const val DEFAULT_NUM_OF_SUGGEST_FEEDS = 4
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<StreamData>?) {
        // Clearing first means null or empty input leaves the list empty rather than keeping the
        // old items.
        suggestList.clear()
        if (!data.isNullOrEmpty()) {
            suggestList.addAll(data)
        }
        notifyDataSetChanged()
    }

    fun setOnSuggestStreamClickListener(listener: LiveViewOnClick.OnSuggestStreamClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = suggestList.size

    override fun onBindViewHolder(holder: ItemVH, position: Int) = holder.bindView(suggestList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH =
        ItemVH(parent.inflate(R.layout.live_ended_suggest_list_item_layout))
}
