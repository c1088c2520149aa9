/*
 * Shows a loading layout while the web view loads a page and hides it again once that page
 * finishes, driven by the page start and finish callbacks below.
 */
package vn.soltavel.app.ui.main.streaming.playcenter2

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import vn.soltavel.app.databinding.BottomDialogWebViewBinding

class LoadingWebViewClient(private val binding: BottomDialogWebViewBinding): WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // loadingLayout is nullable in the binding, so both callbacks skip it safely when the
        // layout lacks it.
        binding.loadingLayout?.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        binding.loadingLayout?.visibility = View.VISIBLE
    }
}
