/*
 * Gives typed access to a list item layout whose root is a KeyBoxItemLayout. inflate builds
 * R.layout.list_key_item_layout and passes the root to bind. bind casts the root and stores it
 * twice, as rootView and as keyItemLayout, so the two fields always hold one object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.profile.lootbox.KeyBoxItemLayout;

public final class ListKeyItemLayoutBinding {
    public final KeyBoxItemLayout keyItemLayout;
    private final KeyBoxItemLayout rootView;

    private ListKeyItemLayoutBinding(KeyBoxItemLayout rootView, KeyBoxItemLayout keyItemLayout) {
        this.rootView = rootView;
        this.keyItemLayout = keyItemLayout;
    }

    public static ListKeyItemLayoutBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // Nothing is looked up by ID, so the only failure case is a root of another type, which
        // throws ClassCastException.
        KeyBoxItemLayout keyItemLayout = (KeyBoxItemLayout) view;
        return new ListKeyItemLayoutBinding(keyItemLayout, keyItemLayout);
    }

    public static ListKeyItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ListKeyItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflation leaves the view detached, and addView attaches it afterwards. The binding
        // therefore wraps the item view itself, not the parent.
        View root = inflater.inflate(R.layout.list_key_item_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public KeyBoxItemLayout getRootView() {
        return this.rootView;
    }
}
