/*
 * Gives typed access to a layout made of a single WrapContentDraweeView that is both the root and
 * the drawee field. Both inflate overloads pass the inflated root to bind, which only null-checks
 * and casts it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.WrapContentDraweeView;

public final class ItemUserProfilePopupHonorIconBinding {
    @NonNull
    public final WrapContentDraweeView drawee;

    @NonNull
    private final WrapContentDraweeView rootView;

    private ItemUserProfilePopupHonorIconBinding(@NonNull WrapContentDraweeView rootView, @NonNull WrapContentDraweeView drawee) {
        this.rootView = rootView;
        this.drawee = drawee;
    }

    @NonNull
    public WrapContentDraweeView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserProfilePopupHonorIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserProfilePopupHonorIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this view, not parent; adding it is done
        // separately when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_user_profile_popup_honor_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserProfilePopupHonorIconBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        WrapContentDraweeView drawee = (WrapContentDraweeView) rootView;
        // drawee and rootView are one object; there is no separate child to search for, so no
        // missing-id error can occur.
        return new ItemUserProfilePopupHonorIconBinding(drawee, drawee);
    }
}
