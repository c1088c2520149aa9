/*
 * Binds the level-up dialog layout, exposing its one text view under a NestedScrollView root;
 * inflate builds the tree and hands it to bind, which throws a NullPointerException naming
 * tv_level_up if that view is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class DialogLevelUpBinding {
    private final NestedScrollView rootLayout;

    public final CustomFontTextView tvLevelUp;

    private DialogLevelUpBinding(NestedScrollView rootLayout,
            CustomFontTextView tvLevelUp) {
        this.rootLayout = rootLayout;
        this.tvLevelUp = tvLevelUp;
    }

    public NestedScrollView getRoot() {
        return rootLayout;
    }

    public static DialogLevelUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLevelUpBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so getRoot returns the scroll view, not the
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_level_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLevelUpBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_level_up;
            CustomFontTextView tvLevelUp = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelUp == null) {
                break missingId;
            }

            // The root must be a NestedScrollView or this cast throws ClassCastException.
            return new DialogLevelUpBinding((NestedScrollView) rootView, tvLevelUp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
