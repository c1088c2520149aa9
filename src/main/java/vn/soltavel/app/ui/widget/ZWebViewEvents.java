/*
 * Static entry points for ZWebView listener events: URL loading, download start, page start and
 * finish, and received errors. Each method has an empty body, so calling one returns without
 * touching the listener.
 */
package vn.soltavel.app.ui.widget;

import android.graphics.Bitmap;

public final class ZWebViewEvents {

    public static void dispatchUrlLoading(ZWebView.Listener listener, String url) {

    }

    public static void dispatchDownloadStart(ZWebView.Listener listener, String url,
            String userAgent, String contentDisposition, long contentLength, String mimetype, String fileName) {

    }

    public static void dispatchPageStarted(ZWebView.Listener listener, String url, Bitmap favicon) {

    }

    public static void dispatchPageFinished(ZWebView.Listener listener, String url) {

    }

    public static void dispatchReceivedError(ZWebView.Listener listener, int errorCode, String description, String failingUrl) {

    }
}
