/*
 * Gives typed access to the item_medal_list layout: a LinearLayout root holding a SimpleDraweeView
 * medalImage and a TextView medalName. inflate creates the tree and passes the root to bind. bind
 * resolves both children by id, or throws a NullPointerException naming the first one it cannot
 * find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ItemMedalListBinding {
    private final LinearLayout rootView;
    public final SimpleDraweeView medalImage;
    public final TextView medalName;

    private ItemMedalListBinding(LinearLayout rootView, SimpleDraweeView medalImage, TextView medalName) {
        this.rootView = rootView;
        this.medalImage = medalImage;
        this.medalName = medalName;
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static ItemMedalListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params. The root is attached by addView when attachToParent
     * is true, which needs a non-null viewGroup.
     */
    public static ItemMedalListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_medal_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ItemMedalListBinding bind(View view) {
        // id tracks the current lookup: medalImage first, then medalName. The throw below then
        // reports whichever was missing.
        int id = R.id.medalImage;
        SimpleDraweeView medalImage = ViewBindings.findChildViewById(view, id);
        if (medalImage != null) {
            id = R.id.medalName;
            TextView medalName = ViewBindings.findChildViewById(view, id);
            if (medalName != null) {
                // The cast requires a LinearLayout root. Any other root type throws
                // ClassCastException here, after both children were found.
                return new ItemMedalListBinding((LinearLayout) view, medalImage, medalName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
