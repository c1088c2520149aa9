/*
 * Shows a ranking as a three-place podium of fixed views plus a RecyclerView for every entry after
 * the third. The rank type and time state travel in the fragment arguments set by newInstance and
 * are read in onCreate before onViewCreated builds the adapters. setData is the entry point: it
 * stores the full list in topRanks, which the podium click handlers and the follow callbacks index
 * into later. Follow changes go out through the presenter, and notifyFollow or notifyUnFollow
 * update the icons. The presenter is attached in onViewCreated and detached in onDestroy.
 */
package vn.soltavel.app.ui.main.profile.toprank2

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import androidx.core.content.ContextCompat

import kotlinx.android.synthetic.main.fragment_top_rank_2.*

import vn.soltavel.app.R
import vn.soltavel.app.data.model.CoverSize
import vn.soltavel.app.data.model.ranking2.TopRank
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity
import vn.soltavel.app.utils.bundleOf
import vn.soltavel.app.utils.CoverUtils
import vn.soltavel.app.utils.DialogUtils
import vn.soltavel.app.utils.dp
import vn.soltavel.app.utils.NumberFormatUtils
import vn.soltavel.app.utils.rangeCheck
import vn.soltavel.app.utils.ResourceUtils

/**
 * Keys shared by newInstance, which writes the arguments, and onCreate, which reads them back.
 */
private const val KEY_TOP_RANK_TYPE = "key_top_rank_type"
private const val KEY_TOP_RANK_TIME_STATE = "key_top_rank_time_state"

class TopRankFragment : Fragment(), TopRankView {

    companion object {

        /**
         * Create the fragment only through this factory, because onCreate casts both arguments to
         * non-null types and would throw if either were missing.
         */
        fun newInstance(type: TopRankType, timeState: TopRankTimeState): TopRankFragment {
            return TopRankFragment().apply {
                arguments = bundleOf(
                    KEY_TOP_RANK_TYPE to type,
                    KEY_TOP_RANK_TIME_STATE to timeState
                )
            }
        }

    }

    private val presenter = TopRankPresenter()
    /**
     * Mirrors the last setData list: indices 0 to 2 are the podium and index 3 onward are the rows
     * in topRankItemAdapter.
     */
    private val topRanks = mutableListOf<TopRank>()
    /**
     * One adapter per podium place, added by initPlaceViews in place order.
     */
    private val honorAdapters = mutableListOf<TopRankHonorAdapter>()
    private lateinit var appContext: Context
    /**
     * These defaults are always overwritten in onCreate.
     */
    private var rankType = TopRankType.STAR
    private var timeState = TopRankTimeState.HOURLY
    private lateinit var topRankItemAdapter: TopRankItemAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as casts fail if the arguments bundle is absent or holds other types.
        rankType = arguments?.get(KEY_TOP_RANK_TYPE) as TopRankType
        timeState = arguments?.get(KEY_TOP_RANK_TIME_STATE) as TopRankTimeState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_top_rank_2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = requireContext()
        presenter.attachView(this)
        topRankItemAdapter = TopRankItemAdapter(rankType, 4)
        topRankList.apply {
            adapter = topRankItemAdapter
            layoutManager = LinearLayoutManager(appContext)
            addItemDecoration(TopRankItemDecorator(appContext))
        }
        topRankItemAdapter.apply {
            // Row clicks hand over a user id, while follow clicks hand over the whole TopRank so
            // toggleFollow can read its isFollow flag.
            onItemClick = { openProfile(it) }
            onFollowClick = { toggleFollow(it) }
        }

        // Must run before any setData call so that honorAdapters is filled when bindTopThree looks
        // up each place's adapter.
        initPlaceViews()

        empty2View.findViewById<TextView>(R.id.rankText).text = "5"

        // Both placeholder rows get the star or diamond title that matches rankType.
        bindTotalTitles(empty1View, empty2View)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    fun getFragmentTimeState(): TopRankTimeState = timeState

    /**
     * A null or empty list resets all three podium places, because bindTopThree with an empty list
     * runs its reset loop for indices 0 to 2. With 5 entries, the podium takes 0 to 2 and the list
     * gets subList(3, 5), which is two rows. With 2 entries, place 3 is reset and the empty view
     * replaces the list.
     */
    fun setData(data: List<TopRank>?) {
        if (data.isNullOrEmpty()) {
            bindTopThree(emptyList())
            showEmptyView()
            topRanks.clear()
            return
        }

        topRanks.clear()
        topRanks.addAll(data)

        hideEmptyView()
        bindTopThree(data)

        // Ranks after the top three go to the list.
        if (data.size > 3) {
            topRankItemAdapter.setData(data.subList(3, data.size))
        } else {
            showEmptyView()
        }
    }

    /**
     * Every entry with a matching userId is updated, and its index in topRanks decides whether a
     * podium icon or an adapter row changes.
     */
    override fun notifyUnFollow(userId: Int) {
        topRanks.forEachIndexed { index, topRank ->
            if (topRank.user.userId == userId) {
                updateFollowState(topRank, index, false)
            }
        }
    }

    override fun notifyFollow(userId: Int) {
        topRanks.forEachIndexed { index, topRank ->
            if (topRank.user.userId == userId) {
                updateFollowState(topRank, index, true)
            }
        }
    }

    private fun bindTotalTitles(firstEmptyView: View, secondEmptyView: View) {
        if (rankType == TopRankType.STAR) {
            val starTitleText = appContext.getString(R.string.top_ranking_total_title_type_star)
            val starIcon = ContextCompat.getDrawable(appContext, R.drawable.ic_star_numbers)
            firstEmptyView.findViewById<TextView>(R.id.totalTitle).setTitleWithIcon(starIcon, starTitleText)
            secondEmptyView.findViewById<TextView>(R.id.totalTitle).setTitleWithIcon(starIcon, starTitleText)
        } else {
            val diamondTitleText = appContext.getString(R.string.top_ranking_total_title_type_diamond)
            val diamondIcon = ContextCompat.getDrawable(appContext, R.drawable.ic_diamond)
            firstEmptyView.findViewById<TextView>(R.id.totalTitle).setTitleWithIcon(diamondIcon, diamondTitleText)
            secondEmptyView.findViewById<TextView>(R.id.totalTitle).setTitleWithIcon(diamondIcon, diamondTitleText)
        }
    }

    /**
     * Positions 0 to 2 map to the podium icons. Higher positions are found in the item adapter by
     * user id rather than by index.
     */
    private fun updateFollowState(topRank: TopRank, position: Int, isFollow: Boolean) {
        when (position) {
            0 -> updateFollowIcon(topRank, top1IcFollow, isFollow)
            1 -> updateFollowIcon(topRank, top2IcFollow, isFollow)
            2 -> updateFollowIcon(topRank, top3IcFollow, isFollow)
            else -> topRankItemAdapter.updateFollowStatus(topRank.user.userId, isFollow)
        }
    }

    /**
     * The model flag is set here so that the next toggleFollow reads the new state. A followed
     * user shows the unfollow drawable.
     */
    private fun updateFollowIcon(topRank: TopRank, icon: ImageView, isFollow: Boolean) {
        topRank.isFollow = isFollow
        icon.setImageResource(
            when (isFollow) {
                true -> R.drawable.ic_top_rank_unfollow_2
                else -> R.drawable.ic_top_rank_follow_2
            }
        )
    }

    /**
     * Unfollowing needs the user to confirm in a dialog, while following starts at once. isFollow
     * is not changed here; it changes only when notifyFollow or notifyUnFollow arrives.
     */
    private fun toggleFollow(topRank: TopRank) {
        when (topRank.isFollow) {
            true -> DialogUtils.showConfirmUnfollowDialog(appContext, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                presenter.unfollow(topRank.user.userId)
            })
            else -> presenter.follow(topRank.user.userId)
        }
    }

    override fun alertNoNetworkLayout() {
        Toast.makeText(appContext, getString(R.string.no_network_connection_toast), Toast.LENGTH_SHORT).show()
    }

    /**
     * Each handler reads topRanks when it is clicked, not when it is wired, and is guarded by
     * rangeCheck. A place with no entry behind it therefore opens nothing.
     */
    private fun initPlaceViews() {
        val places = listOf(place1, place2, place3)
        val borders = listOf(borderImage1, borderImage2, borderImage3)
        val followImages = listOf(top1IcFollow, top2IcFollow, top3IcFollow)
        val honorLists = listOf(top1Honor, top2Honor, top3Honor)

        places.forEachIndexed { idx, e ->
            e.setOnClickListener {
                if (rangeCheck(topRanks, idx)) {
                    openProfile(topRanks[idx].user.userId)
                }
            }
            borders[idx].setOnClickListener {
                if (rangeCheck(topRanks, idx)) {
                    openProfile(topRanks[idx].user.userId)
                }
            }
            followImages[idx].setOnClickListener {
                if (rangeCheck(topRanks, idx)) {
                    toggleFollow(topRanks[idx])
                }
            }
            // The adapter is inserted at idx, which equals the current list size because idx runs
            // 0, 1, 2 in order.
            honorAdapters.add(idx, TopRankHonorAdapter())
            honorLists[idx].apply {
                adapter = honorAdapters[idx]
                // Each place shows its honor icons in one horizontal row.
                layoutManager = LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false)
                addItemDecoration(TopRankHonorItemDecoration(appContext))
            }
        }
    }

    /**
     * Fills podium places from the first three entries, then clears any place that has no entry.
     */
    private fun bindTopThree(data: List<TopRank>) {
        val avatars = listOf(top1Avatar, top2Avatar, top3Avatar)
        val levels = listOf(top1Level, top2Level, top3Level)
        val names = listOf(top1Name, top2Name, top3Name)
        val live = listOf(top1IsLive, top2IsLive, top3IsLive)
        val totals = listOf(top1Total, top2Total, top3Total)
        val follows = listOf(top1IcFollow, top2IcFollow, top3IcFollow)
        val honors = listOf(top1Honor, top2Honor, top3Honor)

        // Only the first three entries are bound here. With fewer than three, the views for the
        // missing places are reset after the loop.
        data.forEachIndexed { index, topRank ->
            if (index < 3) {
                // The same empty-avatar drawable covers loading, a failed load and a null URL.
                Glide.with(appContext)
                    .load(CoverUtils.getAvatarUrl(topRank.user, CoverSize.MEDIUM))
                    .error(R.drawable.img_empty_avatar_200)
                    .placeholder(R.drawable.img_empty_avatar_200)
                    .fallback(R.drawable.img_empty_avatar_200)
                    .into(avatars[index])

                levels[index].visibility = VISIBLE
                // For example, a level of 12 shows as "Lv12", on a background chosen from the
                // level.
                levels[index].text = "Lv${topRank.user.level}"
                levels[index].background = ResourceUtils.getDrawable(
                    ResourceUtils.getChatGroupLevel(topRank.user.level)
                )
                live[index].visibility = if (topRank.isLive) { VISIBLE } else { GONE }
                names[index].text = topRank.user.displayName
                // The total is widened to Double because that is the type the shared number
                // formatter takes.
                totals[index].text = NumberFormatUtils.formatIntegerNumber(topRank.total.toDouble())

                val totalIcon = ContextCompat.getDrawable(appContext, when (rankType) {
                    TopRankType.STAR -> R.drawable.ic_star_numbers
                    else -> R.drawable.ic_diamond
                })
                // setCompoundDrawables draws a drawable at the bounds already set on it, so the
                // icon is fixed at 12dp square first.
                val totalIconSize = appContext.dp(12f)
                totalIcon?.setBounds(0, 0, totalIconSize, totalIconSize)
                totals[index].setCompoundDrawables(totalIcon, null, null, null)

                with(follows[index]) {
                    visibility = VISIBLE
                    setImageResource(
                        when (topRank.isFollow) {
                            true -> R.drawable.ic_top_rank_unfollow_2
                            else -> R.drawable.ic_top_rank_follow_2
                        }
                    )
                }

                // If a place has no honor adapter, its honor row keeps its current visibility and
                // contents.
                if (rangeCheck(honorAdapters, index)) {
                    val rankHonors = topRank.user.gamiProfile.profileHonorIcons

                    // An empty honor list hides the row but leaves the old data in the adapter, so
                    // the adapter's contents alone don't show whether the row is visible.
                    if (rankHonors.isEmpty()) {
                        honors[index].visibility = GONE
                    } else {
                        honors[index].visibility = VISIBLE
                        honorAdapters[index].setData(rankHonors)
                    }
                }
            }
        }

        // With 1 entry this loop resets places 1 and 2. With 3 or more entries the range is empty
        // and nothing is reset.
        for (index in data.size until 3) {
            // Clearing first cancels any Glide load still pending, so a late image cannot replace
            // the placeholder.
            Glide.with(appContext).clear(avatars[index])
            avatars[index].setImageResource(R.drawable.img_empty_avatar_200)
            levels[index].visibility = GONE
            live[index].visibility = GONE
            names[index].text = ""
            totals[index].text = ""
            totals[index].setCompoundDrawables(null, null, null, null)
            follows[index].visibility = GONE
            honors[index].visibility = GONE
        }
    }

    /**
     * Both podium clicks and list rows land here with a user id.
     */
    private fun openProfile(userId: Int) {
            val context = requireContext()
            val intent = ProfileDetailActivity.intentFor(context, userId)
            activity?.startActivity(intent)
    }

    /**
     * With a null icon only the text changes, and any compound drawable already on the view stays.
     */
    private fun TextView.setTitleWithIcon(icon: Drawable?, text: String) {
        this.text = text
        val iconTextSize = appContext.dp(12f)
        if (icon != null) {
            icon.setBounds(0, 0, iconTextSize, iconTextSize)
            setCompoundDrawables(icon, null, null, null)
        }
    }

    /**
     * The empty view and the ranking list are always swapped together, so exactly one of them is
     * visible.
     */
    private fun showEmptyView() {
        emptyView.visibility = VISIBLE
        topRankList.visibility = GONE
    }

    private fun hideEmptyView() {
        emptyView.visibility = GONE
        topRankList.visibility = VISIBLE
    }

}
