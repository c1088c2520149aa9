package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

/**
 * Handles for layout_swipe_refresh_list. rootView and swipeRefreshLayout are the same object, the
 * layout's root.
 */
public final class LayoutSwipeRefreshListBinding {
    public final RecyclerView profileList;
    private final SwipeRefreshLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private LayoutSwipeRefreshListBinding(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout2) {
        this.rootView = swipeRefreshLayout;
        this.profileList = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout2;
    }

    public static LayoutSwipeRefreshListBinding bind(View view) {
        int i = R.id.profileList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.profileList);
        if (recyclerView != null) {
            // The cast runs only after profileList is found, so a missing list is reported before
            // a wrong root type.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
            return new LayoutSwipeRefreshListBinding(swipeRefreshLayout, recyclerView, swipeRefreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutSwipeRefreshListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public SwipeRefreshLayout getRootView() {
        return this.rootView;
    }

    public static LayoutSwipeRefreshListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the SwipeRefreshLayout itself. addView
        // with z true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_swipe_refresh_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
