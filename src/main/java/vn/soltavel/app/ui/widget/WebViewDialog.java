package vn.soltavel.app.ui.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import vn.soltavel.app.Constants;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.ui.main.discover.HandlingUrlWebViewActivity;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.DateUtil;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.PlatformUtils;
import vn.soltavel.app.utils.StringUtils;

/**
 * WebView dialog
 */
public class WebViewDialog extends AppCompatDialogFragment {

    public static final String TAG = "WebViewDialog";

    static {
        Logger.getLogger(HandlingUrlWebViewActivity.class, false);
    }

    /**
     * Bundle keys written by newInstance and read back by getDataFromArguments.
     */
    private static final String KEY_URL = "key_url";
    private static final String KEY_SHOULD_USE_COOKIE = "key_should_use_cookie";
    private static final String KEY_CAN_NAVIGATE = "key_can_navigate";
    private static final String KEY_IS_LARGE_SIZE = "key_is_large_size";

    @BindView(R.id.loading_layout) View mLoadingLayout;
    @BindView(R.id.web_view) ZWebView mZWebView;
    @BindView(R.id.layout_no_network) LinearLayout mLayoutNoNetwork;

    private Unbinder unbinder;
    private String url;
    private boolean shouldUseCookie = false;
    private boolean canNavigate = false;
    private boolean isLargeSize = false;

    private void getDataFromArguments() {
        // Requires the fragment to have been created through newInstance; otherwise args is null.
        Bundle args = getArguments();
        url = args.getString(KEY_URL);
        shouldUseCookie = args.getBoolean(KEY_SHOULD_USE_COOKIE);
        canNavigate = args.getBoolean(KEY_CAN_NAVIGATE);
        isLargeSize = args.getBoolean(KEY_IS_LARGE_SIZE);
    }

    private void hideRetryView() {
        // The null check matters because unbind clears this field in onDestroyView, and callbacks
        // can arrive after that.
        if (mLayoutNoNetwork != null) {
            mLayoutNoNetwork.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        WebSettings settings = mZWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(LiveApplication.getInstance().getApplicationContext().getCacheDir().getPath());

        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        mZWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Guards against page callbacks that arrive after onDestroyView has unbound the
                // view fields.
                if (mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.VISIBLE);
                }
            }

            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the URL. That happens for URLs
                // shouldLoadByBrowser accepts and for redirect intents, which also dismiss the
                // dialog.
                boolean isRedirectIntent = isRedirectIntent(url);
                // Computed before the redirect check. A redirect intent still wins and dismisses
                // the dialog.
                boolean shouldLoadByBrowser = AppExtensionsKt.shouldLoadByBrowser(Uri.parse(url),
                        Constants.ACCEPTED_DOMAIN_PART);
                if (isRedirectIntent) {
                    DialogUtils.dismiss(getActivity(), WebViewDialog.this);
                    return true;
                }
                // Only reached when isRedirectIntent is false, so the result equals
                // shouldLoadByBrowser.
                return shouldLoadByBrowser && !isRedirectIntent;
            }
        });
    }

    private boolean isRedirectIntent(String url) {
        boolean isRedirectIntent = false;
        // Redirect intents are recognised only when canNavigate was passed as true; otherwise
        // every URL is treated as ordinary.
        if (!TextUtils.isEmpty(url) && canNavigate) {
            try {
                URI uri = new URI(url);
                if ("intent".equals(uri.getScheme()) && "webview".equals(uri.getHost())) {
                    String path = uri.getPath().isEmpty() ? "" : uri.getPath().substring(1);
                    switch (path) {
                        case "full":
                            // The raw query keeps percent escapes, so encoded & or = inside values
                            // survive the splitting in startEventActivity, which decodes
                            // afterwards.
                            String query = uri.getRawQuery();
                            startEventActivity(query != null ? query : "");
                            isRedirectIntent = true;
                            break;
                        default:
                            break;
                    }
                }
            }
            catch (URISyntaxException ignored) {}
        }
        return isRedirectIntent;
    }

    /**
     * Options go into the arguments bundle so that they survive the fragment being recreated.
     */
    public static WebViewDialog newInstance(String url, boolean shouldUseCookie,
            boolean canNavigate, boolean isLargeSize) {
        WebViewDialog webViewDialog = new WebViewDialog();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putBoolean(KEY_SHOULD_USE_COOKIE, shouldUseCookie);
        args.putBoolean(KEY_CAN_NAVIGATE, canNavigate);
        args.putBoolean(KEY_IS_LARGE_SIZE, isLargeSize);
        webViewDialog.setArguments(args);
        return webViewDialog;
    }

    /**
     * Sets the current user's access token as a cookie for the web view domain.
     */
    @TargetApi(21)
    private void setCookie() {
        final String ACCESS_TOKEN_KEY = "auth_key";
        final String DOMAIN = ".webapp.example";
        final String COOKIE_EXPIRATION_TIME_KEY = "Expires";
        // Builds auth_key=<token>;Domain=.webapp.example;Expires=<value>, with the expiry supplied
        // by DateUtil.toExpiredDay(1).
        final String COOKIE_FORMAT = ACCESS_TOKEN_KEY + "=%s;Domain=" + DOMAIN + ";" + COOKIE_EXPIRATION_TIME_KEY + "=%s";
        final String cookie = StringUtils.format(COOKIE_FORMAT,
                UserManager.getCurrentUser().getAccessToken(), DateUtil.toExpiredDay(1));

        CookieManager cookieManager = CookieManager.getInstance();
        // Both branches below then remove every cookie and set this one again, so only this token
        // cookie is stored when the page loads.
        cookieManager.setCookie(DOMAIN, cookie);
        if (PlatformUtils.hasLollipop()) {
            // Removal is asynchronous here. Setting the cookie and loading both wait for the
            // callback, so the first request carries the token.
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    cookieManager.setCookie(DOMAIN, cookie);
                    cookieManager.flush();
                    // The callback can arrive after the view was destroyed and unbound, in which
                    // case nothing is loaded.
                    if (mZWebView != null) {
                        setData();
                    }
                }
            });
        } else {
            // On older platforms removal is synchronous, and CookieSyncManager pushes the cookie
            // to storage before loading.
            cookieManager.removeAllCookie();
            cookieManager.setCookie(DOMAIN, cookie);
            CookieSyncManager.createInstance(getContext());
            CookieSyncManager.getInstance().sync();
            setData();
        }
    }

    private void setData() {
        // When offline, the retry layout is shown and no load is attempted.
        if (!NetworkUtils.isNetworkConnected(
                LiveApplication.getInstance().getApplicationContext())) {
            showRetryView();
            return;
        }

        hideRetryView();
        mZWebView.loadUrl(url);
    }

    private void showRetryView() {
        if (mLayoutNoNetwork != null) {
            mLayoutNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    private void startEventActivity(String query) {
        Map<String, String> mapQuery = new HashMap<>();
        // "url=a&title=b" becomes {url=a, title=b}. Pairs without exactly one '=' are dropped,
        // keys and values are URL-decoded after splitting, and a repeated key keeps its last value.
        String[] params = query.split("&");
        for (String param : params) {
            String[] tmp = param.split("=");
            if (tmp.length == 2)
                mapQuery.put(Uri.decode(tmp[0]), Uri.decode(tmp[1]));
        }
        String targetUrl = mapQuery.get("url");
        // A url that shouldLoadByBrowser accepts starts nothing. Otherwise
        // HandlingUrlWebViewActivity opens with the url and title, and either may be null.
        if (targetUrl != null && AppExtensionsKt.shouldLoadByBrowser(Uri.parse(targetUrl),
                Constants.ACCEPTED_DOMAIN_PART)) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(HandlingUrlWebViewActivity.intentFor(activity,
                    targetUrl, mapQuery.get("title"), false, true));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            int dialogWidth = WindowManager.LayoutParams.MATCH_PARENT;
            int dialogHeight = WindowManager.LayoutParams.MATCH_PARENT;
            // A small dialog is 310 by 400 dp, scaled by the system density. At density 4.0 that
            // is 1240 by 1600 px, on a transparent window. A large dialog fills the window and
            // uses an inset background drawable.
            if (!isLargeSize) {
                float density = Resources.getSystem().getDisplayMetrics().density;
                dialogWidth = (int) (310 * density);
                dialogHeight = (int) (400 * density);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(dialogWidth, dialogHeight);
                if (isLargeSize) {
                    window.setBackgroundDrawableResource(R.drawable.bg_dialog_web_view_inset);
                } else {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        }
    }

    @OnClick(R.id.btn_close_dialog)
    public void onCloseClick() {
        DialogUtils.dismiss(getActivity(), this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // While there is web history, both the down and up of Back are consumed. The web view goes
        // back only on ACTION_UP, so one press moves one page. Otherwise false lets the dialog
        // handle Back and close.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mZWebView.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        mZWebView.goBack();
                    }
                    return true;
                }
                return false;
            }
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_web_view, container);
        // The unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The web view must be torn down before unbind nulls mZWebView. Detaching the clients
        // first stops further page callbacks from reaching this fragment.
        if (mZWebView != null) {
            mZWebView.setWebViewClient(null);
            mZWebView.setWebChromeClient(null);
            mZWebView.destroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read first because setCookie and setData need url, and
        // onActivityCreated, which runs later, needs isLargeSize.
        getDataFromArguments();
        initViews();
        if (shouldUseCookie) {
            setCookie();
        } else {
            setData();
        }
    }
}
