/*
 * Shows one web page inside the app. A caller builds the launch intent with intentFor, and
 * onCreate reads the title and URL back from it, wires progress and link callbacks, sets caching
 * and loads the URL. Links that the shared helper sends outside go to an external app instead of
 * loading in place. View fields are bound in onCreate and nulled by unbind in onDestroy, which is
 * why later callbacks check them for null.
 */
package vn.soltavel.app.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.Constants;
import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.ZWebView;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.PlatformUtils;

public class WebViewActivity extends BaseActivity {

    /**
     * Extra keys shared by intentFor, which writes them, and onCreate, which reads them back.
     */
    public static final String ARGS_TITLE = "key_title";
    public static final String ARGS_URL = "key_url";

    @BindView(R.id.back_button)
    ImageView mBackButton;

    @BindView(R.id.title)
    CustomFontTextView mTitleTextView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.web_view)
    ZWebView mWebView;

    private String url;
    private Unbinder unbinder;

    public static Intent intentFor(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(ARGS_TITLE, title);
        intent.putExtra(ARGS_URL, url);
        return intent;
    }

    /**
     * Closes the screen at once and skips the page history that the system back key walks through.
     */
    @OnClick
    public void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers a result that arrives after unbind has cleared the field.
        if (mWebView != null) {
            mWebView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Web history comes first. If there is a page to go back to, the key steps back in the web
        // view, and the activity closes only when there is no history or no view.
        if (mWebView == null) {
            super.onBackPressed();
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Binding must come before any use of mWebView and the other view fields, which stay null
        // until then.
        unbinder = ButterKnife.bind(this);

        final Intent data = getIntent();
        // This resolves to the String overload below, so the title goes into the header text view
        // rather than the window title.
        setTitle(data.getStringExtra(ARGS_TITLE));
        url = data.getStringExtra(ARGS_URL);

        // The chrome client only moves the progress bar. Showing and hiding it is left to the page
        // start and finish callbacks.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            // Checking for a handling app first avoids starting an intent that nothing can
            // receive. If there is none, the link is dropped without any message.
            private void openInBrowser(Uri uri) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                    mProgressBar.setProgress(0);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Returning true stops the web view from loading the link itself. The default
                // handling returns false, so accepted links load in place.
                if (AppExtensionsKt.shouldLoadByBrowser(uri, Constants.ACCEPTED_DOMAIN_PART)) {
                    openInBrowser(uri);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            // Applies the same rule as the string overload, so the outcome does not depend on
            // which callback the platform invokes.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if (AppExtensionsKt.shouldLoadByBrowser(uri, Constants.ACCEPTED_DOMAIN_PART)) {
                    openInBrowser(uri);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
        });

        // override cache
        WebSettings webSettings = mWebView.getSettings();
        // LOAD_DEFAULT serves cached copies when their caching headers allow it and fetches from
        // the network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getPath());

        startLoadingWeb();
    }

    @Override
    protected void onDestroy() {
        // The web view is shut down and its clients are detached before unbinding, because unbind
        // sets mWebView to null.
        if (mWebView != null) {
            mWebView.onDestroy();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
        }

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    /**
     * Stores a cookie for one fixed domain. From Lollipop on, CookieManager is written and then
     * flushed directly. Older versions must create CookieSyncManager first, clear session cookies,
     * set the cookie and sync it.
     */
    public void setCookie(String cookieString) {
        if (PlatformUtils.hasLollipop()) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(".videohost.example", cookieString);
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookie();
            cookieManager.setCookie(".videohost.example", cookieString);
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Overloads the Activity title method for String arguments and writes to the header view. A
     * null title leaves the header empty.
     */
    public void setTitle(String title) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }

    /**
     * Loads the URL read in onCreate, so calling it again reloads that same address.
     */
    public void startLoadingWeb() {
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

}
