/*
 * Shows game icons in a RecyclerView. setData replaces the backing list and redraws every row,
 * each holder loads its icon with Glide, and a tap on a row passes that row's game to
 * clickListener.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import vn.soltavel.app.R
import vn.soltavel.app.data.model.PlayCenterGameInfo
import vn.soltavel.app.utils.inflate

class PlayCenterGameAdapter : RecyclerView.Adapter<PlayCenterGameAdapter.GameInfoViewHolder>() {
    private val items = mutableListOf<PlayCenterGameInfo>()

    var clickListener: ((PlayCenterGameInfo) -> Unit)? = null

    inner class GameInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cover = itemView.findViewById<ImageView>(R.id.gameCover)

        init {
            itemView.setOnClickListener {
                val position = absoluteAdapterPosition
                // absoluteAdapterPosition is NO_POSITION while the holder has no adapter position,
                // such as during removal, so the tap is dropped instead of indexing items with -1.
                if (position != RecyclerView.NO_POSITION) {
                    clickListener?.invoke(items[position])
                }
            }
        }

        fun bindView(game: PlayCenterGameInfo) {
            // The silver color shows while the icon loads and stays if the load fails.
            Glide.with(cover.context)
                .load(game.icon)
                .placeholder(R.color.silver)
                .error(R.color.silver)
                .into(cover)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(list: List<PlayCenterGameInfo>?) {
        items.clear()
        // Null and empty input both leave the list with no rows.
        if (!list.isNullOrEmpty()) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GameInfoViewHolder, position: Int) {
        holder.bindView(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameInfoViewHolder {
        return GameInfoViewHolder(
            parent.inflate(
                R.layout.item_play_center_game
            )
        )
    }
}
