/*
 * Gives typed access to a layout whose root is a single TextView. Both inflate overloads build
 * R.layout.layout_top_rank_time_tab_text and pass the root to bind. bind casts that root and
 * stores it as both rootView and tabText.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import vn.soltavel.app.R;

public final class LayoutTopRankTimeTabTextBinding {
    private final TextView rootView;

    public final TextView tabText;

    private LayoutTopRankTimeTabTextBinding(TextView rootView, TextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    public static LayoutTopRankTimeTabTextBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // There are no child lookups, because the root is the tab label itself. A root of any
        // other type fails here with ClassCastException, not with a missing-ID error.
        TextView tabText = (TextView) view;
        return new LayoutTopRankTimeTabTextBinding(tabText, tabText);
    }

    public static LayoutTopRankTimeTabTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static LayoutTopRankTimeTabTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The view is inflated unattached and then added by hand, so bind always receives the
        // inflated view rather than the parent. If attachToRoot is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_top_rank_time_tab_text, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public TextView getRootView() {
        return this.rootView;
    }
}
