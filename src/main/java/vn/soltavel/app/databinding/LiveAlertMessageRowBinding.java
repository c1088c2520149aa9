/*
 * Binds an alert row made of a LinearLayout root and one required message label. inflate builds
 * R.layout.live_alert_message_row and calls bind. bind returns a binding only if tv_message exists
 * under the root, and otherwise throws.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveAlertMessageRowBinding {
    private final LinearLayout rootView;
    public final CustomFontTextView tvMessage;

    private LiveAlertMessageRowBinding(LinearLayout rootView, CustomFontTextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    public static LiveAlertMessageRowBinding bind(View view) {
        // The ID is looked up beneath the root. A root whose type is not LinearLayout fails at the
        // cast below, even when the label is found.
        CustomFontTextView tvMessage = ViewBindings.findChildViewById(view, R.id.tv_message);
        if (tvMessage != null) {
            return new LiveAlertMessageRowBinding((LinearLayout) view, tvMessage);
        }
        // The failing view is always tv_message, so its ID is used directly instead of a tracked
        // variable.
        String missingId = view.getResources().getResourceName(R.id.tv_message);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LiveAlertMessageRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static LiveAlertMessageRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The inflated row is kept detached until addView, so bind gets the row root and not the
        // parent.
        View root = inflater.inflate(R.layout.live_alert_message_row, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
