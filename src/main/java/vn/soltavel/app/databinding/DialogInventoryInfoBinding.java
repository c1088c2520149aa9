/*
 * Binds the inventory info dialog layout to a holder with a count, description, title and a
 * SimpleDraweeView image under a LinearLayout root. inflate creates the tree and calls bind, which
 * requires all four children and fails with a NullPointerException naming the first missing ID.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.soltavel.app.R;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

public final class DialogInventoryInfoBinding {
    private final LinearLayout rootLayout;

    public final TextView count;

    public final TextView description;

    /**
     * Image view from the Fresco drawee library, looked up under R.id.iv_info_inventory.
     */
    public final SimpleDraweeView ivInfoInventory;

    public final TextView title;

    private DialogInventoryInfoBinding(LinearLayout rootLayout, TextView count,
            TextView description, SimpleDraweeView ivInfoInventory,
            TextView title) {
        this.rootLayout = rootLayout;
        this.count = count;
        this.description = description;
        this.ivInfoInventory = ivInfoInventory;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static DialogInventoryInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogInventoryInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the addView below decides placement; a true attachToParent
        // with a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_inventory_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogInventoryInfoBinding bind(View rootView) {
        int id;
        // Lookups run count, description, iv_info_inventory, title; with count present and
        // description absent, id is R.id.description at the break and that name is reported.
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.iv_info_inventory;
            SimpleDraweeView ivInfoInventory = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoInventory == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogInventoryInfoBinding((LinearLayout) rootView, count, description,
                    ivInfoInventory, title);
        }
        // Converts the failing ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
