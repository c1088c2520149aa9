/*
 * Lists ranked users for one ranking type. Each row shows the rank number, name, level badge, a
 * total with a type-specific icon, follow state, live marker, honor icons and avatar. The owner
 * fills the list through setData and handles row taps and follow taps through the two callbacks.
 * When a follow change succeeds, the owner calls updateFollowStatus to redraw the affected rows.
 * Each row holds its own TopRankHonorAdapter for a nested horizontal list.
 */
package vn.soltavel.app.ui.main.profile.toprank2

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vn.soltavel.app.R
import vn.soltavel.app.data.model.ranking2.TopRank
import vn.soltavel.app.ui.widget.CircleImageView
import vn.soltavel.app.utils.CoverUtils
import vn.soltavel.app.utils.NumberFormatUtils
import vn.soltavel.app.utils.ResourceUtils
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.inflate
import androidx.core.content.ContextCompat

/**
 * rankOffset is added to the zero-based position to get the displayed rank. With an offset of 4,
 * position 0 shows 4 and position 2 shows 6.
 */
class TopRankItemAdapter(private val topRankType: TopRankType, private val rankOffset: Int) :
  RecyclerView.Adapter<TopRankItemAdapter.ViewHolder>() {

  /**
   * Receives the user id of the tapped row. While this is null, row taps do nothing.
   */
  var onItemClick: ((Int) -> Unit)? = null

  /**
   * Receives the whole TopRank of the row whose follow icon was tapped, including its current
   * isFollow value.
   */
  var onFollowClick: ((TopRank) -> Unit)? = null

  private val items = mutableListOf<TopRank>()

  override fun getItemCount() = items.size

  fun setData(list: List<TopRank>?) {
    items.clear()
    if (list != null) items.addAll(list)
    notifyDataSetChanged()
  }

  /**
   * Every row whose user id matches is changed in place and redrawn on its own, so duplicate
   * entries for one user all update. An unknown id changes nothing.
   */
  fun updateFollowStatus(userId: Int, isFollow: Boolean) {
    items.forEachIndexed { i, item ->
      if (item.user.userId == userId) {
        item.isFollow = isFollow
        notifyItemChanged(i)
      }
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bindView(items[position], position + rankOffset)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(parent.inflate(R.layout.item_top_rank_list))
  }

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * One nested adapter belongs to each holder and is reused across binds. A later setData
     * therefore replaces the icons of the user the holder showed before.
     */
    private val honorAdapter = TopRankHonorAdapter()

    init {
      itemView.setOnClickListener {
        // The position is read at tap time because holders are recycled. NO_POSITION appears
        // during pending adapter updates, and the tap is then dropped.
        if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
          onItemClick?.invoke(items[absoluteAdapterPosition].user.userId)
        }
      }
      itemView.findViewById<ImageView>(R.id.icFollow).setOnClickListener {
        if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
          onFollowClick?.invoke(items[absoluteAdapterPosition])
        }
      }

      // The adapter, layout manager and decoration are set once per holder. Doing this in bindView
      // would add another decoration on every bind.
      itemView.findViewById<RecyclerView>(R.id.honorList).apply {
        adapter = honorAdapter
        layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(TopRankHonorItemDecoration(itemView.context))
      }
    }

    private fun setFollowIcon(isFollow: Boolean) {
      itemView.findViewById<ImageView>(R.id.icFollow).apply {
        setImageResource(
          when (isFollow) {
            // Followed users get the unfollow drawable; everyone else gets the follow drawable.
            true -> R.drawable.ic_top_rank_unfollow_2
            else -> R.drawable.ic_top_rank_follow_2
          }
        )
      }
    }

    private fun bindHonorIcons(list: List<Int>) {
      itemView.findViewById<RecyclerView>(R.id.honorList).apply {
        // An empty list only hides the nested list. The honor adapter keeps its old items, but
        // they stay out of sight.
        if (list.isEmpty()) {
          visibility = View.GONE
        } else {
          visibility = View.VISIBLE
          honorAdapter.setData(list)
        }
      }
    }

    private fun setLiveVisible(isLive: Boolean) {
      itemView.findViewById<ImageView>(R.id.icIsLive).apply {
        visibility = when (isLive) {
          true -> View.VISIBLE
          else -> View.GONE
        }
      }
    }

    private fun bindLevel(level: Int) {
      itemView.findViewById<TextView>(R.id.level).text = "Lv$level"

      // The badge background is chosen by mapping the level to a chat group level.
      val chatGroupLevel = ResourceUtils.getChatGroupLevel(level)

      itemView.findViewById<TextView>(R.id.level).apply {
        background = ResourceUtils.getDrawable(chatGroupLevel)
      }
    }

    private fun bindTotal(total: Int) {
      // The adapter's ranking type picks the title and icon. Both branches format the number the
      // same way.
      when (topRankType) {
        TopRankType.STAR -> bindStarTotal(total)
        TopRankType.DIAMOND -> bindDiamondTotal(total)
      }
    }

    private fun bindDiamondTotal(total: Int) {
      itemView.findViewById<TextView>(R.id.totalTitle).text =
        itemView.context.getString(R.string.top_ranking_total_title_type_diamond)

      val drawableStar = ContextCompat.getDrawable(itemView.context, R.drawable.ic_diamond)

      val size = itemView.context.dp(12f)

      // Bounds are required because setCompoundDrawables draws nothing without them. Here the icon
      // is a 12dp square.
      drawableStar?.setBounds(0, 0, size, size)

      itemView.findViewById<TextView>(R.id.total)
        .setCompoundDrawables(drawableStar, null, null, null)

      itemView.findViewById<TextView>(R.id.total).text =
        NumberFormatUtils.formatIntegerNumber(total.toDouble())
    }

    private fun bindStarTotal(total: Int) {
      itemView.findViewById<TextView>(R.id.totalTitle).text =
        itemView.context.getString(R.string.top_ranking_total_title_type_star)

      val drawableStar = ContextCompat.getDrawable(itemView.context, R.drawable.ic_star_numbers)

      val size = itemView.context.dp(12f)

      drawableStar?.setBounds(0, 0, size, size)

      itemView.findViewById<TextView>(R.id.total)
        .setCompoundDrawables(drawableStar, null, null, null)

      itemView.findViewById<TextView>(R.id.total).text =
        NumberFormatUtils.formatIntegerNumber(total.toDouble())
    }

    fun bindView(data: TopRank, rank: Int) {
      itemView.findViewById<TextView>(R.id.rankText).text = rank.toString()

      itemView.findViewById<TextView>(R.id.displayName).text = data.user.displayName

      // Every field is set on each bind, so a recycled holder keeps no state from the previous
      // user.
      bindLevel(level = data.user.level)
      bindTotal(total = data.total)
      setFollowIcon(isFollow = data.isFollow)
      setLiveVisible(isLive = data.isLive)
      bindHonorIcons(list = data.user.gamiProfile.profileHonorIcons)

      // The same empty-avatar image is shown while loading, on load error, and when the URL is
      // null.
      Glide.with(itemView.findViewById<CircleImageView>(R.id.avatar))
        .load(CoverUtils.getAvatarUrl(data.user))
        .placeholder(R.drawable.img_empty_avatar_200)
        .error(R.drawable.img_empty_avatar_200)
        .fallback(R.drawable.img_empty_avatar_200)
        .into(itemView.findViewById<CircleImageView>(R.id.avatar))
    }
  }
}
