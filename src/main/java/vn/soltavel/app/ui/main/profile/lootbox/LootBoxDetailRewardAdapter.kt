/*
 * Lists the reward icons of a loot box: setData replaces the list and triggers a full refresh, and
 * each holder loads its reward icon with Glide. The holder is an inner class so it can read the
 * adapter's imageSize, a pixel size read once from a dimension resource when the adapter is built.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import vn.soltavel.app.GlideApp
import vn.soltavel.app.R
import vn.soltavel.app.data.model.lootbox.LootBoxRewardItemData
import vn.soltavel.app.utils.appResources
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.inflate
import vn.soltavel.app.utils.rangeCheck

class LootBoxDetailRewardAdapter : RecyclerView.Adapter<LootBoxDetailRewardAdapter.ItemViewHolder>() {

    private val items = mutableListOf<LootBoxRewardItemData>()

    private val imageSize: Int = appResources()
        .getDimensionPixelSize(R.dimen.loot_box_list_reward_item_image_size)

    override fun getItemCount(): Int = items.size

    fun setData(data: List<LootBoxRewardItemData>?) {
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
        return ItemViewHolder(parent.inflate(R.layout.loot_box_list_reward_item_layout))
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            val img = itemView.findViewById<ImageView>(R.id.rewardImage)
            // Elevation is set once per holder when it is created, as 3dp converted to pixels, and
            // not again on each bind.
            ViewCompat.setElevation(img, itemView.context.dp(3f).toFloat())
        }

        fun bindView(item: LootBoxRewardItemData) {
            // The load is sized to imageSize and caches the resized resource on disk, so rebinding
            // the same icon can skip decoding the original.
            GlideApp.with(itemView.context)
                .load(item.reward?.iconUrl)
                .override(imageSize)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(itemView.findViewById<ImageView>(R.id.rewardImage))
        }
    }
}
