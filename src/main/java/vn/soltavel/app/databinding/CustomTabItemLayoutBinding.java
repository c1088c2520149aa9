/*
 * Binds a tab item layout made of a FrameLayout root and one title text view: it inflates the
 * layout and then finds the title by ID.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import vn.soltavel.app.R;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class CustomTabItemLayoutBinding {
    private final FrameLayout rootView;
    public final CustomFontTextView title;

    public FrameLayout getRoot() {
        return rootView;
    }

    private CustomTabItemLayoutBinding(FrameLayout rootView, CustomFontTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    public static CustomTabItemLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CustomTabItemLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind receives the FrameLayout itself. If attaching is
        // requested, addView does it, and the parent must not be null.
        View root = layoutInflater.inflate(R.layout.custom_tab_item_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static CustomTabItemLayoutBinding bind(View view) {
        // The title is the only required child. A missing title throws with its resource name, and
        // a root that is not a FrameLayout fails the cast on the next line.
        CustomFontTextView title = ViewBindings.findChildViewById(view, R.id.title);
        if (title != null) {
            return new CustomTabItemLayoutBinding((FrameLayout) view, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
    }
}
