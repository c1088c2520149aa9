/*
 * Gives typed access to the item_inventory_list layout: a ConstraintLayout root holding a
 * SimpleDraweeView ivItem and a CustomFontTextView tvCount. inflate creates the tree and hands the
 * root to bind. bind resolves both children by id and fails with a NullPointerException naming the
 * first one missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ItemInventoryListBinding {
    private final ConstraintLayout rootView;
    public final SimpleDraweeView ivItem;
    public final CustomFontTextView tvCount;

    private ItemInventoryListBinding(ConstraintLayout rootView, SimpleDraweeView ivItem, CustomFontTextView tvCount) {
        this.rootView = rootView;
        this.ivItem = ivItem;
        this.tvCount = tvCount;
    }

    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    public static ItemInventoryListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only provides layout params. The root is added by addView when attachToParent is
     * true, which then needs a non-null viewGroup.
     */
    public static ItemInventoryListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_inventory_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ItemInventoryListBinding bind(View view) {
        // ivItem is looked up before tvCount. If ivItem is missing, id is still R.id.ivItem at the
        // throw; if only tvCount is missing, id has moved on to R.id.tvCount.
        int id = R.id.ivItem;
        SimpleDraweeView ivItem = ViewBindings.findChildViewById(view, id);
        if (ivItem != null) {
            id = R.id.tvCount;
            CustomFontTextView tvCount = ViewBindings.findChildViewById(view, id);
            if (tvCount != null) {
                // The cast throws ClassCastException if the root is not a ConstraintLayout.
                return new ItemInventoryListBinding((ConstraintLayout) view, ivItem, tvCount);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
