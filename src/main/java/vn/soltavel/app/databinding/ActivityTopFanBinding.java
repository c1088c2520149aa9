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

/**
 * Typed references for activity_top_fan under a LinearLayout root: a back ImageView, a Toolbar, a
 * TabLayout, three TabItem fields and a ViewPager.
 */
public final class ActivityTopFanBinding {
    public final ImageView back;
    @NonNull
    private final LinearLayout rootView;
    public final TabItem tabItemAll;
    public final TabItem tabItemDaily;
    public final TabItem tabItemMonthly;
    public final TabLayout tabTopFan;
    public final CustomFontTextView title;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    private ActivityTopFanBinding(@NonNull LinearLayout linearLayout, ImageView imageView, TabItem tabItem, TabItem tabItem2, TabItem tabItem3, TabLayout tabLayout, CustomFontTextView customFontTextView, Toolbar toolbar2, ViewPager viewPager2) {
        this.rootView = linearLayout;
        this.back = imageView;
        this.tabItemAll = tabItem;
        this.tabItemDaily = tabItem2;
        this.tabItemMonthly = tabItem3;
        this.tabTopFan = tabLayout;
        this.title = customFontTextView;
        this.toolbar = toolbar2;
        this.viewPager = viewPager2;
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
     * attachToRoot is always false, and the view is attached by hand when z is true. Passing z
     * true with a null viewGroup throws at addView.
     */
    @NonNull
    public static ActivityTopFanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_top_fan, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityTopFanBinding bind(@NonNull View view) {
        int i = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tab_item_all;
            TabItem tabItem = (TabItem) ViewBindings.findChildViewById(view, i);
            if (tabItem != null) {
                i = R.id.tab_item_daily;
                TabItem tabItem2 = (TabItem) ViewBindings.findChildViewById(view, i);
                if (tabItem2 != null) {
                    i = R.id.tab_item_monthly;
                    TabItem tabItem3 = (TabItem) ViewBindings.findChildViewById(view, i);
                    if (tabItem3 != null) {
                        i = R.id.tab_top_fan;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, i);
                        if (tabLayout != null) {
                            i = R.id.title;
                            CustomFontTextView customFontTextView = (CustomFontTextView) ViewBindings.findChildViewById(view, i);
                            if (customFontTextView != null) {
                                i = R.id.toolbar;
                                Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, i);
                                if (toolbar2 != null) {
                                    i = R.id.view_pager;
                                    ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(view, i);
                                    if (viewPager2 != null) {
                                        return new ActivityTopFanBinding((LinearLayout) view, imageView, tabItem, tabItem2, tabItem3, tabLayout, customFontTextView, toolbar2, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
