/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping one RecyclerView. inflate creates the
 * root detached and may add it to a parent. bind then finds the list and casts the root, and the
 * same SwipeRefreshLayout fills both rootView and swipeRefreshLayout.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LayoutSwipeRefreshListBinding {
    public final RecyclerView profileList;
    private final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private LayoutSwipeRefreshListBinding(SwipeRefreshLayout rootView, RecyclerView profileList, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.profileList = profileList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Only profileList is looked up, so id never changes and the exception can only name
     * profileList. The cast to SwipeRefreshLayout comes after the lookup, so a root of the wrong
     * type with the list present throws ClassCastException.
     */
    public static LayoutSwipeRefreshListBinding bind(View view) {
        int id = R.id.profileList;
        RecyclerView profileList = ViewBindings.findChildViewById(view, R.id.profileList);
        if (profileList != null) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
            return new LayoutSwipeRefreshListBinding(swipeRefreshLayout, profileList, swipeRefreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the layout_ attributes on the root are not applied.
     */
    public static LayoutSwipeRefreshListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    /**
     * Typed accessor for the same root that getRoot returns.
     */
    public SwipeRefreshLayout getRootView() {
        return this.rootView;
    }

    public static LayoutSwipeRefreshListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the SwipeRefreshLayout itself. addView
        // with attachToParent true requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.layout_swipe_refresh_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
