/*
 * Shows a web page under a title bar. intentFor packs a title and URL into the Intent, and
 * onCreate binds the views with ButterKnife, sets the title, and loads the URL into a ZWebView
 * whose loading progress drives the progress bar. Back presses step through the page history
 * before closing, and pause, resume, activity results and destruction are forwarded to the web
 * view.
 */
package vn.soltavel.app.ui.main.profile.setting.policy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.ZWebView;

public class PolicyActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView mBackButton;
    @BindView(R.id.title)
    CustomFontTextView mTitleTextView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.web_view)
    ZWebView mWebView;

    private Unbinder unbinder;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static Intent intentFor(Context context, String title, String url) {
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mWebView != null) {
            mWebView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back steps through web history first; the activity closes only when there is no earlier page
     * or the web view is gone.
     */
    @Override
    public void onBackPressed() {
        if (mWebView == null) {
            super.onBackPressed();
            return;
        }

        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        // Binding must come before any view access; the null checks elsewhere cover the fields
        // that unbind sets to null.
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();

        setTitle(intent.getStringExtra("key_title"));

        if (mWebView != null) {
            String url = intent.getStringExtra("key_url");
            // A missing or empty URL leaves the page blank, but the progress clients are still
            // installed.
            if (!TextUtils.isEmpty(url)) {
                mWebView.loadUrl(url);
            }

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (mProgressBar != null) {
                        mProgressBar.setProgress(newProgress);
                    }
                }
            });

            // The bar is shown when a page starts and is hidden and reset to zero when it
            // finishes, so each navigation starts from an empty bar.
            mWebView.setWebViewClient(new WebViewClient() {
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
            });
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Released before unbind, which nulls mWebView.
        if (mWebView != null) {
            // Clients are detached before ZWebView.onDestroy so their callbacks, which reach this
            // activity's views, are no longer registered.
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.onDestroy();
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
     * Overloads Activity.setTitle(CharSequence) for String arguments, so the call in onCreate
     * writes to the custom title view and not the window title.
     */
    public void setTitle(String title) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }

}
