/*
 * Shows one game's ranking inside a PlayCenterDialog page and loads it through a presenter. The
 * game ID comes from the arguments written by newInstance. onViewCreated attaches the presenter,
 * requests the ranking for currentType and sets up the list. The presenter then answers through
 * setData, the progress methods or alertFailure. onRankingTimeSelect and onResume request the
 * ranking again for a new type, and null or empty results swap the list for an empty-state text.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vn.soltavel.app.R
import vn.soltavel.app.data.model.PlayCenterGameRanking
import vn.soltavel.app.utils.bundleOf

class PlayCenterGameRankingFragment : Fragment(), PlayCenterGameRankingView {
    private val adapter = PlayCenterGameRankingAdapter()
    private val presenter = PlayCenterGameRankingPresenter()
    private var gameId = 0
    private lateinit var appContext: Context
    /**
     * Same text as GAME_RANKING_TYPE_WEEKLY; the first request in onViewCreated uses it.
     */
    private var currentType = "WEEK"

    private fun showEmptyState() {
        // Both lookups go through view, so this does nothing once the fragment has no view.
        view?.findViewById<TextView>(R.id.emptyText)?.visibility = View.VISIBLE
        view?.findViewById<RecyclerView>(R.id.rankingList)?.visibility = View.GONE
    }

    private fun showRankingList() {
        view?.findViewById<TextView>(R.id.emptyText)?.visibility = View.GONE
        view?.findViewById<RecyclerView>(R.id.rankingList)?.visibility = View.VISIBLE
    }

    private fun syncTypeFromParent() {
        val parent = parentFragment
        // Only a PlayCenterDialog parent is read; under any other parent, currentType keeps its
        // value.
        if (parent is PlayCenterDialog) {
            currentType = parent.getCurrentType()
        }
    }

    companion object {
        fun newInstance(gameId: Int): PlayCenterGameRankingFragment {
            val fragment = PlayCenterGameRankingFragment()
            // The game ID is stored in arguments under key_game_id, so onCreate can read it back
            // when the framework recreates the fragment.
            val args = bundleOf(
                "key_game_id" to gameId
            )
            fragment.arguments = args
            return fragment
        }
    }

    override fun alertFailure() {
        // Uses appContext captured in onCreate rather than looking up the context at call time.
        Toast.makeText(appContext, getString(R.string.error_alert), Toast.LENGTH_SHORT).show()
    }

    override fun alertNoNetworkConnection() {}

    override fun hideProgressLayout() {
        view?.findViewById<ProgressBar>(R.id.progressLayout)?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments give game ID 0.
        gameId = arguments?.getInt("key_game_id") ?: 0
        appContext = requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_play_center_game_ranking,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached only when the fragment is destroyed, not when its view is, so
        // callbacks can arrive while view is null; the view helpers handle that through view?.
        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun onRankingTimeSelect(type: String) {
        currentType = type
        // setData later overwrites currentType with the parent dialog's type whenever the parent
        // is a PlayCenterDialog.
        presenter.getPlayCenterGameRanking(gameId, type)
    }

    override fun onResume() {
        super.onResume()
        val parent = parentFragment
        if (parent is PlayCenterDialog) {
            val newType = parent.getCurrentType()
            // A request goes out only when the parent's type differs. currentType is not set here;
            // setData updates it through syncTypeFromParent.
            if (currentType != newType) {
                presenter.getPlayCenterGameRanking(gameId, newType)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // attachView comes before the request so the presenter has a view to report the result to.
        presenter.attachView(this)
        presenter.getPlayCenterGameRanking(gameId, currentType)

        val list = view.findViewById<RecyclerView>(R.id.rankingList)
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(appContext)
        list.addItemDecoration(PlayCenterGameRankingDecoration(appContext))
        list.isNestedScrollingEnabled = true
        // ParentTouchListener asks the view six parents up to stop intercepting touches, so drags
        // on this list are handled by the list itself.
        list.setOnTouchListener(ParentTouchListener.instance)
    }

    override fun setData(list: List<PlayCenterGameRanking>?) {
        syncTypeFromParent()
        // Null and empty both show the empty text and leave the adapter's previous rows in place.
        if (list.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        showRankingList()
        // The adapter keeps at most the first ten entries.
        adapter.setData(list)
    }

    override fun showProgressLayout() {
        view?.findViewById<ProgressBar>(R.id.progressLayout)?.visibility = View.VISIBLE
    }
}
