/*
 * Gives typed access to a list item layout whose root is a LootBoxItemLayout. inflate builds
 * R.layout.list_box_item_layout and passes the root to bind. bind casts it and stores it as both
 * rootView and boxItemLayout, so both fields refer to the same view and no child lookups are made.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.profile.lootbox.LootBoxItemLayout;

public final class ListBoxItemLayoutBinding {
    public final LootBoxItemLayout boxItemLayout;
    private final LootBoxItemLayout rootView;

    private ListBoxItemLayoutBinding(LootBoxItemLayout rootView, LootBoxItemLayout boxItemLayout) {
        this.rootView = rootView;
        this.boxItemLayout = boxItemLayout;
    }

    public static ListBoxItemLayoutBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // The cast is the only check. A root of another type throws ClassCastException, so the
        // layout's root element must stay a LootBoxItemLayout.
        LootBoxItemLayout boxItemLayout = (LootBoxItemLayout) view;
        return new ListBoxItemLayoutBinding(boxItemLayout, boxItemLayout);
    }

    public static ListBoxItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ListBoxItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The root is inflated unattached and added by hand, so bind receives the item view even
        // when attachToRoot is true.
        View root = inflater.inflate(R.layout.list_box_item_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LootBoxItemLayout getRootView() {
        return this.rootView;
    }
}
