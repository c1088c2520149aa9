/*
 * Feeds a RecyclerView with loot-box rows: setData replaces the list, appendData adds a page at
 * the end, and openBoxSuccess drops one opened box with a removal notification. Each holder binds
 * a box into its LootBoxItemLayout and reports taps on boxes whose status is "NEW" through
 * boxClickListener.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import vn.soltavel.app.R
import vn.soltavel.app.data.model.lootbox.LootBoxItemData
import vn.soltavel.app.utils.inflate
import vn.soltavel.app.utils.rangeCheck

class ListBoxAdapter : RecyclerView.Adapter<ListBoxAdapter.ItemViewHolder>() {

    private val items = mutableListOf<LootBoxItemData>()

    var boxClickListener: ((Int, LootBoxItemData) -> Unit)? = null

    /**
     * Holders receive this fixed lambda, which reads boxClickListener at tap time, so the listener
     * can be set or replaced after holders exist.
     */
    private val internalListener: (Int, LootBoxItemData) -> Unit = { position, keyItemData ->
        boxClickListener?.invoke(position, keyItemData)
    }

    fun appendData(data: List<LootBoxItemData>?) {
        // The old size is captured before adding, so 10 items plus a page of 5 notify positions 10
        // to 14. A null or empty page changes nothing and notifies nothing.
        val start = itemCount
        if (!data.isNullOrEmpty()) {
            items.addAll(data)
            notifyItemRangeInserted(start, data.size)
        }
    }

    override fun getItemCount(): Int = items.size

    fun openBoxSuccess(position: Int) {
        // Positions that rangeCheck rejects are ignored, so the list and the notifications stay
        // unchanged.
        if (rangeCheck(items, position)) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun setData(data: List<LootBoxItemData>?) {
        items.clear()
        if (!data.isNullOrEmpty()) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (rangeCheck(items, position)) {
            holder.bindView(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.inflate(R.layout.list_box_item_layout), internalListener)
    }

    class ItemViewHolder(itemView: View, listener: (Int, LootBoxItemData) -> Unit) : RecyclerView.ViewHolder(itemView) {

        private var itemData: LootBoxItemData? = null

        init {
            itemView.setOnClickListener {
                val item = itemData
                if (item != null && item.status == "NEW") {
                    // adapterPosition is read at click time, so it accounts for rows removed by
                    // openBoxSuccess since this holder was bound.
                    listener(adapterPosition, item)
                }
            }
        }

        /**
         * A null item only clears the stored item, which also stops this row's taps from reaching
         * the listener.
         */
        fun bindView(data: LootBoxItemData?) {
            this.itemData = data
            if (data != null) {
                val boxLevelDetail = data.detail
                val boxItemLayout: LootBoxItemLayout = itemView.findViewById(R.id.boxItemLayout)
                // A box without detail hides the row's box views so nothing from a previous bind shows.
                boxItemLayout.visibility = if (boxLevelDetail != null) View.VISIBLE else View.INVISIBLE
                if (boxLevelDetail != null) {
                    boxItemLayout.setExpireTime(data.expiryTime)
                    boxItemLayout.setBoxImage(boxLevelDetail.avatar)
                    boxItemLayout.setStatus(data.status)
                }
            }
        }
    }
}
