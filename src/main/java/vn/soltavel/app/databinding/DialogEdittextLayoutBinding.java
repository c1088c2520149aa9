/*
 * Binds the single-input dialog layout to a holder exposing its AppCompatEditText and LinearLayout
 * root; inflate creates the tree and always defers to bind, which fails with a
 * NullPointerException naming the input ID if it is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class DialogEdittextLayoutBinding {
    private final LinearLayout rootLayout;

    public final AppCompatEditText input;

    private DialogEdittextLayoutBinding(LinearLayout rootLayout,
            AppCompatEditText input) {
        this.rootLayout = rootLayout;
        this.input = input;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static DialogEdittextLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEdittextLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand afterwards, so the binding's root is the inflated
        // layout, never the parent; attachToParent with a null parent fails on addView.
        View root = inflater.inflate(R.layout.dialog_edittext_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEdittextLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.input;
            AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new DialogEdittextLayoutBinding((LinearLayout) rootView, input);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
