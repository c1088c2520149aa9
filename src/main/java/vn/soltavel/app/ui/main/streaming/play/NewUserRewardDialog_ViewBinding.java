/*
 * Binds the reward dialog's message and quantity text views to its fields. Clicks on both the get
 * button and the close button go, through debounced listeners, to the same onGetClick handler. The
 * two clickable views are kept so unbind can remove their listeners. Unbind clears the dialog's
 * fields and may be called only once, since a second call throws IllegalStateException.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class NewUserRewardDialog_ViewBinding implements Unbinder {
    private NewUserRewardDialog target;

    private View getButtonView;
    private View closeButtonView;

    /**
     * Every lookup is required: if the source view lacks any of these ids, ButterKnife throws and
     * names the field or method in the message.
     */
    public NewUserRewardDialog_ViewBinding(NewUserRewardDialog target, View source) {
        this.target = target;

        View view;
        target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageView'", TextView.class);
        target.mRewardQuantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'mRewardQuantity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.get_button, "method 'onGetClick'");
        getButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close_dialog, "method 'onGetClick'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewUserRewardDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMessageView = null;
        target.mRewardQuantity = null;

        getButtonView.setOnClickListener(null);
        getButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
