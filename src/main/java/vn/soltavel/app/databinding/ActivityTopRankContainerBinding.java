/*
 * Binds the top-rank container layout, whose root is a SwipeRefreshLayout, to typed fields. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up each required child in
 * a fixed order, wraps the included error layout in a LayoutErrorBinding, and throws at the first
 * missing view. The root is exposed twice: through getRootView, and through the public
 * refreshLayout field.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ActivityTopRankContainerBinding {
    public final ImageView backIcon;
    public final ImageView giftIcon;
    public final View headerBackground;
    /**
     * Holds the binding built from the view found under layoutConnectionFailed, not that view
     * itself.
     */
    public final LayoutErrorBinding layoutConnectionFailed;
    /**
     * marginTop is a View found by id and stored like any other child.
     */
    public final View marginTop;
    public final TextView rankingTabDiamond;
    public final TextView rankingTabStar;
    public final ViewPager2 rankingTypePager;
    /**
     * The same object as rootView. bind passes the cast root for both parameters.
     */
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final SwipeRefreshLayout rootView;
    public final TextView title;

    /**
     * Only bind calls this, passing the root for both rootView and refreshLayout.
     */
    private ActivityTopRankContainerBinding(@NonNull SwipeRefreshLayout rootView, ImageView backIcon, ImageView giftIcon, View headerBackground, LayoutErrorBinding layoutConnectionFailed, View marginTop, TextView rankingTabDiamond, TextView rankingTabStar, ViewPager2 rankingTypePager, SwipeRefreshLayout refreshLayout, TextView title) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.giftIcon = giftIcon;
        this.headerBackground = headerBackground;
        this.layoutConnectionFailed = layoutConnectionFailed;
        this.marginTop = marginTop;
        this.rankingTabDiamond = rankingTabDiamond;
        this.rankingTabStar = rankingTabStar;
        this.rankingTypePager = rankingTypePager;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }

    @NonNull
    public SwipeRefreshLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ActivityTopRankContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and false leave the root unattached and without parent layout parameters.
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false, so viewGroup only provides layout parameters. If attachToParent
     * is true, viewGroup must be non-null, or addView throws.
     */
    @NonNull
    public static ActivityTopRankContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_top_rank_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopRankContainerBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, starting with backIcon and ending with title, so a
        // failure names the missing view.
        int id = R.id.backIcon;
        ImageView backIcon = ViewBindings.findChildViewById(view, id);
        if (backIcon != null) {
            id = R.id.giftIcon;
            ImageView giftIcon = ViewBindings.findChildViewById(view, id);
            if (giftIcon != null) {
                id = R.id.headerBackground;
                View headerView = ViewBindings.findChildViewById(view, id);
                if (headerView != null) {
                    id = R.id.layoutConnectionFailed;
                    View connectionFailedView = ViewBindings.findChildViewById(view, id);
                    if (connectionFailedView != null) {
                        // The error layout's root is wrapped right away by
                        // LayoutErrorBinding.bind, before the marginTop lookup.
                        LayoutErrorBinding connectionFailedBinding = LayoutErrorBinding.bind(connectionFailedView);
                        id = R.id.marginTop;
                        View marginView = ViewBindings.findChildViewById(view, id);
                        if (marginView != null) {
                            id = R.id.rankingTabDiamond;
                            TextView rankingTabDiamond = ViewBindings.findChildViewById(view, id);
                            if (rankingTabDiamond != null) {
                                id = R.id.rankingTabStar;
                                TextView rankingTabStar = ViewBindings.findChildViewById(view, id);
                                if (rankingTabStar != null) {
                                    id = R.id.rankingTypePager;
                                    ViewPager2 rankingTypePager = ViewBindings.findChildViewById(view, id);
                                    if (rankingTypePager != null) {
                                        // The root is cast here, before the title lookup. So if
                                        // title is missing and the root is not a
                                        // SwipeRefreshLayout, the cast throws ClassCastException
                                        // first and the missing-view exception is never reached.
                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view;
                                        id = R.id.title;
                                        TextView title = ViewBindings.findChildViewById(view, id);
                                        if (title != null) {
                                            // refreshLayout is passed twice, once as the root and
                                            // once as the refreshLayout field.
                                            return new ActivityTopRankContainerBinding(refreshLayout, backIcon, giftIcon, headerView, connectionFailedBinding, marginView, rankingTabDiamond, rankingTabStar, rankingTypePager, refreshLayout, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
