/*
 * Binds the equipment dialog layout, exposing a content container and an expiry text view under a
 * FrameLayout root. inflate builds the tree and passes it to bind, which requires both children
 * and reports the first one missing by resource name.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class DialogEquipmentBinding {
    private final FrameLayout rootLayout;

    public final FrameLayout dialogContent;

    public final TextView expiredTxt;

    private DialogEquipmentBinding(FrameLayout rootLayout,
            FrameLayout dialogContent, TextView expiredTxt) {
        this.rootLayout = rootLayout;
        this.dialogContent = dialogContent;
        this.expiredTxt = expiredTxt;
    }

    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static DialogEquipmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogEquipmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Detached inflate followed by a manual addView keeps the returned root as the layout's
        // own root; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_equipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEquipmentBinding bind(View rootView) {
        int id;
        // dialogContent is checked before expiredTxt, so if both are absent the exception names
        // dialogContent.
        missingId: {
            id = R.id.dialogContent;
            FrameLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogContent == null) {
                break missingId;
            }

            id = R.id.expiredTxt;
            TextView expiredTxt = ViewBindings.findChildViewById(rootView, id);
            if (expiredTxt == null) {
                break missingId;
            }

            return new DialogEquipmentBinding((FrameLayout) rootView, dialogContent, expiredTxt);
        }
        // getResourceName gives the full package:type/entry form of the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
