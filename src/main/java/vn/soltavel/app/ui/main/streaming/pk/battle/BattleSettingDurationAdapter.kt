/*
 * RecyclerView adapter that lists PK battle durations in minutes and tracks one selected entry by
 * position. Clicking an item moves the selection, and getCurrentDuration lets the setting dialog
 * read the chosen value.
 */
package vn.soltavel.app.ui.main.streaming.pk.battle

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.pk_battle_setting_duration_item_layout.view.*
import vn.soltavel.app.R
import vn.soltavel.app.utils.inflate
import vn.soltavel.app.utils.rangeCheck

class BattleSettingDurationAdapter : RecyclerView.Adapter<BattleSettingDurationAdapter.DurationItemVH>() {

    private val durations: MutableList<Int> = mutableListOf(5, 10, 15, 20)

    /**
     * Position 0 starts selected, so the duration is 5 until the user clicks another item.
     */
    private var selectedPosition = 0

    override fun getItemCount(): Int = durations.size

    /**
     * selectedPosition is not reset here, so an empty or shorter list can leave it out of range.
     */
    fun setData(durationList: List<Int>) {
        durations.clear()
        if (durationList.isNotEmpty()) {
            durations.addAll(durationList)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns 0 when rangeCheck rejects selectedPosition, for example after setData with an empty
     * list.
     */
    fun getCurrentDuration(): Int =
        if (rangeCheck(durations, selectedPosition)) durations[selectedPosition] else 0

    override fun onBindViewHolder(holder: DurationItemVH, position: Int) {
        if (rangeCheck(durations, position)) {
            holder.bind(durations[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DurationItemVH =
        DurationItemVH(parent.inflate(R.layout.pk_battle_setting_duration_item_layout))

    private fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    inner class DurationItemVH(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(duration: Int) {
            with(itemView) {
                durationItem.text =
                    context.getString(R.string.pk_battle_duration_mins, duration)
                isSelected = selectedPosition == adapterPosition
            }
        }

        override fun onClick(view: View?) {
            if (view !== null) {
                val previous = selectedPosition
                selectedPosition = adapterPosition
                // The clicked view is marked directly instead of being rebound. Only the previous
                // item is rebound to clear its highlight, and clicking the item that is already
                // selected rebinds nothing.
                view.isSelected = true
                if (previous != selectedPosition) {
                    refreshItem(previous)
                }
            }
        }
    }
}
