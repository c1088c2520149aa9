/*
 * Binds a layout with no root view of its own, a progress bar and a ZWebView placed straight into
 * a caller-supplied parent. inflate adds the views to the parent and then calls bind on that
 * parent. The parent becomes rootView, and the two children are required lookups.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ZWebView;

public final class LayoutWebViewBinding {
    public final ProgressBar progressBar;
    private final View rootView;
    public final ZWebView webView;

    private LayoutWebViewBinding(View rootView, ProgressBar progressBar, ZWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    public static LayoutWebViewBinding bind(View rootView) {
        // id tracks the lookup in progress, so the exception names whichever of the two views is
        // absent.
        int id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar != null) {
            id = R.id.web_view;
            ZWebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
            if (webView != null) {
                return new LayoutWebViewBinding(rootView, progressBar, webView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the inflated views have no root of their own and need a
        // container to live in.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to a non-null parent, and its return value is ignored
        // because it is the parent.
        inflater.inflate(R.layout.layout_web_view, parent);
        // The children now sit directly in parent, so parent is both the lookup scope and the
        // stored root.
        return bind(parent);
    }

    public View getRoot() {
        return this.rootView;
    }
}
