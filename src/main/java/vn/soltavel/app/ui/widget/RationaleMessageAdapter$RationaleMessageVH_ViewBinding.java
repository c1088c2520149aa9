/*
 * Assigns a RationaleMessageVH's title and message fields from its item view by id, failing at
 * construction if either view is missing or is not a TextView. unbind clears both fields and
 * throws IllegalStateException if it is called a second time.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class RationaleMessageAdapter$RationaleMessageVH_ViewBinding implements Unbinder {

    private RationaleMessageAdapter.RationaleMessageVH target;

    public RationaleMessageAdapter$RationaleMessageVH_ViewBinding(RationaleMessageAdapter.RationaleMessageVH target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        RationaleMessageAdapter.RationaleMessageVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind detectable.
        this.target = null;

        target.mTitle = null;
        target.mMessage = null;
    }
}
