/*
 * Binds an app name layout, an icon plus name and description text, that is inflated directly into
 * a caller-supplied parent. inflate attaches the views to parent and binds from parent, so the
 * binding's root is that parent. bind then requires each of the three ids beneath it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LayoutAppNameBinding {
    @NonNull
    public final CustomFontTextView appDescription;
    @NonNull
    public final CircleImageView appIcon;
    @NonNull
    public final TextView appName;
    @NonNull
    private final View rootView;

    private LayoutAppNameBinding(@NonNull View rootView, @NonNull CustomFontTextView appDescription, @NonNull CircleImageView appIcon, @NonNull TextView appName) {
        this.rootView = rootView;
        this.appDescription = appDescription;
        this.appIcon = appIcon;
        this.appName = appName;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutAppNameBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is mandatory because the layout is attached into it; a null parent fails here
        // with the message parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_app_name, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutAppNameBinding bind(@NonNull View rootView) {
        // Lookups run in the order description, icon, name; id tracks the current one so the
        // exception reports which view was missing.
        int id = R.id.app_description;
        CustomFontTextView appDescription = ViewBindings.findChildViewById(rootView, id);
        if (appDescription != null) {
            id = R.id.app_icon;
            CircleImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon != null) {
                id = R.id.app_name;
                TextView appName = ViewBindings.findChildViewById(rootView, id);
                if (appName != null) {
                    return new LayoutAppNameBinding(rootView, appDescription, appIcon, appName);
                }
            }
        }
        // For instance, a missing app_icon leaves id at R.id.app_icon, and app_name is never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
