package vn.soltavel.app.ui.main

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.ui.main.angel.OnChangeTitle
import vn.soltavel.app.ui.main.discover.OnChangeBackButtonVisibility
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity
import vn.soltavel.app.ui.widget.ZWebView
import vn.soltavel.app.utils.DateUtil
import vn.soltavel.app.utils.NetworkUtils
import vn.soltavel.app.utils.PlatformUtils
import vn.soltavel.app.utils.PlayStreamHelper
import java.util.Locale

class HandlingUrlWebViewFragment : Fragment() {
    private var progressBar: ProgressBar? = null
    private var webView: ZWebView? = null
    private var retryView: View? = null
    private var retryButton: View? = null
    private var url = ""
    private var domain = ""
    /**
     * Read once, when the fragment object is built, and sent later as the auth_key value in
     * setCookie.
     */
    private val accessToken: String = UserManager.getCurrentUser().accessToken
    /**
     * userId and streamType hold the result of the last parsed intent link; -1 means the key was
     * missing or not a number.
     */
    private var userId = -1
    private var streamType = -1
    /**
     * Starts as true, but readArguments overwrites it with getBoolean, which gives false when a
     * bundle lacks the key.
     */
    private var cacheEnabled = true

    /**
     * Returns true only for the two intent link forms, so the WebView does not load them; any
     * other URL returns false. The offline check only shows the retry view and does not stop the
     * link from being handled.
     */
    private fun handleIntentUrl(url: String): Boolean {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showRetryView()
        }
        if (url.startsWith("intent://profile") && !url.contains("intent://profileinfo")) {
            parseStreamParams(url)
            playDeepLink(userId, streamType)
            return true
        }
        if (url.startsWith("intent://profileinfo") && url.contains("intent://profileinfo")) {
            parseUserId(url)
            openProfile(userId)
            return true
        }
        return false
    }

    // Cookie domain taken from the page host, with a "dev" or "api" prefix stripped
    private fun extractDomain(url: String): String {
        var domain = ""
        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            val host = uri.host
            domain = if (host != null) {
                if (host.startsWith("dev")) {
                    host.removePrefix("dev")
                } else if (host.startsWith("api")) {
                    host.removePrefix("api")
                } else {
                    ".$host"
                }
            } else {
                ""
            }
        }
        return domain
    }

    private fun readArguments(): Boolean {
        val bundle = arguments
        if (bundle != null) {
            url = bundle.getString(ARGS_URL, "")
            cacheEnabled = bundle.getBoolean(ARGS_CACHE_ENABLE)
        }
        // With no bundle or no URL, this returns before domain is set, so domain stays "".
        if (url.isEmpty()) {
            return false
        }
        domain = extractDomain(url)
        return true
    }

    private fun bindViews(view: View) {
        webView = view.findViewById(R.id.web_view)
        progressBar = view.findViewById(R.id.progress_bar)
        retryView = view.findViewById(R.id.retry_view)
        retryButton = view.findViewById(R.id.btn_retry)
        retryButton?.setOnClickListener { reloadPage() }
    }

    /**
     * Arguments come first because configureSettings uses cacheEnabled and setCookie uses domain;
     * the cookie is written before reloadPage so the first request can carry it.
     */
    private fun initialize() {
        readArguments()
        configureSettings()
        setCookie()
        reloadPage()
        setupClients()
    }

    /**
     * Also the retry button's handler, so a tap while still offline only shows the retry view
     * again.
     */
    private fun reloadPage() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showRetryView()
        } else {
            hideRetryView()
            webView?.loadUrl(url)
        }
    }

    /**
     * Both values must have been found, so a link whose streamType failed to parse starts no
     * playback.
     */
    private fun playDeepLink(userId: Int, streamType: Int) {
        if (userId != -1 && streamType != -1) {
            PlayStreamHelper.playFromDeepLink(activity, userId, streamType)
        }
    }

    private fun parseUserId(url: String) {
        userId = -1
        try {
            val params = url.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (param in params) {
                if (param.contains("i.userId")) {
                    val keyValue = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (keyValue.size == 2) {
                        // A non-numeric value throws NumberFormatException, which the catch below
                        // swallows, leaving userId at -1.
                        userId = keyValue[1].toInt()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideRetryView() {
        retryView?.visibility = View.GONE
    }

    /**
     * Same key=value scan as parseUserId, reading both keys in one pass; if a later toInt throws,
     * the values already parsed are kept and the others stay -1.
     */
    private fun parseStreamParams(url: String) {
        userId = -1
        streamType = -1
        try {
            val params = url.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (param in params) {
                if (param.contains("i.userId")) {
                    val keyValue = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (keyValue.size == 2) {
                        userId = keyValue[1].toInt()
                    }
                }
                if (param.contains("i.streamType")) {
                    val keyValue = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (keyValue.size == 2) {
                        streamType = keyValue[1].toInt()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupClients() {
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar?.progress = newProgress
            }
        }
        webView?.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(
                view: WebView?, url: String?, isReload: Boolean
            ) {
                super.doUpdateVisitedHistory(view, url, isReload)
                val listener = activity
                if (listener is OnChangeBackButtonVisibility) {
                    // Shows the activity's back button when the WebView has history or the page
                    // was reloaded.
                    listener.onChangeVisibility((view != null && view.canGoBack()) || isReload)
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                progressBar?.let {
                    it.progress = 0
                    it.visibility = View.GONE
                }
                // An untitled page sends an empty string as the title.
                val listener = activity
                if (listener is OnChangeTitle) {
                    listener.onChangeTitle(
                        view.title ?: ""
                    )
                }
                val buttonVisibility = activity
                if (buttonVisibility is OnChangeBackButtonVisibility) {
                    buttonVisibility.onChangeVisibility(view.canGoBack())
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar?.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true stops the WebView from loading the URL itself, which is how
                // intent links are kept out of the page.
                return handleIntentUrl(url) || super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    private fun configureSettings() {
        val settings = webView?.settings ?: return
        settings.javaScriptEnabled = true
        settings.saveFormData = false
        settings.setAppCacheEnabled(cacheEnabled)
        if (PlatformUtils.hasLollipop()) {
            // Lets an HTTPS page load some HTTP content instead of blocking all of it.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        settings.loadsImagesAutomatically = true
    }

    private fun openProfile(userId: Int) {
        if (userId > 0) {
            startActivity(ProfileDetailActivity.intentFor(requireContext(), userId))
        }
    }

    private fun setCookie() {
        // COOKIE takes the access token and DateUtil.toExpiredDay(1) as its two %s values, in that
        // order.
        val cookie = String.format(
            Locale.US, COOKIE, accessToken,
            DateUtil.toExpiredDay(1)
        )
        if (PlatformUtils.hasLollipop()) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(domain, cookie)
            // flush writes the cookie to storage at once instead of waiting for the WebView to do
            // it.
            cookieManager.flush()
        } else {
            CookieSyncManager.createInstance(context)
            val cookieManager = CookieManager.getInstance()
            // The older API needs CookieSyncManager created before CookieManager is used; session
            // cookies are removed before the auth cookie is set, and sync pushes the change to
            // storage.
            cookieManager.removeSessionCookie()
            cookieManager.setCookie(domain, cookie)
            CookieSyncManager.getInstance().sync()
        }
    }

    private fun showRetryView() {
        retryView?.visibility = View.VISIBLE
    }

    /**
     * Both back methods are for the host activity, so a back press moves through WebView history
     * before leaving the screen; with no WebView bound, canGoBack is false.
     */
    fun canGoBack(): Boolean {
        return webView?.canGoBack() ?: false
    }

    fun goBack() {
        webView?.goBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_handling_url_web_view, container, false)
    }

    override fun onDestroy() {
        if (webView != null) {
            // The chrome client is cleared first, so no progress callback reaches this fragment's
            // progress bar during teardown.
            webView!!.webChromeClient = null
            webView!!.onDestroy()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (webView != null) {
            webView!!.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        initialize()
    }

    companion object {
        const val ARGS_URL = "key_url"
        const val ARGS_CACHE_ENABLE = "key_cache_enable"
        const val COOKIE = "auth_key=%s;Domain=.app-host.example;Expires=%s"
        /**
         * Packs the URL and cache flag under the keys that readArguments reads back.
         */
        fun newInstance(url: String, cacheEnable: Boolean): HandlingUrlWebViewFragment {
            val fragment = HandlingUrlWebViewFragment()
            val bundle = Bundle()
            bundle.putString(ARGS_URL, url)
            bundle.putBoolean(ARGS_CACHE_ENABLE, cacheEnable)
            fragment.arguments = bundle
            return fragment
        }
    }
}
