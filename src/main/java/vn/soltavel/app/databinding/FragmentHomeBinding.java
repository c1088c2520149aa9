/*
 * Binds the home layout, whose root CoordinatorLayout contains a container, a content frame, a
 * shimmer list, a swipe refresh layout and a recycler view. bind looks up five children by id in
 * nested order and takes the root itself as the coordinator layout. The first missing child ends
 * the search with an exception naming its id. inflate creates the tree from the layout and then
 * calls bind.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import vn.soltavel.app.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding {
    /**
     * Same object as coordinatorLayout; both come from the view passed to bind.
     */
    private final CoordinatorLayout rootLayout;

    public final LinearLayout container;

    public final FrameLayout contentContainer;

    /**
     * Holds the root itself, not a child found by id.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final RecyclerView homeFragmentShimmer;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * bind passes the root twice, as rootLayout and as coordinatorLayout.
     */
    private FragmentHomeBinding(CoordinatorLayout rootLayout,
            LinearLayout container, FrameLayout contentContainer,
            CoordinatorLayout coordinatorLayout, RecyclerView homeFragmentShimmer,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.contentContainer = contentContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.homeFragmentShimmer = homeFragmentShimmer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentHomeBinding bind(View view) {
        int id = R.id.container;
        LinearLayout container = (LinearLayout)ViewBindings.findChildViewById(view, R.id.container);
        if (container != null) {
            id = R.id.content_container;
            FrameLayout contentContainer = (FrameLayout)ViewBindings.findChildViewById(view, R.id.content_container);
            if (contentContainer != null) {
                // The cast runs only after container and content_container were found. A root of
                // the wrong class therefore surfaces as ClassCastException at this point, once
                // those two lookups have succeeded.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout)view;
                id = R.id.home_fragment_shimmer;
                RecyclerView homeFragmentShimmer = (RecyclerView)ViewBindings.findChildViewById(view, R.id.home_fragment_shimmer);
                if (homeFragmentShimmer != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.swipe_refresh_layout;
                        // Here the swipe refresh layout is a child found by id; the root is the
                        // coordinator layout.
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                        if (swipeRefreshLayout != null)
                            return new FragmentHomeBinding(coordinatorLayout, container, contentContainer, coordinatorLayout, homeFragmentShimmer, recyclerView, swipeRefreshLayout);
                    }
                }
            }
        }
        // id names the lookup that returned null; the root cast never sets it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent and no attachment.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the layout root as the returned view. addView does the
        // attaching, which needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public CoordinatorLayout getRootLayout() {
        return this.rootLayout;
    }
}
