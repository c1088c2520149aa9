/*
 * Binds a maintenance screen layout whose RelativeLayout root contains one error message text
 * view. inflate produces the root detached, may add it to a parent, and passes it to bind. bind
 * finds textErrorMessage and casts the root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LayoutSystemMaintenanceBinding {
    private final RelativeLayout rootView;
    public final TextView textErrorMessage;

    private LayoutSystemMaintenanceBinding(RelativeLayout rootView, TextView textErrorMessage) {
        this.rootView = rootView;
        this.textErrorMessage = textErrorMessage;
    }

    /**
     * A missing textErrorMessage throws NullPointerException naming it. If it is present but view
     * is not a RelativeLayout, the cast throws ClassCastException instead.
     */
    public static LayoutSystemMaintenanceBinding bind(View view) {
        int id = R.id.textErrorMessage;
        TextView textErrorMessage = ViewBindings.findChildViewById(view, R.id.textErrorMessage);
        if (textErrorMessage != null) {
            return new LayoutSystemMaintenanceBinding((RelativeLayout) view, textErrorMessage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Uses a null parent and no attach, and the overload below does the work.
     */
    public static LayoutSystemMaintenanceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * Typed accessor for the same root that getRoot returns.
     */
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public static LayoutSystemMaintenanceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflate returns the RelativeLayout itself, which joins viewGroup only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.layout_system_maintenance, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
