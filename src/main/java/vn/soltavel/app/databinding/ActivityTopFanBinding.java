/*
 * Binds the top-fan layout, a LinearLayout with a toolbar, back icon, title, TabLayout with three
 * TabItem entries, and a ViewPager. inflate creates the layout and passes it to bind. bind looks
 * up each child by id in a fixed order and throws at the first one missing, naming it by its
 * resource name.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityTopFanBinding {
    public final ImageView back;
    /**
     * Private. Filled by casting the view passed to bind to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The three TabItem fields come from their own id lookups in bind, separate from tabTopFan.
     */
    public final TabItem tabItemAll;
    public final TabItem tabItemDaily;
    public final TabItem tabItemMonthly;
    public final TabLayout tabTopFan;
    public final CustomFontTextView title;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    /**
     * Reached only from bind, after all eight lookups have returned non-null views.
     */
    private ActivityTopFanBinding(@NonNull LinearLayout rootView, ImageView back, TabItem tabItemAll, TabItem tabItemDaily, TabItem tabItemMonthly, TabLayout tabTopFan, CustomFontTextView title, Toolbar toolbar, ViewPager viewPager) {
        this.rootView = rootView;
        this.back = back;
        this.tabItemAll = tabItemAll;
        this.tabItemDaily = tabItemDaily;
        this.tabItemMonthly = tabItemMonthly;
        this.tabTopFan = tabTopFan;
        this.title = title;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static ActivityTopFanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false, and the view is attached by hand when attachToParent is true.
     * Passing attachToParent true with a null viewGroup throws at addView.
     */
    @NonNull
    public static ActivityTopFanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_top_fan, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopFanBinding bind(@NonNull View view) {
        // Lookups start with back and end with view_pager. id always holds the id of the current
        // lookup, so a failure names the view that was missing.
        int id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.tab_item_all;
            // Each TabItem must be found as its own view by id. A null result here aborts binding
            // like any other missing view.
            TabItem tabItemAll = ViewBindings.findChildViewById(view, id);
            if (tabItemAll != null) {
                id = R.id.tab_item_daily;
                TabItem tabItemDaily = ViewBindings.findChildViewById(view, id);
                if (tabItemDaily != null) {
                    id = R.id.tab_item_monthly;
                    TabItem tabItemMonthly = ViewBindings.findChildViewById(view, id);
                    if (tabItemMonthly != null) {
                        id = R.id.tab_top_fan;
                        TabLayout tabTopFan = ViewBindings.findChildViewById(view, id);
                        if (tabTopFan != null) {
                            id = R.id.title;
                            CustomFontTextView title = ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = R.id.view_pager;
                                    ViewPager viewPager = ViewBindings.findChildViewById(view, id);
                                    if (viewPager != null) {
                                        // The cast to LinearLayout happens only after every child
                                        // has been found.
                                        return new ActivityTopFanBinding((LinearLayout) view, back, tabItemAll, tabItemDaily, tabItemMonthly, tabTopFan, title, toolbar, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id here is the lookup that returned null. For example, if toolbar is absent, the message
        // names R.id.toolbar.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
