/*
 * Binds the dialog's five views by id and wires the restart and unlink buttons to onRestartPK and
 * onUnlinkClick. Each button view is kept in a field so unbind can remove its listener. unbind
 * nulls the dialog's fields and listeners and throws if called twice.
 */
package vn.soltavel.app.ui.main.streaming.pk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class PKDisconnectDialog_ViewBinding implements Unbinder {
    private PKDisconnectDialog target;

    private View restartPkView;

    private View unlinkView;

    public PKDisconnectDialog_ViewBinding(PKDisconnectDialog target, View source) {
        this.target = target;

        View view;
        target.mTittle = Utils.findRequiredViewAsType(source, R.id.tv_unlink_title, "field 'mTittle'", TextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.img_profile_avatar, "field 'mAvatar'", ImageView.class);
        target.mDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'mDisplayName'", TextView.class);
        // The view is fetched once, cast to the field type, kept for unbind, and given a click
        // listener, so the field and the handler refer to the same button.
        view = Utils.findRequiredView(source, R.id.btn_restart_pk, "field 'mBtnRestartPK' and method 'onRestartPK'");
        target.mBtnRestartPK = Utils.castView(view, R.id.btn_restart_pk, "field 'mBtnRestartPK'", TextView.class);
        restartPkView = view;
        // ButterKnife's debouncing listener ignores a click that follows another before the
        // debounce resets, so a fast double tap calls onRestartPK once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRestartPK();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unlink, "field 'mBtnDisconnect' and method 'onUnlinkClick'");
        target.mBtnDisconnect = Utils.castView(view, R.id.btn_unlink, "field 'mBtnDisconnect'", TextView.class);
        unlinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUnlinkClick();
            }
        });
    }

    @Override
    public void unbind() {
        PKDisconnectDialog target = this.target;
        // A second unbind throws, because the target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTittle = null;
        target.mAvatar = null;
        target.mDisplayName = null;
        target.mBtnRestartPK = null;
        target.mBtnDisconnect = null;

        // Listeners are removed so the button views no longer refer to the dialog after unbinding.
        restartPkView.setOnClickListener(null);
        restartPkView = null;
        unlinkView.setOnClickListener(null);
        unlinkView = null;
    }
}
