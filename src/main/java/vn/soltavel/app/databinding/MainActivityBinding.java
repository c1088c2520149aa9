/*
 * Binds the main activity layout. It exposes no child views by ID, so the binding only carries the
 * root LinearLayout, reached through getRoot.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;

public final class MainActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    private MainActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to resolve the root's layout params. The view is attached
        // afterwards, and only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, since the cast below would otherwise accept it and build a
        // binding around a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MainActivityBinding((LinearLayout) rootView);
    }
}
