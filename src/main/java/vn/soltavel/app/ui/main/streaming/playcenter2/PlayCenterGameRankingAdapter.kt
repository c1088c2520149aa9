/*
 * Renders at most ten ranking rows. setData keeps only the first ten entries and redraws the list,
 * and each ViewHolder fills name, ID, score, level badge, rank and avatar from one
 * PlayCenterGameRanking. A rank of 3 or less shows an icon from ResourceUtils, and any higher rank
 * shows its number as text.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import vn.soltavel.app.R
import vn.soltavel.app.data.model.PlayCenterGameRanking
import vn.soltavel.app.utils.CoverUtils
import vn.soltavel.app.utils.NumberFormatUtils
import vn.soltavel.app.utils.ResourceUtils
import vn.soltavel.app.utils.inflate

class PlayCenterGameRankingAdapter : RecyclerView.Adapter<PlayCenterGameRankingAdapter.ViewHolder>() {
    private val items = mutableListOf<PlayCenterGameRanking>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rootView = itemView
        private val rankText = itemView.findViewById<TextView>(R.id.rank)
        private val rankIcon = itemView.findViewById<ImageView>(R.id.rankIcon)
        private val avatar = itemView.findViewById<ImageView>(R.id.avatar)
        private val displayName = itemView.findViewById<TextView>(R.id.displayName)
        private val level = itemView.findViewById<TextView>(R.id.level)
        private val userId = itemView.findViewById<TextView>(R.id.userId)
        private val totalCoin = itemView.findViewById<TextView>(R.id.totalCoin)

        private fun bindLevel(avatarLevel: Int) {
            // The badge background is picked from the level through
            // ResourceUtils.getChatGroupLevel, so the text and colour always come from the same
            // value.
            level.text = "Lv$avatarLevel"
            level.background = ResourceUtils.getDrawable(ResourceUtils.getChatGroupLevel(avatarLevel))
        }

        private fun bindRank(rank: Int) {
            // Both views are set on every bind because holders are recycled; a row that last
            // showed an icon must hide it again when it is reused for rank 4 or more.
            when {
                // Any rank of 3 or less, including zero or a negative value, takes the icon
                // branch.
                rank <= 3 -> {
                    rankText.visibility = View.GONE
                    rankIcon.visibility = View.VISIBLE
                    val rankIconId = ResourceUtils.getPlayCenterRankingResource(rank)
                    rankIcon.setImageResource(rankIconId)
                }
                else -> {
                    rankText.visibility = View.VISIBLE
                    rankIcon.visibility = View.GONE
                    rankText.text = rank.toString()
                }
            }
        }

        private fun bindScore(score: Int) {
            totalCoin.text = "+" + NumberFormatUtils.formatIntegerNumber(score.toDouble())
        }

        fun bindView(data: PlayCenterGameRanking) {
            displayName.text = data.profile.displayName
            userId.text = "ID " + data.profile.userId
            bindScore(data.score)
            bindLevel(data.profile.level)
            bindRank(data.rank)

            // A null URL from CoverUtils and a failed load both end on img_empty_avatar_200;
            // silver shows only while loading.
            Glide.with(avatar.context)
                .load(CoverUtils.getAvatarUrl(data.profile))
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_200)
                .fallback(R.drawable.img_empty_avatar_200)
                .into(avatar)
        }

        // Returns the row's root view, the same object as itemView.
        fun getItemView(): View {
            return rootView
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<PlayCenterGameRanking>?) {
        items.clear()
        if (list != null) {
            when {
                // A list of 25 entries is cut to positions 0 to 9. Ten or fewer are kept whole,
                // and null leaves the list empty.
                list.size <= 10 -> {
                    items.addAll(list)
                }
                else -> {
                    // subList is only a view of the caller's list, but addAll copies its elements
                    // into items at once.
                    items.addAll(list.subList(0, 10))
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_play_center_ranking))
    }
}
