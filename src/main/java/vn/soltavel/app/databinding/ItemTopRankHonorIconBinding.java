/*
 * Wraps the item_top_rank_honor_icon layout, whose root is itself a WrapContentDraweeView, so bind
 * has no children to look up. bind null-checks the view and stores it as both rootView and drawee.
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

public final class ItemTopRankHonorIconBinding {
    public final WrapContentDraweeView drawee;

    private final WrapContentDraweeView rootView;

    private ItemTopRankHonorIconBinding(@NonNull WrapContentDraweeView rootView, @NonNull WrapContentDraweeView drawee) {
        this.rootView = rootView;
        this.drawee = drawee;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public WrapContentDraweeView getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ItemTopRankHonorIconBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTopRankHonorIconBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. addView runs when attachToParent is true and
        // then needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.item_top_rank_honor_icon, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopRankHonorIconBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException whose message is "rootView".
        Objects.requireNonNull(view, "rootView");
        // drawee and rootView are the same object. A root of another type throws
        // ClassCastException.
        return new ItemTopRankHonorIconBinding((WrapContentDraweeView) view, (WrapContentDraweeView) view);
    }
}
