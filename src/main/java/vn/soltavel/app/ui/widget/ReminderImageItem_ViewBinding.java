/*
 * Assigns and clears ReminderImageItem's single bound view for ButterKnife.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class ReminderImageItem_ViewBinding implements Unbinder {
    private ReminderImageItem target;

    public ReminderImageItem_ViewBinding(ReminderImageItem target) {
        this(target, target);
    }

    public ReminderImageItem_ViewBinding(ReminderImageItem target, View source) {
        this.target = target;

        // Throws if cover_imageview is missing or is not an ImageView, naming the quoted field in
        // the message.
        target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.cover_imageview, "field 'mCoverImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReminderImageItem target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCoverImage = null;
    }
}
