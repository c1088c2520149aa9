/*
 * Connects DiamondActivity2's back and retry views to its onClickFinish and onClickRetry through
 * debounced click listeners, and unbind detaches them. The one-argument constructor uses the
 * window's decor view as root, so the content view must already be set.
 */
package vn.soltavel.app.ui.main.profile.diamond;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class DiamondActivity2_ViewBinding implements Unbinder {
    private DiamondActivity2 target;
    /**
     * Both view fields are kept only so that unbind can remove their click listeners.
     */
    private View view2131361934;
    private View view2131362042;

    public DiamondActivity2_ViewBinding(DiamondActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiamondActivity2_ViewBinding(final DiamondActivity2 target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws, naming the method, when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClickFinish'");
        this.view2131361934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClickRetry'");
        this.view2131362042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickRetry();
            }
        });
    }

    @Override
    public void unbind() {
        DiamondActivity2 target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.view2131361934.setOnClickListener(null);
            this.view2131361934 = null;
            this.view2131362042.setOnClickListener(null);
            this.view2131362042 = null;
        }
    }
}
