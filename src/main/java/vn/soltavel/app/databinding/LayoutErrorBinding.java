/*
 * Binds an error layout with a retry button, an error icon and a message text under a LinearLayout
 * root. Inflation produces that root, and bind looks up the three children by id, throwing for the
 * first one missing. The root is exposed twice, as getRoot() and as connectionFailedLayout.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontButton;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LayoutErrorBinding {
    @NonNull
    public final CustomFontButton btnRetry;
    @NonNull
    public final LinearLayout connectionFailedLayout;
    @NonNull
    public final ImageView iconError;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CustomFontTextView textErrorMessage;

    private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull CustomFontButton btnRetry, @NonNull LinearLayout connectionFailedLayout, @NonNull ImageView iconError, @NonNull CustomFontTextView textErrorMessage) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.connectionFailedLayout = connectionFailedLayout;
        this.iconError = iconError;
        this.textErrorMessage = textErrorMessage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return this layout's root for bind; it is attached
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutErrorBinding bind(@NonNull View rootView) {
        // Lookups proceed btn_retry, icon_error, text_error_message, with id updated before each
        // so the final throw names the one that failed.
        int id = R.id.btn_retry;
        CustomFontButton btnRetry = ViewBindings.findChildViewById(rootView, id);
        if (btnRetry != null) {
            // connectionFailedLayout is not searched for; it is rootView cast to LinearLayout.
            // This step cannot fail on a missing id, only with ClassCastException on another root
            // type.
            LinearLayout connectionFailedLayout = (LinearLayout) rootView;
            id = R.id.icon_error;
            ImageView iconError = ViewBindings.findChildViewById(rootView, id);
            if (iconError != null) {
                id = R.id.text_error_message;
                CustomFontTextView textErrorMessage = ViewBindings.findChildViewById(rootView, id);
                if (textErrorMessage != null) {
                    // The same root object is passed as both rootView and connectionFailedLayout.
                    return new LayoutErrorBinding(connectionFailedLayout, btnRetry, connectionFailedLayout, iconError, textErrorMessage);
                }
            }
        }
        // For example, a layout lacking icon_error leaves id at R.id.icon_error, and
        // text_error_message is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
