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

/**
 * Typed references for activity_top_rank_container. rootView and refreshLayout always refer to the
 * same SwipeRefreshLayout object. layoutConnectionFailed is a LayoutErrorBinding built over one
 * child view.
 */
public final class ActivityTopRankContainerBinding {
    public final ImageView backIcon;
    public final ImageView giftIcon;
    public final View headerBackground;
    public final LayoutErrorBinding layoutConnectionFailed;
    public final View marginTop;
    public final TextView rankingTabDiamond;
    public final TextView rankingTabStar;
    public final ViewPager2 rankingTypePager;
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final SwipeRefreshLayout rootView;
    public final TextView title;

    private ActivityTopRankContainerBinding(@NonNull SwipeRefreshLayout swipeRefreshLayout, ImageView imageView, ImageView imageView2, View view, LayoutErrorBinding layoutErrorBinding, View view2, TextView textView, TextView textView2, ViewPager2 viewPager2, SwipeRefreshLayout swipeRefreshLayout2, TextView textView3) {
        this.rootView = swipeRefreshLayout;
        this.backIcon = imageView;
        this.giftIcon = imageView2;
        this.headerBackground = view;
        this.layoutConnectionFailed = layoutErrorBinding;
        this.marginTop = view2;
        this.rankingTabDiamond = textView;
        this.rankingTabStar = textView2;
        this.rankingTypePager = viewPager2;
        this.refreshLayout = swipeRefreshLayout2;
        this.title = textView3;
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
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false, so viewGroup only provides layout parameters. If z is true,
     * viewGroup must be non-null, or addView throws.
     */
    @NonNull
    public static ActivityTopRankContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_top_rank_container, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityTopRankContainerBinding bind(@NonNull View view) {
        int i = R.id.backIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.giftIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.headerBackground;
                View headerView = ViewBindings.findChildViewById(view, i);
                if (headerView != null) {
                    i = R.id.layoutConnectionFailed;
                    View connectionFailedView = ViewBindings.findChildViewById(view, i);
                    if (connectionFailedView != null) {
                        // The error binding is built as soon as its view is found, before
                        // marginTop and the later views are checked. An exception from
                        // LayoutErrorBinding.bind propagates out of this method.
                        LayoutErrorBinding connectionFailedBinding = LayoutErrorBinding.bind(connectionFailedView);
                        i = R.id.marginTop;
                        View marginView = ViewBindings.findChildViewById(view, i);
                        if (marginView != null) {
                            i = R.id.rankingTabDiamond;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.rankingTabStar;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.rankingTypePager;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                    if (viewPager2 != null) {
                                        // The root is cast between the pager lookup and the title
                                        // lookup, so a root that is not a SwipeRefreshLayout
                                        // throws ClassCastException before title is checked. This
                                        // single instance is passed twice to the constructor,
                                        // filling both rootView and refreshLayout.
                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                                        i = R.id.title;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            return new ActivityTopRankContainerBinding(swipeRefreshLayout, imageView, imageView2, headerView, connectionFailedBinding, marginView, textView, textView2, viewPager2, swipeRefreshLayout, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that lookup's id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
