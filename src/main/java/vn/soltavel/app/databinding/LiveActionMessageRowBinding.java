/*
 * Binds a chat action row whose LinearLayout root wraps a single message label. inflate builds the
 * row and calls bind. bind looks up tv_message and, if it is present, stores the root both as
 * rootView and as viewMsgBg. A missing label ends in an exception naming it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveActionMessageRowBinding {
    private final LinearLayout rootView;
    public final CustomFontTextView tvMessage;
    public final LinearLayout viewMsgBg;

    private LiveActionMessageRowBinding(LinearLayout rootView, CustomFontTextView tvMessage, LinearLayout viewMsgBg) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.viewMsgBg = viewMsgBg;
    }

    public static LiveActionMessageRowBinding bind(View view) {
        // With only one required child there is no running id variable; the failure path below
        // names R.id.tv_message directly.
        CustomFontTextView tvMessage = ViewBindings.findChildViewById(view, R.id.tv_message);
        if (tvMessage != null) {
            // The root itself is the message background, since findChildViewById does not match
            // the root, so viewMsgBg and rootView are the same LinearLayout.
            LinearLayout viewMsgBg = (LinearLayout) view;
            return new LiveActionMessageRowBinding((LinearLayout) view, tvMessage, viewMsgBg);
        }
        // Reached only when tv_message is absent; the resource name makes the message readable.
        String missingId = view.getResources().getResourceName(R.id.tv_message);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LiveActionMessageRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static LiveActionMessageRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated without attaching, so the binding always wraps the row's own root.
        View root = inflater.inflate(R.layout.live_action_message_row, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
