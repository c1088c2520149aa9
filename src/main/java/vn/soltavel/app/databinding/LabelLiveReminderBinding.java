/*
 * Binds a layout whose root LinearLayout is the single referenced view, stored as both rootView
 * and live. Inflation produces the root, and bind casts it without any child search. The binding
 * therefore can't fail on a missing id, only on a null or non-LinearLayout root.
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

public final class LabelLiveReminderBinding {
    @NonNull
    public final LinearLayout live;

    @NonNull
    private final LinearLayout rootView;

    private LabelLiveReminderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout live) {
        this.rootView = rootView;
        this.live = live;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LabelLiveReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelLiveReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.label_live_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelLiveReminderBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root of another type raises ClassCastException here.
        LinearLayout live = (LinearLayout) rootView;
        // live and getRoot() refer to the same LinearLayout.
        return new LabelLiveReminderBinding(live, live);
    }
}
