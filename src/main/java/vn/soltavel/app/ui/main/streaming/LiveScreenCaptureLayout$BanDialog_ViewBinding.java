/*
 * Binds the four BanDialog views from a root view with ButterKnife and routes debounced taps on
 * btn_submit to onSubmit. unbind reverses this, clearing the target fields and the click listener.
 */
package vn.soltavel.app.ui.main.streaming;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class LiveScreenCaptureLayout$BanDialog_ViewBinding implements Unbinder {
    private LiveScreenCaptureLayout.BanDialog target;

    private View view;

    public LiveScreenCaptureLayout$BanDialog_ViewBinding(LiveScreenCaptureLayout.BanDialog target) {
        // A dialog with no explicit root binds against its window's decor view, so the layout must
        // already be set by then, as it is after setContentView in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public LiveScreenCaptureLayout$BanDialog_ViewBinding(final LiveScreenCaptureLayout.BanDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or has another type.
        target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mTvUserId'", TextView.class);
        target.mTvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'mTvDisplayName'", TextView.class);
        target.mRuleSpinner = Utils.findRequiredViewAsType(source, R.id.rule_spinner, "field 'mRuleSpinner'", AppCompatSpinner.class);
        target.mStrategySpinner = Utils.findRequiredViewAsType(source, R.id.strategy_spinner, "field 'mStrategySpinner'", AppCompatSpinner.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        // The button is kept so unbind can take its listener off again.
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        LiveScreenCaptureLayout.BanDialog target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvUserId = null;
        target.mTvDisplayName = null;
        target.mRuleSpinner = null;
        target.mStrategySpinner = null;

        this.view.setOnClickListener(null);
        this.view = null;
    }
}
