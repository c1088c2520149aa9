/*
 * Binds the home pager layout: a LinearLayout root holding a toolbar, search and ranking icons, a
 * custom tab layout and a ViewPager. bind treats the root as container, then looks up five
 * children by id in nested order, throwing with the first missing id's resource name. inflate
 * builds the view tree from the layout and passes its root to bind.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomTabLayout;

public final class FragmentHomePagerBinding {
    /**
     * Same object as container.
     */
    private final LinearLayout rootLayout;

    /**
     * Not found by id: holds the root view passed to bind.
     */
    public final LinearLayout container;

    public final CustomTabLayout homeTabsLayout;

    public final ImageView rankingIcon;

    public final ImageView searchIcon;

    public final ConstraintLayout toolbar;

    public final ViewPager viewPager;

    /**
     * bind passes the root for both rootLayout and container.
     */
    private FragmentHomePagerBinding(LinearLayout rootLayout,
            LinearLayout container, CustomTabLayout homeTabsLayout,
            ImageView rankingIcon, ImageView searchIcon,
            ConstraintLayout toolbar, ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.homeTabsLayout = homeTabsLayout;
        this.rankingIcon = rankingIcon;
        this.searchIcon = searchIcon;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public static FragmentHomePagerBinding bind(View view) {
        // The cast runs before any lookup, so a root of another class fails at once with
        // ClassCastException.
        LinearLayout container = (LinearLayout)view;
        // Each id assignment comes before its lookup, so a null result leaves id naming that view.
        int id = R.id.home_tabs_layout;
        CustomTabLayout homeTabsLayout = (CustomTabLayout)ViewBindings.findChildViewById(view, R.id.home_tabs_layout);
        if (homeTabsLayout != null) {
            id = R.id.ranking_icon;
            ImageView rankingIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.ranking_icon);
            if (rankingIcon != null) {
                id = R.id.search_icon;
                ImageView searchIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.search_icon);
                if (searchIcon != null) {
                    id = R.id.toolbar;
                    ConstraintLayout toolbar = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.view_pager;
                        ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(view, R.id.view_pager);
                        if (viewPager != null)
                            return new FragmentHomePagerBinding(container, container, homeTabsLayout, rankingIcon, searchIcon, toolbar, viewPager);
                    }
                }
            }
        }
        // id holds the id of the failed lookup, for example "vn.soltavel.app:id/view_pager".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent and no attachment.
     */
    public static FragmentHomePagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomePagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root, which bind needs. addView attaches it
        // afterwards and requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_home_pager, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }
}
