/*
 * Binds a BottomWebViewDialog's loading layout, WebView and no-network layout from the inflated
 * root into its fields. Debounced clicks on the close button go to onCloseClick. Every lookup is
 * required, so a missing view id fails during binding. unbind clears the fields and the close
 * listener and may run only once.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class BottomWebViewDialog_ViewBinding implements Unbinder {
    private BottomWebViewDialog target;

    private View closeButtonView;

    public BottomWebViewDialog_ViewBinding(final BottomWebViewDialog target, View source) {
        this.target = target;

        target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
        target.mZWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mZWebView'", ZWebView.class);
        target.mLayoutNoNetwork = Utils.findRequiredViewAsType(source, R.id.layout_no_network, "field 'mLayoutNoNetwork'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.btn_close_dialog, "method 'onCloseClick'");
        // Kept so unbind can detach the listener after the dialog's fields are cleared.
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        BottomWebViewDialog target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLayout = null;
        target.mZWebView = null;
        target.mLayoutNoNetwork = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
