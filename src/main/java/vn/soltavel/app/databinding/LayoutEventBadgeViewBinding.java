/*
 * Binds an icon and name pair from an event badge layout that is inflated into, and bound from, a
 * required parent, which then serves as the binding's root. bind looks up the two ids beneath its
 * argument and throws for the first one absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LayoutEventBadgeViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;
    @NonNull
    private final View rootView;

    private LayoutEventBadgeViewBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutEventBadgeViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating, with the message parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_event_badge_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutEventBadgeViewBinding bind(@NonNull View rootView) {
        // icon is checked before name; a missing icon stops the search with id still R.id.icon, so
        // the error names icon even if name is absent too.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                return new LayoutEventBadgeViewBinding(rootView, icon, name);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
