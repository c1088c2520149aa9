/*
 * Binds an error layout of an alert icon, a retry text view, a Space and an error text view,
 * inflated straight into a parent that the caller supplies. inflate attaches the views to parent
 * and then binds from parent, so getRoot() yields the parent. bind demands all four ids beneath
 * it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LayoutErrorExceptionBinding {
    @NonNull
    public final ImageView alertIcon;
    @NonNull
    public final TextView retryBtn;
    @NonNull
    private final View rootView;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView tvError;

    private LayoutErrorExceptionBinding(@NonNull View rootView, @NonNull ImageView alertIcon, @NonNull TextView retryBtn, @NonNull Space space, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.alertIcon = alertIcon;
        this.retryBtn = retryBtn;
        this.space = space;
        this.tvError = tvError;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutErrorExceptionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is refused here with the message parent, before any inflation happens.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, the two-argument inflate attaches the new views to parent.
        inflater.inflate(R.layout.layout_error_exception, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutErrorExceptionBinding bind(@NonNull View rootView) {
        // Checks run in the order alert_icon, retry_btn, space, tv_error; id always holds the
        // current one for the error text.
        int id = R.id.alert_icon;
        ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
        if (alertIcon != null) {
            id = R.id.retry_btn;
            TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
            if (retryBtn != null) {
                id = R.id.space;
                Space space = ViewBindings.findChildViewById(rootView, id);
                if (space != null) {
                    id = R.id.tv_error;
                    TextView tvError = ViewBindings.findChildViewById(rootView, id);
                    if (tvError != null) {
                        return new LayoutErrorExceptionBinding(rootView, alertIcon, retryBtn, space, tvError);
                    }
                }
            }
        }
        // If only tv_error is missing, the first three lookups pass, id is R.id.tv_error, and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
