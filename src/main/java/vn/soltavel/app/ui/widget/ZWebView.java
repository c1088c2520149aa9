/*
 * Installs a wrapping chrome client in every constructor and in setWebChromeClient, so
 * file-chooser requests from pages are always handled here while progress, title and icon
 * callbacks reach any client the host sets. A chooser request launches the chooser intent from the
 * hosting Activity and stores the page's callback; the host must forward its onActivityResult here
 * for the chosen files to reach the page. onDestroy answers any pending request, detaches and
 * destroys the view, so it must be the last call.
 */
package vn.soltavel.app.ui.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebView that follows its host's lifecycle (onResume, onPause, onDestroy) and lets pages pick
 * files: the chooser result comes back through onActivityResult.
 */
public class ZWebView extends WebView {
    private static final int FILE_CHOOSER_REQUEST_CODE = 7301;

    /**
     * Receives the web view's events (see ZWebViewEvents).
     */
    public interface Listener {
    }

    /**
     * The page's pending file request; at most one at a time, cleared once answered.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public ZWebView(Context context) {
        super(context);
        // Calls super directly so the override does not run; a null delegate means only file
        // choosing is handled.
        super.setWebChromeClient(new ChromeClient(null));
    }

    public ZWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setWebChromeClient(new ChromeClient(null));
    }

    public ZWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setWebChromeClient(new ChromeClient(null));
    }

    /**
     * The given client still hears progress and titles; file choosing is handled here.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(new ChromeClient(client));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) {
            return;
        }
        // parseResult gives null for a cancelled result, which tells the page no file was picked;
        // clearing afterwards makes sure the callback is answered once.
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        filePathCallback = null;
    }

    /**
     * Releases the page; the view cannot be used afterwards.
     */
    public void onDestroy() {
        if (filePathCallback != null) {
            // The pending request is completed with no files before the view goes away.
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        stopLoading();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    private Activity findActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as a theme wrapper around an Activity; an
        // application context yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private final class ChromeClient extends WebChromeClient {
        /**
         * Callbacks other than progress, title and icon are not forwarded and keep
         * WebChromeClient's default behaviour.
         */
        private final WebChromeClient delegate;

        ChromeClient(WebChromeClient delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (delegate != null) {
                delegate.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (delegate != null) {
                delegate.onReceivedTitle(view, title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (delegate != null) {
                delegate.onReceivedIcon(view, icon);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback,
                                         FileChooserParams fileChooserParams) {
            Activity activity = findActivity();
            if (activity == null) {
                // Without an Activity there is nothing to launch from, so false tells WebView the
                // request was not handled here.
                return false;
            }
            // A new request replaces an unanswered one, which is first closed with null.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = callback;
            try {
                activity.startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                // No app can handle the chooser intent, so the callback is dropped and false is
                // returned instead.
                filePathCallback = null;
                return false;
            }
            return true;
        }
    }
}
