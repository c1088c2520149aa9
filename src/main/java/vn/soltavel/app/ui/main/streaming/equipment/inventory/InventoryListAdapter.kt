/*
 * Lists inventory items in a RecyclerView, showing each one as an icon with its amount. setData
 * replaces the adapter's own copy of the list and redraws every row. Each holder's click looks up
 * the item at its current position in that copy and hands it to inventorySelectedListener.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import vn.soltavel.app.R
import vn.soltavel.app.data.model.InventoryItem
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.inflate

class InventoryListAdapter : RecyclerView.Adapter<InventoryListAdapter.InventoryViewHolder>() {

    /**
     * Optional; while it is null, taps on a row do nothing.
     */
    var inventorySelectedListener: ((InventoryItem) -> Unit)? = null
    /**
     * The adapter's own copy: setData copies the elements in, so later changes to the caller's
     * list are not seen here.
     */
    private val inventories = mutableListOf<InventoryItem>()

    override fun getItemCount() = inventories.size

    /**
     * Null only clears the list; every call redraws all rows because nothing is diffed.
     */
    fun setData(list: List<InventoryItem>?) {
        inventories.clear()
        list?.also {
            inventories.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InventoryViewHolder, position: Int) {
        holder.bindData(inventories[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InventoryViewHolder(parent.inflate(R.layout.item_inventory_list))

    inner class InventoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon = view.findViewById<SimpleDraweeView>(R.id.ivItem)
        private var countView = view.findViewById<TextView>(R.id.count)

        init {
            // The listener is attached once per holder, and the position is read at click time
            // because the holder is rebound to other items.
            itemView.setOnClickListener {
                // NO_POSITION while the holder's item is being removed or laid out; indexing with
                // it would fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                inventorySelectedListener?.invoke(inventories[adapterPosition])
            }
        }

        fun bindData(inventoryItem: InventoryItem) {
            icon.setImageURI(inventoryItem.icon)
            // The same URI goes to FrescoUtils so that animated icons play.
            FrescoUtils.playAnimationAuto(icon, inventoryItem.icon)
            countView.text = "${inventoryItem.amount}"
        }
    }
}
