/*
 * Binds the icon and name views of a StreamViewHolder from its item view through ButterKnife's
 * Utils. Each lookup by id must find a view of the given type. unbind clears both fields and the
 * stored holder.
 */
package vn.soltavel.app.ui.main.streaming;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class ApplicationsAdapter$StreamViewHolder_ViewBinding implements Unbinder {
    private ApplicationsAdapter.StreamViewHolder target;

    public ApplicationsAdapter$StreamViewHolder_ViewBinding(ApplicationsAdapter.StreamViewHolder target, View source) {
        this.target = target;

        target.mAppIconView = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'mAppIconView'", ImageView.class);
        target.mAppNameView = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'mAppNameView'", TextView.class);
    }

    @Override
    public void unbind() {
        ApplicationsAdapter.StreamViewHolder target = this.target;
        // A second unbind throws IllegalStateException, because the holder reference is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppIconView = null;
        target.mAppNameView = null;
    }
}
