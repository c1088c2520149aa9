/*
 * Shows the stream's rank standing and ignores star and rose values, serving as the APP_RANKING
 * page of the stream detail pager. The view is inflated from fragment_top_ranking_app.
 */
package vn.soltavel.app.ui.main.streaming.streamdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import vn.soltavel.app.R

class TopRankingNumberFragment : Fragment(),StreamDetailUpdatable {
    companion object {
        val TAG: String = TopRankingNumberFragment::class.java.simpleName
        fun newInstance() = TopRankingNumberFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_top_ranking_app, container, false)
    }

    override fun updateStar(count: Long) {
        // no-op
    }

    override fun updateRose(count: Long) {
        // no-op
    }

    override fun updateRank(rank: Int) {
        // requireView throws if the view is not created, and rank is passed as the format argument
        // of live_rank_standing.
        requireView().findViewById<TextView>(R.id.tvRankStanding).let {
            it.text = requireContext().getString(R.string.live_rank_standing, rank)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
