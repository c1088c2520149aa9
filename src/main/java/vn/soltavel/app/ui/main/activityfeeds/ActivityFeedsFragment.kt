/*
 * Screen that lists activity banners, linking an ActivityFeedPresenter to a RecyclerView, a
 * swipe-to-refresh control and a retry button. onViewCreated builds the adapter and list, attaches
 * itself to the presenter and starts the first fetch. Later fetches come from pull-to-refresh or
 * retry. The presenter calls back the view methods here, which toggle the refresh spinner, the
 * offline layout, the empty layout and the error text. A tapped banner opens a profile or a web
 * page, chosen from the banner's fields.
 */
package vn.soltavel.app.ui.main.activityfeeds

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.BannerData
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.ui.main.discover.HandlingUrlWebViewActivity
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity
import vn.soltavel.app.ui.main.profile.toprank2.TopRankContainerActivity
import vn.soltavel.app.ui.main.search.SearchActivity
import vn.soltavel.app.ui.widget.BannerSpaceItemDecoration
import vn.soltavel.app.ui.widget.CustomFontButton
import vn.soltavel.app.ui.widget.CustomFontTextView
import vn.soltavel.app.ui.widget.EmptyDataLayout
import vn.soltavel.app.utils.dp

class ActivityFeedsFragment: Fragment(), ActivityFeedView {

    private lateinit var adapter: ActivityFeedsAdapter

    /**
     * Created with the fragment, so the user and the service are read once per fragment instance,
     * not once per view.
     */
    private val presenter: ActivityFeedPresenter = ActivityFeedPresenter(UserManager.getCurrentUser(), ServiceProvider.getStreamService())

    companion object {
        fun newInstance(): ActivityFeedsFragment = ActivityFeedsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_activity_feeds, container, false)
    }

    override fun onDestroyView() {
        // Detaching before super clears the presenter's subscriptions, so no callback arrives
        // after the view is gone. The callbacks below use view!!.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.search_icon).setOnClickListener {
            activity?.let {
                startActivity(SearchActivity.intentFor(it))
            }
        }

        view.findViewById<ImageView>(R.id.ranking_icon).setOnClickListener {
            activity?.let {
                val intent = Intent(it, TopRankContainerActivity::class.java)

                startActivity(intent)
            }
        }

        adapter = ActivityFeedsAdapter().apply {
            itemHandler = { data ->
                openBanner(data)
            }
        }

        view.findViewById<RecyclerView>(R.id.activity_feed_list).run {
            adapter = this@ActivityFeedsFragment.adapter
            layoutManager = LinearLayoutManager(activity)

            // The dp values are used as pixel spacing; with no activity attached, the spacing
            // falls back to 0.
            val horMargin = activity?.dp(10.0f) ?: 0
            val verMargin = activity?.dp(25.0f) ?: 0
            addItemDecoration(BannerSpaceItemDecoration(horMargin, verMargin))
        }

        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            presenter.fetchActivityFeeds()
        }

        view.findViewById<CustomFontButton>(R.id.btn_retry).setOnClickListener {
            presenter.fetchActivityFeeds()
        }

        presenter.run {
            // The view must be attached before the fetch so the results have a view to reach.
            attachView(this@ActivityFeedsFragment)
            fetchActivityFeeds()
        }
    }

    override fun showError(error: Throwable) {
        hideProgressIndicator()

        view!!.findViewById<CustomFontTextView>(R.id.text_error_message).setText(R.string.exception_generic)
    }

    override fun showSuccess(list: List<BannerData>?) {
        hideProgressIndicator()

        // Null and empty lists both show the empty layout. Only a non-null list replaces the
        // adapter contents, so a null result keeps the previous items.
        view!!.findViewById<EmptyDataLayout>(R.id.empty_layout).visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE

        list?.let {
            adapter.setFeeds(it)
        }
    }

    override fun showNoNetworkError() {
        view!!.findViewById<LinearLayout>(R.id.connection_failed_layout).visibility = View.VISIBLE
    }

    override fun hideNoNetworkError() {
        view!!.findViewById<LinearLayout>(R.id.connection_failed_layout).visibility = View.GONE
    }

    override fun showProgressIndicator() {
        // Starting a load hides any offline message left from a previous attempt.
        hideNoNetworkError()

        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
    }

    override fun hideProgressIndicator() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
    }

    private fun openBanner(data: BannerData) {
        val currentUser = UserManager.getCurrentUser()

        val intent: Intent?

        if (data.profileId > 0) {
            intent = if (currentUser.userId == data.profileId) {
                ProfileDetailActivity.intentForOwner(requireContext())
            } else {
                ProfileDetailActivity.intentFor(requireContext(), data.profileId)
            }
        } else if (!TextUtils.isEmpty(data.landingPage)) {
            intent = StringBuilder(data.landingPage!!)
                    .run {
                        // Picks the separator so auth_key joins any existing query: "page?a=1"
                        // becomes "page?a=1&auth_key=<token>", while "page" becomes
                        // "page?auth_key=<token>".
                        if (data.landingPage!!.contains("?")) {
                            append("&")
                        } else {
                            append("?")
                        }

                        append("auth_key=")
                                .append(currentUser.accessToken)
                    }
                    .let {
                        HandlingUrlWebViewActivity.intentFor(activity, it.toString(), data.title, false, true)
                    }
        } else {
            // A banner with neither a profile nor a landing page does nothing when tapped.
            return
        }

        activity?.startActivity(intent)
    }
}
