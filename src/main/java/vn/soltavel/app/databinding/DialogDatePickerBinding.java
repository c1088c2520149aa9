/*
 * Binds the date picker dialog layout: inflate builds the view tree and bind checks for the single
 * required DatePicker, returning a holder that exposes it alongside the LinearLayout root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class DialogDatePickerBinding {
    private final LinearLayout rootLayout;

    public final DatePicker datePicker;

    private DialogDatePickerBinding(LinearLayout rootLayout, DatePicker datePicker) {
        this.rootLayout = rootLayout;
        this.datePicker = datePicker;
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static DialogDatePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDatePickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root manually, so the result is the layout root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDatePickerBinding bind(View rootView) {
        int id;
        // A missing datePicker breaks out with id still set to its ID, which becomes the exception
        // message.
        missingId: {
            id = R.id.datePicker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogDatePickerBinding((LinearLayout) rootView, datePicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
