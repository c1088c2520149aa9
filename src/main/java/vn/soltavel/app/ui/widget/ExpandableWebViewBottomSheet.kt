package vn.soltavel.app.ui.widget

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Dialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import java.net.URI
import java.net.URISyntaxException

import vn.soltavel.app.Constants
import vn.soltavel.app.LiveApplication
import vn.soltavel.app.R
import vn.soltavel.app.UserManager
import vn.soltavel.app.databinding.BottomDialogWebViewBinding
import vn.soltavel.app.ui.main.discover.HandlingUrlWebViewActivity
import vn.soltavel.app.utils.DateUtil
import vn.soltavel.app.utils.DialogUtils
import vn.soltavel.app.utils.Logger
import vn.soltavel.app.utils.NetworkUtils
import vn.soltavel.app.utils.PlatformUtils
import vn.soltavel.app.utils.StringUtils
import vn.soltavel.app.utils.shouldLoadByBrowser

class ExpandableWebViewBottomSheet : ExpandableBottomSheetDialogFragment() {
    val log: Logger = Logger.getLogger(ExpandableWebViewBottomSheet::class.java, false)
    /**
     * Null until the stub inflates in onCreateView and again after onDestroyView, so every use
     * goes through a safe call.
     */
    private var binding: BottomDialogWebViewBinding? = null
    private var rootView: View? = null

    /**
     * These three keep their defaults (null, false, false) when the fragment has no arguments.
     */
    private var pageUrl: String? = null
    private var shouldUseCookie = false
    private var canNavigate = false

    /**
     * A missing key yields null for the url and false for either flag, the same as an explicit
     * false.
     */
    fun getDataFromArguments() {
        val arg = arguments
        if (arg != null) {
            pageUrl = arg.getString(ARGS_URL)
            shouldUseCookie = arg.getBoolean(ARGS_SHOULD_USE_COOKIE)
            canNavigate = arg.getBoolean(ARGS_CAN_NAVIGATE)
        }
    }

    fun hideRetryView() {
        binding?.connectionFailedLayoutInclude?.connectionFailedLayout?.visibility = View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initViews() {
        binding
            ?.webView
            ?.settings
            ?.apply {
                setJavaScriptEnabled(true)
                saveFormData = false
                setAppCacheEnabled(true)
                val applicationContext = LiveApplication.getInstance().applicationContext
                setAppCachePath(applicationContext.cacheDir.path)
                loadsImagesAutomatically = true
            }

        // The loading layout is visible from each page start until that page finishes.
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding?.loadingLayout?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding?.loadingLayout?.visibility = View.GONE
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // This overload keeps the base class handling; the routing rules live only in the
                // String overload below.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                // isRedirectIntent has a side effect: on a match it has already started the event
                // activity, so the sheet only needs closing here.
                val isRedirect = isRedirectIntent(url)
                val loadByBrowser =
                    shouldLoadByBrowser(Uri.parse(url), Constants.ACCEPTED_DOMAIN_PART)
                // a redirect intent has already been handled, so close this sheet
                if (isRedirect) {
                    DialogUtils.dismiss(activity, this@ExpandableWebViewBottomSheet)
                    return true
                }
                // isRedirect is false at this point, so this returns loadByBrowser; true keeps the
                // WebView from loading the URL itself.
                return loadByBrowser && !isRedirect
            }
        }

        binding?.btnCloseDialog?.setOnClickListener { DialogUtils.dismiss(activity, this@ExpandableWebViewBottomSheet) }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Suppress("DEPRECATION")
    fun setCookie() {
        // Fills COOKIE's two %s slots, giving auth_key=<access
        // token>;Domain=.streamapp.example;Expires=<date from toExpiredDay(1)>.
        val cookie = StringUtils.format(
            COOKIE,
            UserManager.getCurrentUser().getAccessToken(),
            DateUtil.toExpiredDay(1)//set 1 days or n days
        )

        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(".streamapp.example", cookie)

        // Removing all cookies also erases the one just set, so it has to be written again after
        // removal. On Lollipop and later the removal is asynchronous, so CookieCallback rewrites
        // and flushes the cookie inside the completion callback, and only then does setData load
        // the page.
        if (PlatformUtils.hasLollipop()) {
            // the page is loaded once the cookie is in place
            cookieManager.removeAllCookies { value ->
                CookieCallback(cookieManager, cookie).onReceiveValue(value)
                setData()
            }
        } else {
            cookieManager.removeAllCookie()
            cookieManager.setCookie(".streamapp.example", cookie)
            // CookieSyncManager must be created before getInstance can be called, and sync pushes
            // the rewritten cookie to storage before the page loads.
            CookieSyncManager.createInstance(context)
            CookieSyncManager.getInstance().sync()
            setData()
        }
    }

    /**
     * Without a network the retry view is shown and nothing loads. With a network and a null
     * pageUrl, the retry view is hidden and the WebView stays empty.
     */
    fun setData() {
        if (!NetworkUtils.isNetworkConnected(
                LiveApplication.getInstance().applicationContext
            )
        ) {
            showRetryView()
            return
        } else {
            hideRetryView()
        }

        if (pageUrl != null) {
            binding?.webView?.loadUrl(pageUrl)
        }
    }

    /**
     * Returns true if the host of [url] belongs to the app's domain.
     */
    fun isValidUrl(url: String): Boolean {
        // A URISyntaxException gives an empty host, which always fails the suffix check below.
        val host: String = try {
            StringUtils.getDomainName(url)
        } catch (e: URISyntaxException) {
            ""
        }
        // A host such as live.streamapp.example passes, while streamapp.example alone lacks the
        // leading dot and fails.
        return host.endsWith(".streamapp.example")
    }

    /**
     * Returns true if url has the form `intent://webview/full?...`
     * and canNavigate argument is true
     *
     * @param url redirect intent
     */
    fun isRedirectIntent(url: String): Boolean {
        // When canNavigate is false, no URL is treated as a redirect, so the WebView client never
        // closes the sheet through this path.
        if (TextUtils.isEmpty(url) || !canNavigate) { // ignore checking if can not navigatable
            return false
        }
        try {
            // parse string
            val uri = URI(url)
            val scheme = uri.scheme
            val host = uri.host
            val path = uri.path

            if (WEB_VIEW_REDIRECT_SCHEME == scheme && WEB_VIEW_REDIRECT_ACTION == host) {
                // Drops the leading slash, so /full becomes full and is compared against the
                // sub-action.
                val action = path.drop(1)

                if (WEB_VIEW_REDIRECT_SUB_ACTION == action) {
                    // The raw, still-encoded query is passed on so that an encoded & or = inside a
                    // value cannot break the split; decoding happens per token afterwards. A URL
                    // with no query passes an empty string.
                    startEventActivity(uri.rawQuery ?: "") // parse action, then start
                    return true
                }
            }
        } catch (e: URISyntaxException) {
            // not a redirect intent
        }

        return false
    }

    /**
     * Parses a query like "title=Big Event&url=..." and opens its url
     * with its title in [HandlingUrlWebViewActivity].
     *
     * Keys and values are URL-decoded after splitting.
     */
    fun startEventActivity(query: String) {
        // A token is kept only when it splits into exactly two parts. For example, a=b=c and a
        // bare flag are dropped, and so is the single empty token from an empty query. When a key
        // repeats, its last value wins.
        val paramMap = HashMap<String, String>()
        for (token in query.split("&".toRegex()).toTypedArray()) {
            val pairs = token.split("=".toRegex()).toTypedArray()
            if (pairs.size == 2) {
                paramMap[Uri.decode(pairs[0])] = Uri.decode(pairs[1])
            }
        }

        val targetUrl = paramMap[WEB_VIEW_REDIRECT_PARAM_URL]
        // Only a url that is present and outside the app domain stops here; with no url key the
        // activity still starts, with a null url.
        if (targetUrl != null && !isValidUrl(targetUrl)) {
            return
        }

        // When the fragment is detached, activity is null and nothing starts.
        val activity = activity
        activity?.startActivity(
            HandlingUrlWebViewActivity.intentFor(
                activity, targetUrl,
                paramMap[WEB_VIEW_REDIRECT_PARAM_TITLE], false, true
            )
        )
    }

    fun showRetryView() {
        binding?.connectionFailedLayoutInclude?.connectionFailedLayout?.visibility = View.VISIBLE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // While the page has history, both the down and the up event are consumed but only the up
        // event goes back, so one press steps back one page. Without history, returning false
        // leaves the key to the dialog's default back handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            val webView = binding?.webView ?: return@setOnKeyListener false
            if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                if (event.action == KeyEvent.ACTION_UP) {
                    webView.goBack()
                }
                return@setOnKeyListener true // consume key
            }
            false
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState)
        bindingClass?.run {
            // The listener must be registered before inflate() so that binding is set by the time
            // onViewCreated runs.
            extensionStub.setOnInflateListener(
                ViewStub.OnInflateListener { _, inflated ->
                    this@ExpandableWebViewBottomSheet.binding = BottomDialogWebViewBinding.bind(inflated)
                }
            )
            extensionStub.layoutResource = R.layout.bottom_dialog_web_view
            extensionStub.inflate()
        }
        return rootView
    }

    override fun onDestroyView() {
        // Detaches the chrome client and drops the binding before the view goes away, so later
        // callbacks see a null binding.
        binding?.webView?.setWebChromeClient(null)
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read first because setCookie, setData and isRedirectIntent depend on
        // pageUrl, shouldUseCookie and canNavigate.
        getDataFromArguments()
        initViews()

        if (shouldUseCookie) {
            setCookie()
        } else {
            setData()
        }
    }

    companion object {
        const val TAG = "ExpandableWebViewBottomSheet2"
        const val DEBUG = true

        /**
         * Format string with two %s slots: the access token, then the expiry date.
         */
        const val COOKIE = "auth_key=%s;Domain=.streamapp.example;Expires=%s"
        const val ARGS_URL = "key_url"
        const val ARGS_SHOULD_USE_COOKIE = "key_should_use_cookie"
        const val ARGS_CAN_NAVIGATE = "key_can_navigate"

        const val WEB_VIEW_REDIRECT_SCHEME = "intent"
        const val WEB_VIEW_REDIRECT_ACTION = "webview"
        const val WEB_VIEW_REDIRECT_SUB_ACTION = "full"
        const val WEB_VIEW_REDIRECT_PARAM_TITLE = "title"
        const val WEB_VIEW_REDIRECT_PARAM_URL = "url"

        @JvmStatic
        fun newInstance(url: String?, shouldUseCookie: Boolean, canNavigate: Boolean): ExpandableWebViewBottomSheet {
            val instance = ExpandableWebViewBottomSheet()
            val args = Bundle()
            args.putString(ARGS_URL, url)
            args.putBoolean(ARGS_SHOULD_USE_COOKIE, shouldUseCookie)
            args.putBoolean(ARGS_CAN_NAVIGATE, canNavigate)
            instance.arguments = args
            return instance
        }
    }
}
