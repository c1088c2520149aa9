/*
 * Wraps a layout whose root is a single CustomFontTextView, so the root and the tabText field
 * refer to the same object. bind does no child lookup. It only null-checks and casts the given
 * view.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LayoutPlayCenterRankingTabItemsBinding {
    private final CustomFontTextView rootView;
    public final CustomFontTextView tabText;

    private LayoutPlayCenterRankingTabItemsBinding(CustomFontTextView rootView, CustomFontTextView tabText) {
        this.rootView = rootView;
        this.tabText = tabText;
    }

    public static LayoutPlayCenterRankingTabItemsBinding bind(View view) {
        // A null view fails here with the message rootView instead of failing later at the cast.
        Objects.requireNonNull(view, "rootView");
        // Throws ClassCastException if the root is any other view type.
        CustomFontTextView tabText = (CustomFontTextView) view;
        return new LayoutPlayCenterRankingTabItemsBinding(tabText, tabText);
    }

    /**
     * Same as inflating with a null parent and no attach.
     */
    public static LayoutPlayCenterRankingTabItemsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * Typed accessor for the same object that getRoot returns.
     */
    public CustomFontTextView getRootView() {
        return this.rootView;
    }

    public static LayoutPlayCenterRankingTabItemsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the text view itself comes back. It is added to the parent only
        // when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.layout_play_center_ranking_tab_items, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
