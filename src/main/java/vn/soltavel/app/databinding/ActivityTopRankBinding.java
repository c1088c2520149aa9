/*
 * Wraps the top-rank layout, whose root is a LinearLayout, and binds no child views. inflate
 * inflates the layout and passes the root to bind, which only checks it for null and casts it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import vn.soltavel.app.R;

public final class ActivityTopRankBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityTopRankBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ActivityTopRankBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and false mean the root is not attached and has no parent layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTopRankBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_top_rank, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopRankBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView, before the cast.
        Objects.requireNonNull(view, "rootView");
        // A non-null root that is not a LinearLayout throws ClassCastException here.
        return new ActivityTopRankBinding((LinearLayout) view);
    }
}
