/*
 * Wires a PK invitation dialog's views to its fields and click handlers, then undoes that wiring.
 * The constructor looks up the avatar and title views in the inflated source view and assigns them
 * into the dialog. It also attaches debounced click listeners to the accept, decline and
 * do-not-disturb views, each calling the matching dialog method. It keeps its own references to
 * those three clickable views so unbind can detach their listeners later, and unbind may be called
 * only once.
 */
package vn.soltavel.app.ui.main.streaming.pk;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public class PKInvitationDialog_ViewBinding implements Unbinder {
    private PKInvitationDialog target;

    private View acceptView;
    private View declineView;
    private View doNotDisturbView;

    /**
     * Every lookup is required: a view missing from source makes ButterKnife throw, with the
     * quoted field or method name in the message.
     */
    public PKInvitationDialog_ViewBinding(PKInvitationDialog target, View source) {
        this.target = target;

        View view;
        target.mAvatarImage = Utils.findRequiredViewAsType(source, R.id.pk_avatar, "field 'mAvatarImage'", CircleImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.pk_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pk_accept, "method 'onAccept'");
        acceptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccept();
            }
        });
        view = Utils.findRequiredView(source, R.id.pk_decline, "method 'onDecline'");
        declineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDecline();
            }
        });
        view = Utils.findRequiredView(source, R.id.pk_do_not_disturb, "method 'onDoNotDisturb'");
        doNotDisturbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoNotDisturb();
            }
        });
    }

    @Override
    public void unbind() {
        PKInvitationDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any second unbind throw at the check above instead of
        // dereferencing the view fields already cleared below.
        this.target = null;

        target.mAvatarImage = null;
        target.mTitle = null;

        acceptView.setOnClickListener(null);
        acceptView = null;
        declineView.setOnClickListener(null);
        declineView = null;
        doNotDisturbView.setOnClickListener(null);
        doNotDisturbView = null;
    }
}
