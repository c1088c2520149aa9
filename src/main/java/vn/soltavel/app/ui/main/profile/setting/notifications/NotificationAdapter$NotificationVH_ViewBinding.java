/*
 * Binds one notification row's name, avatar, id text and switch to a NotificationVH. It forwards
 * every touch on the switch to the holder's onTouchNotifyUser. unbind clears those fields and the
 * listener.
 */
package vn.soltavel.app.ui.main.profile.setting.notifications;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public class NotificationAdapter$NotificationVH_ViewBinding implements Unbinder {
    private NotificationAdapter.NotificationVH target;

    private View switchView;

    @SuppressLint("ClickableViewAccessibility")
    public NotificationAdapter$NotificationVH_ViewBinding(final NotificationAdapter.NotificationVH target, View source) {
        this.target = target;

        target.mDisplayNameView = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'mDisplayNameView'", TextView.class);
        target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarImg'", CircleImageView.class);
        target.mProfileId = Utils.findRequiredViewAsType(source, R.id.profile_id, "field 'mProfileId'", TextView.class);
        
        View view = Utils.findRequiredView(source, R.id.swcNotifyUser, "field 'mSwitch' and method 'onTouchNotifyUser'");
        target.mSwitch = Utils.castView(view, R.id.swcNotifyUser, "field 'mSwitch'", SwitchCompat.class);
        switchView = view;
        // Each touch event goes straight to the holder, whose return value decides consumption, so
        // the switch never flips on its own.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchNotifyUser(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        NotificationAdapter.NotificationVH target = this.target;
        // Throws on a second unbind, detected through the nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDisplayNameView = null;
        target.mAvatarImg = null;
        target.mProfileId = null;
        target.mSwitch = null;

        switchView.setOnTouchListener(null);
        switchView = null;
    }
}
