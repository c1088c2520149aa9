/*
 * Binds the discover screen layout: an alert area with a message and an action button, a shimmer
 * list, a section list, a scroll view, a swipe refresh container and a load-more indicator.
 * inflate builds the view tree from the layout and hands the root to bind; bind can also be called
 * on a view inflated elsewhere. bind performs eight id lookups one after another, each nested
 * inside the previous success, so the first absent view ends the search and is the one reported.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class FragmentDiscoverBinding {
    /**
     * Root of the bound layout, the same object that was passed to bind.
     */
    private final LinearLayout rootLayout;

    public final CustomFontTextView alertActionButton;

    public final LinearLayout alertLayout;

    public final CustomFontTextView alertMessage;

    public final RecyclerView discoverShimmer;

    public final ProgressBar loadMoreIndicator;

    public final NestedScrollView scrollView;

    public final RecyclerView sectionList;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores references only; bind guarantees every view argument is non-null before calling.
     */
    private FragmentDiscoverBinding(LinearLayout rootLayout,
            CustomFontTextView alertActionButton, LinearLayout alertLayout,
            CustomFontTextView alertMessage, RecyclerView discoverShimmer,
            ProgressBar loadMoreIndicator, NestedScrollView scrollView,
            RecyclerView sectionList, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootLayout;
        this.alertActionButton = alertActionButton;
        this.alertLayout = alertLayout;
        this.alertMessage = alertMessage;
        this.discoverShimmer = discoverShimmer;
        this.loadMoreIndicator = loadMoreIndicator;
        this.scrollView = scrollView;
        this.sectionList = sectionList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentDiscoverBinding bind(View view) {
        // id is updated before each lookup so that, on failure, it still equals the id just tried.
        // Moving an assignment after its lookup would make the message report the previous view.
        int id = R.id.alert_action_button;
        CustomFontTextView alertActionButton = (CustomFontTextView)ViewBindings.findChildViewById(view, R.id.alert_action_button);
        if (alertActionButton != null) {
            id = R.id.alert_layout;
            LinearLayout alertLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.alert_layout);
            if (alertLayout != null) {
                id = R.id.alert_message;
                CustomFontTextView alertMessage = (CustomFontTextView)ViewBindings.findChildViewById(view, R.id.alert_message);
                if (alertMessage != null) {
                    id = R.id.discover_shimmer;
                    RecyclerView discoverShimmer = (RecyclerView)ViewBindings.findChildViewById(view, R.id.discover_shimmer);
                    if (discoverShimmer != null) {
                        id = R.id.load_more_indicator;
                        ProgressBar loadMoreIndicator = (ProgressBar)ViewBindings.findChildViewById(view, R.id.load_more_indicator);
                        if (loadMoreIndicator != null) {
                            id = R.id.scroll_view;
                            NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(view, R.id.scroll_view);
                            if (scrollView != null) {
                                id = R.id.section_list;
                                RecyclerView sectionList = (RecyclerView)ViewBindings.findChildViewById(view, R.id.section_list);
                                if (sectionList != null) {
                                    id = R.id.swipe_refresh_layout;
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                                    if (swipeRefreshLayout != null) {
                                        // The root cast happens only after every child was found.
                                        // A root of the wrong class therefore shows up as
                                        // ClassCastException, never as a missing view.
                                        return new FragmentDiscoverBinding((LinearLayout)view, alertActionButton, alertLayout, alertMessage, discoverShimmer, loadMoreIndicator, scrollView, sectionList, swipeRefreshLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name. For example, a missing alert_layout gives
        // "Missing required view with ID: vn.soltavel.app:id/alert_layout".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience form with no parent and no attachment; the returned root has no layout params
     * from a container.
     */
    public static FragmentDiscoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDiscoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. Attaching happens below through addView, so bind receives
        // the layout's own root rather than the parent, which inflate would return on attach.
        View view = inflater.inflate(R.layout.fragment_discover, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Returns the same object as getRootLayout, typed as a plain View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }
}
