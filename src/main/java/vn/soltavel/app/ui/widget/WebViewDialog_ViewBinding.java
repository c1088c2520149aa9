/*
 * Butter Knife binding for WebViewDialog. The constructor looks up the loading overlay, web view
 * and no-network layout and assigns them to the dialog, then wires the close button to
 * onCloseClick. unbind clears those fields and detaches the click listener.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class WebViewDialog_ViewBinding implements Unbinder {

    private WebViewDialog target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View closeButton;

    public WebViewDialog_ViewBinding(final WebViewDialog target, View source) {
        this.target = target;

        target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
        target.mZWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mZWebView'", ZWebView.class);
        target.mLayoutNoNetwork = Utils.findRequiredViewAsType(source, R.id.layout_no_network, "field 'mLayoutNoNetwork'", LinearLayout.class);
        closeButton = Utils.findRequiredView(source, R.id.btn_close_dialog, "method 'onCloseClick'");
        // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap
        // calls onCloseClick once.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        WebViewDialog target = this.target;
        // Nulling target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLayout = null;
        target.mZWebView = null;
        target.mLayoutNoNetwork = null;

        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
