/*
 * Shows a bottom sheet that lists play-center games and a game ranking pager, and swaps to an
 * embedded web view when a game or the rule icon is tapped. The layout is inflated into a stub in
 * onCreateView, and most steps reach it through the nullable binding, so they do nothing before
 * inflation. onViewCreated wires listeners, configures the web view with an auth cookie and builds
 * the ranking pager. It then attaches the presenter and asks it for game and ranking data, which
 * come back through setGameInfoData and setGameRankingData. The ranking period lives in
 * rankingTime, is pushed to the selected ranking page on tab change and is read back through
 * getCurrentType.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

import android.annotation.TargetApi
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import androidx.core.content.res.ResourcesCompat

import vn.soltavel.app.LiveApplication
import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.model.PlayCenterGameInfo
import vn.soltavel.app.data.model.PlayCenterGameRankingInfo
import vn.soltavel.app.databinding.LivePlayCenterLayout2Binding
import vn.soltavel.app.ui.widget.CustomFontTextView
import vn.soltavel.app.ui.widget.ExpandableBottomSheetDialogFragment
import vn.soltavel.app.utils.DateUtil
import vn.soltavel.app.utils.NetworkUtils
import vn.soltavel.app.utils.PlatformUtils
import vn.soltavel.app.utils.StringUtils
import vn.soltavel.app.utils.bundleOf
import vn.soltavel.app.utils.showLongToast

class PlayCenterDialog : ExpandableBottomSheetDialogFragment(), PlayCenterView {

    companion object {
        val TAG = PlayCenterDialog::class.java.simpleName

        fun newInstance(streamId: Int): PlayCenterDialog {
            val dialog = PlayCenterDialog()
            // The stream id travels in the arguments bundle so it is still there when the fragment
            // is recreated; onCreate reads it back.
            dialog.arguments = bundleOf("key_stream_id" to streamId)
            return dialog
        }
    }

    private val presenter = PlayCenterPresenter()
    private val gameAdapter = PlayCenterGameAdapter()
    private lateinit var gameRankingPagerAdapter: PlayCenterGameRankingPagerAdapter
    /**
     * Index of the selected page in gameRankingTab, not in rankingTimeTab; the period tab listener
     * uses it to find which ranking fragment to update.
     */
    private var selectedTabPosition = 0
    private var binding: LivePlayCenterLayout2Binding? = null

    /**
     * Either "WEEK" or "ALL"; starts at WEEK and is reset to WEEK on dismiss.
     */
    private var rankingTime = "WEEK"
    private var streamId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the dialog was created without arguments.
        streamId = arguments?.getInt("key_stream_id") ?: 0
    }

    private fun bindClickListeners() {
        // Shared by the game click lambda and the retry button, so retry reloads the last game
        // opened; it starts as about:blank, so retrying before any game is opened just loads a
        // blank page.
        var streamUrl = "about:blank"
        gameAdapter.clickListener = { data ->
            showWebView()
            loadUrl(data.url)
            streamUrl = data.url
        }
        // Retry goes back through loadUrl, which checks the network again and hides the failure
        // layout once the device is connected.
        binding?.webViewArea?.connectionFailedLayoutInclude?.btnRetry?.setOnClickListener{loadUrl(streamUrl)}

        binding?.gameList?.let { gameList ->
            val gameListLayoutManager = LinearLayoutManager(
                appContext, LinearLayoutManager.HORIZONTAL, false
            )
            gameList.layoutManager = gameListLayoutManager
            gameList.adapter = gameAdapter
            gameList.addItemDecoration(PlayCenterGameItemDecoration((appContext)))
        }

        binding?.rankingTimeTab?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val position = it.position
                    // The period tab position picks the value: position 0 gives WEEK, and any
                    // other position, for example 1, gives ALL. That value is passed to the
                    // ranking fragment at selectedTabPosition.
                    if (selectedTabPosition != -1) {
                        val fragment = gameRankingPagerAdapter.getItem(selectedTabPosition)
                        fragment?.let { fragment ->
                            when (position) {
                                0 -> {
                                    rankingTime = "WEEK"
                                    fragment.onRankingTimeSelect(rankingTime)
                                }
                                else ->  {
                                    rankingTime = "ALL"
                                    fragment.onRankingTimeSelect(rankingTime)
                                }
                            }
                        }

                    } else {
                        Toast.makeText(appContext, getString(R.string.error_alert), Toast.LENGTH_SHORT).show()
                    }
                }

            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Opens the rules page: a small HTML document that shows one image stretched to the full
        // width of the web view.
        binding?.giftRankingIcon?.setOnClickListener {
            val imageSource = "https://static.streaming.example/play/play_rule.png"
            val data = "<html>" +
                    "<head><style>img{width:100%; height: auto;}</style></head>" +
                    "<body style=\"margin: 0;\"><img src=\"$imageSource\"/></body></html>"
            showWebView()
            val webViewArea = binding?.webViewArea ?: return@setOnClickListener
            // With no connection the failure layout is shown and nothing is loaded; otherwise the
            // layout is hidden before loading.
            if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance().applicationContext)) {
                webViewArea.connectionFailedLayoutInclude.connectionFailedLayout.visibility = View.VISIBLE
                return@setOnClickListener
            } else {
                webViewArea.connectionFailedLayoutInclude.connectionFailedLayout.visibility = View.GONE
            }
            // A null base URL and inline data skip loadUrl, so no streamId parameter is added to
            // this page.
            webViewArea.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The binding is assigned in the inflate listener, which runs during inflate(), so it is
        // set by the time onViewCreated runs.
        bindingClass?.run {
            extensionStub.setOnInflateListener { _, inflated ->
                binding = LivePlayCenterLayout2Binding.bind(inflated)
            }
            extensionStub.layoutResource = R.layout.live_play_center_layout_2
            extensionStub.inflate()
        }
        return view
    }

    override fun onDestroyView() {
        // The presenter is detached before the parent tears the view down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        initWebView()
        setupRankingPager()
        // The presenter is attached and data is requested only when the inflated layout is
        // present.
        binding?.rankingTimeTab?.let {
            styleTabDividers(it)
            attachPresenter()

            presenter.getPlayCenterGameInfo()
            presenter.getRankingEnable()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the period so getCurrentType reports WEEK after the dialog is dismissed.
        rankingTime = "WEEK"
    }

    override fun setGameInfoData(data: List<PlayCenterGameInfo>?) {
        binding?.let {
            // Null and empty lists both hide the game row, and the adapter keeps whatever data it
            // had before.
            if (data.isNullOrEmpty()) {
                it.gameArea.visibility = View.GONE
                return
            }
            it.gameArea.visibility = View.VISIBLE
            gameAdapter.setData(data)
        }
    }

    override fun setGameRankingData(data: List<PlayCenterGameRankingInfo>?) {
        binding?.let {
            // An empty or null ranking list swaps the pager for the empty-state text; the pager
            // adapter is not updated in that case.
            if (data.isNullOrEmpty()) {
                it.gameRankingPager.visibility = View.GONE
                it.emptyGameText.visibility = View.VISIBLE
                return
            }
            it.gameRankingPager.visibility = View.VISIBLE
            it.emptyGameText.visibility = View.GONE

            gameRankingPagerAdapter.setData(data)
        }
    }

    fun getCurrentType(): String {
        return rankingTime
    }

    override fun alertNoNetworkConnection() {
        showLongToast(R.string.no_network_connection)
    }


    private fun showGameCenter() {
        binding?.webViewArea?.webViewArea?.visibility = View.GONE
        binding?.playCenterView?.visibility = View.VISIBLE
    }

    private fun showWebView() {
        binding?.webViewArea?.webViewArea?.visibility = View.VISIBLE
        binding?.playCenterView?.visibility = View.GONE
    }

    /**
     * Checks connectivity first; if there is none, the failure layout is shown and nothing is
     * loaded. about:blank is loaded as is, and any other URL gets the stream id added as a query
     * parameter. For example, with streamId 42, a URL whose query is x=1 becomes x=1&streamId=42.
     */
    private fun loadUrl(url: String) {
        val webViewArea = binding?.webViewArea ?: return
        val connectionFailedLayout = webViewArea.connectionFailedLayoutInclude.connectionFailedLayout
        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance().applicationContext)) {
            connectionFailedLayout.visibility = View.VISIBLE
            return
        } else {
            connectionFailedLayout.visibility = View.GONE
        }
        if (url == "about:blank") {
            webViewArea.webView.loadUrl(url)
            return
        }

        val uri = Uri.parse(url)
        val newUri = uri.buildUpon()
            .appendQueryParameter("streamId", streamId.toString()).build()
        webViewArea.webView.loadUrl(newUri.toString())
    }

    // Sets the auth cookie for the game pages; it is set again once the old cookies are cleared
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setCookie() {
        // The cookie carries the current user's access token and expires one day out, as computed
        // by DateUtil.toExpiredDay.
        val cookieString = StringUtils.format(
                "auth_key=%s;Domain=.streaming.example;Expires=%s",
                UserManager.getCurrentUser().accessToken, DateUtil.toExpiredDay(1))
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(".streaming.example", cookieString)
        if (PlatformUtils.hasLollipop()) {
            // removeAllCookies runs asynchronously and would also wipe the cookie set just above,
            // so CookieFlushCallback sets it again after the removal finishes.
            cookieManager.removeAllCookies(CookieFlushCallback(cookieManager, cookieString))
        } else {
            // On older platforms removal is synchronous, so the cookie is set again right away and
            // pushed out through CookieSyncManager.
            cookieManager.removeAllCookie()
            cookieManager.setCookie(".streaming.example", cookieString)
            CookieSyncManager.createInstance(context)
            CookieSyncManager.getInstance().sync()
        }
    }

    private fun initWebView() {
        // Closing loads about:blank so the game page stops, then switches back to the game list.
        binding?.webViewArea?.btnCloseDialog?.setOnClickListener {
            loadUrl("about:blank")
            showGameCenter()
        }

        // The cookie is set before any page can be loaded, so game pages get the auth cookie on
        // their first request.
        setCookie()

        binding?.webViewArea?.let{ webViewArea ->
            val webView = webViewArea.webView
            val webSettings = webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.saveFormData = false
            webSettings.setAppCacheEnabled(true)
            webSettings.setAppCachePath(LiveApplication.getInstance().applicationContext.cacheDir.path)
            webSettings.loadsImagesAutomatically = true
            webViewArea.webView.setOnTouchListener(ParentTouchListener)
            // The web view area binding is passed in, so the client can toggle that area's loading
            // layout.
            webViewArea.webView.webViewClient = LoadingWebViewClient(webViewArea)
        }

    }

    private fun setupRankingPager() {
        gameRankingPagerAdapter = PlayCenterGameRankingPagerAdapter(childFragmentManager, lifecycle)
        binding?.let { binding ->
            val gameRankingPager = binding.gameRankingPager
            gameRankingPager.adapter = gameRankingPagerAdapter
            // Up to three pages on each side of the current one stay created, so switching tabs
            // does not rebuild the ranking pages.
            gameRankingPager.offscreenPageLimit = 3
            // With state saving off, the pager does not restore its own saved page state when the
            // view is recreated.
            gameRankingPager.isSaveEnabled = false
            // The mediator creates one tab per pager page and lets setupTabView give each tab its
            // custom view.
            TabLayoutMediator(binding.gameRankingTab, binding.gameRankingPager) { tab, position ->
                setupTabView(tab, position)
            }.attach()
            styleTabDividers(binding.gameRankingTab)
            binding.gameRankingTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val customView = it.customView
                        customView?.run {
                            // Selected tabs use the bold font and unselected ones use regular, and
                            // the tab is recorded as the target for period changes.
                            findViewById<CustomFontTextView>(R.id.tabText)?.setFont(getString(R.string.SFUIDisplay_Bold))
                        }
                    }

                    tab?.let {
                        selectedTabPosition = it.position
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val customView = it.customView
                        customView?.run {
                            findViewById<CustomFontTextView>(R.id.tabText)?.setFont(getString(R.string.SFUIDisplay_Regular))
                        }
                    }

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * Inflates the tab layout without a parent and labels it with the adapter's page title.
     * Position 0 starts bold and is recorded as selected, matching the tab that is selected at
     * first.
     */
    private fun setupTabView(tab: TabLayout.Tab, position: Int) {
        val customView = LayoutInflater.from(appContext)
            .inflate(R.layout.layout_play_center_ranking_tab_items, null)
        customView.findViewById<CustomFontTextView>(R.id.tabText).let {
            it?.text = gameRankingPagerAdapter.getPageTitle(position)

            it?.setFont(if (position == 0) getString(R.string.SFUIDisplay_Bold)
                else getString(R.string.SFUIDisplay_Regular))
        }
        tab.customView = customView

        if (position == 0) {
            selectedTabPosition = position
        }
    }

    private fun attachPresenter() {
        presenter.attachView(this)
    }

    /**
     * If the first child is a LinearLayout (the row holding the tabs), it draws a 2-by-1 pixel
     * divider in the white_20 colour between neighbouring tabs, but not before the first tab or
     * after the last.
     */
    private fun styleTabDividers(layout: TabLayout?) {
        layout?.run {
            val strip = getChildAt(0)
            if (strip is LinearLayout) {
                strip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                val drawable = GradientDrawable()
                drawable.setColor(ResourcesCompat.getColor(this@PlayCenterDialog.resources, R.color.white_20, null))
                drawable.setSize(2, 1)
                strip.dividerDrawable = drawable
            }
        }
    }

    // Keeps parent views from intercepting touches meant for the web view
    private object ParentTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Runs on every touch event and then hands the event to the view's own handler, so the
            // web view still scrolls and its result is returned.
            v.parent.requestDisallowInterceptTouchEvent(true)
            return v.onTouchEvent(event)
        }
    }

    private class CookieFlushCallback internal constructor(private val cookieManager: CookieManager, private val cookie: String) : ValueCallback<Boolean?> {

        /**
         * The Boolean result of the removal is ignored; the cookie is always set again, and flush
         * writes it to persistent storage.
         */
        override fun onReceiveValue(aBoolean: Boolean?) {
            cookieManager.setCookie(".streaming.example", cookie)
            cookieManager.flush()
        }

    }

}
