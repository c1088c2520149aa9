/*
 * Hosts a vertical two-page ranking screen, star then diamond, inside a pull-to-refresh layout,
 * and lets a presenter load the rankings and push them into the page fragments. onCreate attaches
 * this view to the presenter before building the views and starting the first fetch, and onDestroy
 * detaches it. The first load, the retry button and a pull-to-refresh all call the same fetch. The
 * scroll state of the vertical pager, and of the horizontal pagers nested in each page, turns the
 * refresh layout off while a drag is in progress. This stops page swipes from starting a refresh.
 */
package vn.soltavel.app.ui.main.profile.toprank2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.core.content.res.ResourcesCompat
import vn.soltavel.app.R
import vn.soltavel.app.data.remote.rest.responsev2.TopRankingResponse
import vn.soltavel.app.ui.BaseActivity
import vn.soltavel.app.ui.widget.CustomFontButton
import vn.soltavel.app.ui.widget.WebViewDialog
import vn.soltavel.app.utils.DialogUtils

class TopRankContainerActivity : BaseActivity(), TopRankContainerView, OnPagerScrollListener {

    private val presenter: TopRankContainerPresenter = TopRankContainerPresenter()
    private lateinit var topRankContainerAdapter: TopRankContainerPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_rank_container)

        // Attached first so that the progress and no-network calls made by fetchTopRank reach this
        // screen, since the presenter drops view calls while no view is attached.
        presenter.attachView(this)
        initView()
        presenter.fetchTopRank()
    }

    private fun initView() {

        findViewById<ImageView>(R.id.backIcon).setOnClickListener {
            finish()
        }

        findViewById<CustomFontButton>(R.id.btn_retry).setOnClickListener {
            presenter.fetchTopRank()
        }

        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            presenter.fetchTopRank()
        }

        // The adapter keeps weak references to the pages it creates, keyed by position, and
        // notifyData reads that map to deliver data.
        topRankContainerAdapter = TopRankContainerPagerAdapter(supportFragmentManager, lifecycle)
        val verticalPager = findViewById<ViewPager2>(R.id.rankingTypePager)
        verticalPager.adapter = topRankContainerAdapter
        // An offscreen limit equal to the page count (2) keeps both pages alive once created, so
        // their map entries stay filled when notifyData runs.
        verticalPager.offscreenPageLimit = topRankContainerAdapter.itemCount

        verticalPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Position 0 selects the star tab and position 1 the diamond tab. The selected tab
            // gets the heavy font and the other gets the regular font.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<TextView>(R.id.rankingTabStar).also { tabStar ->
                    tabStar.isSelected = position == 0
                    tabStar.typeface = when {
                        tabStar.isSelected -> ResourcesCompat.getFont(this@TopRankContainerActivity, R.font.sfui_text_heavy)
                        else -> ResourcesCompat.getFont(this@TopRankContainerActivity, R.font.sfui_text_regular)
                    }

                }

                findViewById<TextView>(R.id.rankingTabDiamond).also { tabDiamond ->
                    tabDiamond.isSelected = position == 1
                    tabDiamond.typeface = when {
                        tabDiamond.isSelected -> ResourcesCompat.getFont(this@TopRankContainerActivity, R.font.sfui_text_heavy)
                        else -> ResourcesCompat.getFont(this@TopRankContainerActivity, R.font.sfui_text_regular)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Pull-to-refresh is off while the user drags the pager and comes back on when the
                // pager settles or goes idle, so a vertical page swipe is not read as a refresh.
                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = state != ViewPager2.SCROLL_STATE_DRAGGING
            }

        })

        findViewById<TextView>(R.id.rankingTabStar).setOnClickListener {
            verticalPager.setCurrentItem(0, true)
        }

        findViewById<TextView>(R.id.rankingTabDiamond).setOnClickListener {
            verticalPager.setCurrentItem(1, true)
        }

        // Opens the ranking rules image in a web view dialog.
        findViewById<ImageView>(R.id.giftIcon).setOnClickListener {
            val webViewDialog = WebViewDialog.newInstance("https://static.ranking.example/app/app_ranking/rule.png", false, false, true)
            DialogUtils.showDialogFragment(this@TopRankContainerActivity, webViewDialog, "WebViewDialog")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching makes the presenter unsubscribe its requests and stop calling this activity.
        presenter.detachView()
    }

    override fun showProgressIndicator() {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = true
    }

    override fun hideProgressIndicator() {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
    }

    override fun showNoNetworkLayout() {
        findViewById<View>(R.id.layoutConnectionFailed).visibility = View.VISIBLE
    }

    override fun hideNoNetworkLayout() {
        findViewById<View>(R.id.layoutConnectionFailed).visibility = View.GONE
    }

    /**
     * Called by the nested fragments, which pass false while their horizontal pager is being
     * dragged.
     */
    override fun onDisableSwipeToRefreshListener(isEnable: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = isEnable
    }

    /**
     * A null response is ignored. Each live page gets the star or diamond section that matches its
     * type. Pages not yet created, or already destroyed, get nothing from this response.
     */
    override fun notifyData(response: TopRankingResponse?) {
        if (response != null) {
            topRankContainerAdapter.fragmentWeakRefs.forEach { (_, weakRefFragment) ->
                weakRefFragment.get()?.apply {
                    when (fragmentType) {
                        TopRankType.STAR -> {
                            setData(response.starRanking)
                        }
                        TopRankType.DIAMOND -> {
                            setData(response.diamondRanking)
                        }
                    }

                }
            }
        }
    }

}
