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
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import androidx.fragment.app.DialogFragment;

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

public class BottomWebViewDialog extends DialogFragment {
    public static final String TAG = "WebViewDialog";

    static {
        Logger.getLogger(HandlingUrlWebViewActivity.class, false);
    }

    @BindView(R.id.loading_layout)
    View mLoadingLayout;

    @BindView(R.id.web_view)
    ZWebView mZWebView;

    @BindView(R.id.layout_no_network)
    LinearLayout mLayoutNoNetwork;

    private Unbinder unbinder;

    private String url;
    /**
     * Both flags start false and are replaced by argument values; a missing boolean argument also
     * reads as false.
     */
    private boolean shouldUseCookie = false;
    private boolean canNavigate = false;

    private void getDataFromArguments() {
        Bundle args = getArguments();
        // Requires arguments set by newInstance; getArguments returns null otherwise.
        url = args.getString("key_url");
        shouldUseCookie = args.getBoolean("key_should_use_cookie");
        canNavigate = args.getBoolean("key_can_navigate");
    }

    private void hideRetryView() {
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
        mZWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The bound views are null after unbinding, so each page callback checks before
                // touching them.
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

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default implementation of this overload delegates to the String overload
                // below, so both paths get the same handling.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself. A recognised
                // intent link launches its activity and closes the dialog. Any other URL for which
                // shouldLoadByBrowser is true is not loaded here, and all remaining URLs load in
                // place.
                boolean redirect = isRedirectIntent(url);
                Uri uri = Uri.parse(url);
                boolean shouldLoad = AppExtensionsKt.shouldLoadByBrowser(uri, Constants.ACCEPTED_DOMAIN_PART);
                if (redirect) {
                    DialogUtils.dismiss(getActivity(), BottomWebViewDialog.this);
                    return true;
                }
                return shouldLoad && !redirect;
            }
        });
    }

    /**
     * Matches only when canNavigate is set and the URL parses with scheme intent, host webview and
     * path /full. A match starts the activity as a side effect, so a true result means the link is
     * already handled. Empty or unparseable URLs return false.
     */
    private boolean isRedirectIntent(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!canNavigate) {
            return false;
        }
        try {
            URI uri = new URI(url);
            if ("intent".equals(uri.getScheme()) && "webview".equals(uri.getHost()) && "/full".equals(uri.getPath())) {
                startEventActivity(uri.getRawQuery());
                return true;
            }
        } catch (URISyntaxException ignore) {
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setCookie() {
        // The access token and an expiry from DateUtil.toExpiredDay(1) are formatted into one
        // cookie string for the dialog's cookie domain.
        final String sAuth = "auth_key=%s;Domain=.webapp.example;Expires=%s";
        String auth = StringUtils.format(sAuth, UserManager.getCurrentUser().getAccessToken(), DateUtil.toExpiredDay(1));
        final CookieManager cm = CookieManager.getInstance();
        cm.setCookie(".webapp.example", auth);
        // On API 21 and later, clearing cookies is asynchronous, so the cookie is set again in the
        // callback after removal finishes and is then flushed. Older versions clear, set and sync
        // in order. The page is loaded once the cookie is in place.
        if (PlatformUtils.hasLollipop()) {
            cm.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    cm.setCookie(".webapp.example", auth);
                    cm.flush();
                    // The callback can arrive after the view is destroyed and unbound, so the page
                    // is loaded only while the WebView is still bound.
                    if (mZWebView != null) {
                        setData();
                    }
                }
            });
        } else {
            cm.removeAllCookie();
            cm.setCookie(".webapp.example", auth);
            CookieSyncManager.createInstance(getContext());
            CookieSyncManager.getInstance().sync();
            setData();
        }
    }

    /**
     * Set data for current page.
     * Note: This call must be called after calling {@link #initViews()}.
     * @see #initViews()
     */
    private void setData() {
        LiveApplication application = LiveApplication.getInstance();
        if (!NetworkUtils.isNetworkConnected(application.getApplicationContext())) {
            showRetryView();
        } else {
            hideRetryView();
            mZWebView.loadUrl(url);
        }
    }

    private void showRetryView() {
        if (mLayoutNoNetwork != null) {
            mLayoutNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    private void startEventActivity(String query) {
        Map<String, String> parameters = new HashMap<>();
        // Splits the raw query on & and =, keeping only pairs with exactly one = and decoding each
        // side: url=a%2Fb&title=Hi gives url a/b and title Hi. A value that itself contains = is
        // dropped, and a missing url or title key passes null to intentFor.
        String[] pairs = query != null ? query.split("&") : new String[0];
        for (String pair: pairs) {
            String[] valuePair = pair.split("=");
            if (valuePair.length == 2) {
                parameters.put(Uri.decode(valuePair[0]), Uri.decode(valuePair[1]));
            }
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(HandlingUrlWebViewActivity.intentFor(activity, parameters.get("url"), parameters.get("title"), false, true));
        }
    }

    public static BottomWebViewDialog newInstance(String url, boolean shouldUseCookie, boolean canNavigate) {
        BottomWebViewDialog dialog = new BottomWebViewDialog();
        Bundle args = new Bundle();
        args.putString("key_url", url);
        args.putBoolean("key_should_use_cookie", shouldUseCookie);
        args.putBoolean("key_can_navigate", canNavigate);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            // Uses the full screen height from system resources: a 2000 px screen gives a 1200 px
            // tall, full-width dialog at the bottom.
            int height = (int)(Resources.getSystem().getDisplayMetrics().heightPixels * 0.6);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.getAttributes().windowAnimations = R.style.LiveDialogAnimation;
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @OnClick(R.id.btn_close_dialog)
    public void onCloseClick() {
        DialogUtils.dismiss(getActivity(), this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed while the WebView has history, stepping back only on key
                // release so down and up do not both navigate. With no history it returns false
                // and the dialog's default handling applies.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mZWebView.canGoBack()) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            mZWebView.goBack();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding fills the @BindView fields and the close-button click; unbinder releases them in
        // onDestroyView.
        View v = inflater.inflate(R.layout.bottom_dialog_web_view, container);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
       // The WebView's clients are cleared and it is destroyed before unbinding, since unbind
       // nulls mZWebView.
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
        getDataFromArguments();
        // initViews must run before any load, so the WebViewClient is in place for the first page.
        initViews();
        if (shouldUseCookie) {
            setCookie();
        } else {
            setData();
        }
    }

}
