/*
 * Hosts the following-feed page. It owns a FollowingFeedsPresenter and implements
 * FollowingFeedsView, so the presenter can drive the spinner, the error and empty layouts, and the
 * list. onViewCreated binds the views and adapter before it attaches the presenter and asks for
 * data; in the reverse order, callbacks could reach the lateinit fields before they are set.
 * Pull-to-refresh and retry call refresh. Page selection fetches with true, and the endless scroll
 * listener fetches with false. The presenter is detached in onDestroyView, when the views it
 * writes to go away.
 */
package vn.soltavel.app.ui.main.home.following

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_following.view.*
import vn.soltavel.app.R
import vn.soltavel.app.data.model.StreamData
import vn.soltavel.app.ui.widget.EndlessScrollDownListener
import vn.soltavel.app.ui.widget.PageReselectedListener
import vn.soltavel.app.ui.widget.PageSelectedListener
import vn.soltavel.app.utils.RecyclerViewUtils

/**
 * @see FollowingFeedsView
 */
class FollowingFeedsFragment : Fragment(), FollowingFeedsView, PageSelectedListener, PageReselectedListener {

    companion object {
        fun newInstance(): FollowingFeedsFragment {
            return FollowingFeedsFragment()
        }
    }

    private lateinit var mainView: View
    private lateinit var adapter: FollowingFeedsAdapter

    /**
     * Created with the fragment, so it outlives a recreated view and is attached again on each
     * onViewCreated.
     */
    private val presenter = FollowingFeedsPresenter()

    private var discoverMoreClickListener: OnDiscoverMoreClickListener? = null

    /**
     * Holds the layout's default error text, saved because showGeneralError overwrites the same
     * TextView.
     */
    private var noNetworkMessage: CharSequence = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_following, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindMainView(view)
        startLoading()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showProgressIndicator() {
        mainView.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideProgressIndicator() {
        mainView.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Replaces the whole list; the empty layout is shown when no streams come back.
     */
    override fun setFollowingFeeds(data: List<StreamData>) {
        val needUpdate = mainView.swipeRefreshLayout.isRefreshing
        if (needUpdate) {
            mainView.swipeRefreshLayout.isRefreshing = false
        }
        mainView.emptyLayout.visibility = if (data == null || data.isEmpty()) View.VISIBLE else View.GONE
        adapter.setData(data)
    }

    /**
     * Adds rows at the end and leaves the empty layout as the last replace set it.
     */
    override fun appendFollowingFeeds(data: List<StreamData>) {
        val needUpdate = mainView.swipeRefreshLayout.isRefreshing
        if (needUpdate) {
            mainView.swipeRefreshLayout.isRefreshing = false
        }

        adapter.appendData(data)
    }

    override fun showNoNetworkLayout() {
        mainView.connection_failed_layout.visibility = View.VISIBLE
        // Restores the saved message in case a general error has replaced it.
        mainView.connection_failed_layout.text_error_message.text = noNetworkMessage
    }

    override fun hideNoNetworkLayout() {
        mainView.connection_failed_layout.visibility = View.GONE
    }

    override fun showGeneralError() {
        mainView.connection_failed_layout.visibility = View.VISIBLE
        mainView.connection_failed_layout.text_error_message
                .text = mainView.context.getString(R.string.exception_generic)
    }

    override fun onPageSelected() {
        presenter.fetchData(true)
    }

    override fun onPageReselected() {
        RecyclerViewUtils.scrollToTop(mainView.recyclerView)
    }

    private fun startLoading() {
        presenter.attachView(this)
        presenter.fetchData(true)
    }

    /**
     * Must run before the presenter is attached, since the presenter's callbacks use mainView and
     * adapter.
     */
    private fun bindMainView(view: View) {
        mainView = view
        noNetworkMessage = view.connection_failed_layout.text_error_message.text

        // Set click listeners
        view.btn_retry.setOnClickListener {
            presenter.refresh()
        }
        view.btn_search_more.setOnClickListener {
            discoverMoreClickListener?.onDiscoverMoreClick()
        }
        view.swipeRefreshLayout.setOnRefreshListener {
            presenter.refresh()
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        val context = mainView.context
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = FollowingFeedsAdapter()
        mainView.recyclerView.adapter = adapter
        mainView.recyclerView.layoutManager = layoutManager
        mainView.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The listener shares presenter.paging and the layout manager to decide when the end is
        // near. The loader turns the spinner on, and the data callbacks turn it off.
        mainView.recyclerView.addOnScrollListener(EndlessScrollDownListener(presenter.paging, layoutManager)
                .apply {
                    setPageLoader {
                        mainView.swipeRefreshLayout.isRefreshing = true
                        presenter.fetchData(false)
                    }
                })
    }

    /**
     * Optional; without a listener, the search-more button does nothing.
     */
    fun setOnDiscoverMoreClickListener(listener: OnDiscoverMoreClickListener) {
        discoverMoreClickListener = listener
    }

    interface OnDiscoverMoreClickListener {
        fun onDiscoverMoreClick()
    }
}
