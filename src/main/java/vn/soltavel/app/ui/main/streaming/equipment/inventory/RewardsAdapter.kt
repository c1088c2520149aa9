/*
 * Shows a horizontal list of box rewards, each with an icon and a short-formatted amount. The
 * dialog calls setData to replace the whole list when box details arrive. Each row binds its
 * reward by loading the icon URI and starting any animation it has.
 */
package vn.soltavel.app.ui.main.streaming.equipment.inventory

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import vn.soltavel.app.R
import vn.soltavel.app.data.model.BoxReward
import vn.soltavel.app.utils.NumberUtils
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.inflate

class RewardsAdapter : RecyclerView.Adapter<RewardsAdapter.ViewHolder>() {

    private val rewards = mutableListOf<BoxReward>()

    override fun getItemCount() = rewards.size

    /**
     * A null list clears the adapter. notifyDataSetChanged then rebinds every row, because no
     * per-item change is tracked.
     */
    fun setData(list: List<BoxReward>?) {
        rewards.clear()
        if (list != null) {
            rewards.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(rewards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(parent.inflate(R.layout.item_inventory_list))

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var countView = view.findViewById<TextView>(R.id.tvCount)
        private val iconView = view.findViewById<SimpleDraweeView>(R.id.ivItem)

        // The icon is set before playAnimationAuto is called on the same URI; the amount is
        // shortened by NumberUtils.formatToShortNumber.
        fun bindData(reward: BoxReward) {
            iconView.setImageURI(reward.icon)
            FrescoUtils.playAnimationAuto(iconView, reward.icon)
            countView.text =
                NumberUtils.formatToShortNumber(reward.amount)
        }
    }

}
