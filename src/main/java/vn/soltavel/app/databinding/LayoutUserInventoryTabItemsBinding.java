/*
 * Gives typed access to an inventory tab layout whose root is a lone TextView. inflate builds
 * R.layout.layout_user_inventory_tab_items and calls bind. bind casts the root and keeps it as
 * both rootView and tabText, so both fields point to one object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import vn.soltavel.app.R;

public final class LayoutUserInventoryTabItemsBinding {
    private final TextView rootView;

    public final TextView tabText;

    private LayoutUserInventoryTabItemsBinding(TextView rootView, TextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    public static LayoutUserInventoryTabItemsBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // No ID lookup is needed because the label is the root. A non-TextView root throws
        // ClassCastException.
        TextView tabText = (TextView) view;
        return new LayoutUserInventoryTabItemsBinding(tabText, tabText);
    }

    public static LayoutUserInventoryTabItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static LayoutUserInventoryTabItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The view is inflated detached and added afterwards, so the returned binding wraps the
        // inflated TextView and never the parent.
        View root = inflater.inflate(R.layout.layout_user_inventory_tab_items, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public TextView getRootView() {
        return this.rootView;
    }
}
