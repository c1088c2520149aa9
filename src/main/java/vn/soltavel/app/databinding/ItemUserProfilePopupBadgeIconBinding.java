/*
 * Wraps a layout whose root is itself the only bound view, a Fresco SimpleDraweeView, and exposes
 * it both as the root and as drawee. Inflation hands the root to bind, which does no child lookup
 * and simply casts it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import vn.soltavel.app.R;

public final class ItemUserProfilePopupBadgeIconBinding {
    @NonNull
    public final SimpleDraweeView drawee;
    @NonNull
    private final SimpleDraweeView rootView;

    private ItemUserProfilePopupBadgeIconBinding(@NonNull SimpleDraweeView rootView, @NonNull SimpleDraweeView drawee) {
        this.rootView = rootView;
        this.drawee = drawee;
    }

    @NonNull
    public SimpleDraweeView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserProfilePopupBadgeIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserProfilePopupBadgeIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_profile_popup_badge_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserProfilePopupBadgeIconBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException carrying the message rootView before the cast; a
        // root of any other type throws ClassCastException on the next line instead.
        Objects.requireNonNull(rootView, "rootView");
        SimpleDraweeView drawee = (SimpleDraweeView) rootView;
        // The same view object fills both fields, so drawee and getRoot() return one instance.
        return new ItemUserProfilePopupBadgeIconBinding(drawee, drawee);
    }
}
