/*
 * Shows the user's keys in a grid of columnCount columns, padding the last row with invisible
 * blank cells, and tracks one selected key by its position. A tap on a cell, or a call to
 * setSelectedPosition, goes through internalListener, which reports to keySelectedListener, stores
 * the new selectedPosition and rebinds the previous cell so it draws unselected.
 * currentKeySelected and getKeyByLevel read from the same items list that setData replaces.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import vn.soltavel.app.R
import vn.soltavel.app.data.model.lootbox.BoxKeyItemData
import vn.soltavel.app.utils.rangeCheck

class ListKeyAdapter(private val columnCount: Int) : RecyclerView.Adapter<ListKeyAdapter.ItemViewHolder>() {

    companion object {
        private const val KEY_NORMAL = 1
        private const val KEY_BLANK = 0
    }

    private var selectedPosition = RecyclerView.NO_POSITION

    private val items = mutableListOf<BoxKeyItemData>()

    var keySelectedListener: ((Int, BoxKeyItemData?) -> Unit)? = null

    val currentKeySelected: BoxKeyItemData?
        get() = if (rangeCheck(items, selectedPosition)) items[selectedPosition] else null

    private val internalListener: (Int, BoxKeyItemData?) -> Unit = { position, data ->
        keySelectedListener?.invoke(position, data)

        val oldSelectedPosition = selectedPosition
        selectedPosition = position
        if (oldSelectedPosition != RecyclerView.NO_POSITION && oldSelectedPosition != selectedPosition) {
            notifyItemChanged(oldSelectedPosition)
        }
    }

    // Pads the last row with blank cells so every row is full
    override fun getItemCount(): Int {
        // columnCount must be above zero. For example, 7 items in 3 columns leave 7 % 3 = 1, so 2
        // blanks are added for 9 cells, while 6 items need none.
        return items.size + if (items.size % columnCount != 0) (columnCount - items.size % columnCount) else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position >= items.size) KEY_BLANK
        else KEY_NORMAL
    }

    /**
     * Returns the first key whose boxKey level matches, or null when none does. Keys without a
     * boxKey never match.
     */
    fun getKeyByLevel(level: Int): BoxKeyItemData? {
        items.forEach { keyItem ->
            if (level == (keyItem.boxKey?.level)) {
                return keyItem
            }
        }
        return null
    }

    fun setData(data: List<BoxKeyItemData>?) {
        items.clear()
        if (!data.isNullOrEmpty()) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        if (position != selectedPosition) {
            // The rebind runs on a later layout pass, after internalListener below has stored the
            // new position, so the cell binds as selected. A position past the real items reports
            // null data.
            notifyItemChanged(position)
            val data = if (rangeCheck(items, position)) items[position] else null
            internalListener.invoke(position, data)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Blank padding cells are never bound, so their holders keep null keyData and ignore taps.
        if (rangeCheck(items, position)) {
            holder.bindView(items[position], position == selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val itemView: View = when (viewType) {
            KEY_NORMAL -> {
                inflater.inflate(R.layout.list_key_item_layout, parent, false)
            }
            else -> {
                // viewType == KEY_BLANK
                inflater.inflate(R.layout.list_key_item_layout, parent, false)
            }
        }

        // Inflating with the RecyclerView as the parent yields RecyclerView.LayoutParams, and this
        // cast relies on that.
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        // Each cell's width is an equal share of the parent minus the item's own margins. For
        // example, a 300px parent, 3 columns and 4px margins on each side give 92px.
        layoutParams.width = (parent.width / columnCount) - layoutParams.marginStart - layoutParams.marginEnd

        val holderView: View = when (viewType) {
            KEY_NORMAL -> itemView.apply { this.layoutParams = layoutParams }
            else -> View(parent.context).apply {
                this.layoutParams = layoutParams
                this.visibility = View.INVISIBLE
            }
        }
        return ItemViewHolder(holderView, internalListener)
    }

    class ItemViewHolder(itemView: View, listener: (Int, BoxKeyItemData?) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

        private var keyData: BoxKeyItemData? = null

        init {
            itemView.setOnClickListener {
                // Only bound key cells react. The tapped cell is marked selected right away, while
                // the old one is rebound through internalListener.
                if (keyData != null) {
                    listener(adapterPosition, keyData)
                    itemView.findViewById<KeyBoxItemLayout>(R.id.keyItemLayout).setKeySelected(true)
                }
            }
        }

        fun bindView(data: BoxKeyItemData?, selected: Boolean) {
            this.keyData = data
            if (data != null) {
                val keyItemLayout = itemView.findViewById<KeyBoxItemLayout>(R.id.keyItemLayout)
                keyItemLayout.setCount(data.quantity)
                val keyDetail = data.boxKey
                keyItemLayout.setKeyImage(keyDetail?.iconUrl)
                keyItemLayout.setKeySelected(selected)
            }
        }
    }
}
