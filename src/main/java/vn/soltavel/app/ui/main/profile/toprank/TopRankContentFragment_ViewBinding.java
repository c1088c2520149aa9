/*
 * Binds TopRankContentFragment's pager and tab layout from its inflated view, forwards the pager's
 * page selection to the fragment's onPageSelected, and releases both in unbind, which the fragment
 * calls from onDestroyView.
 */
package vn.soltavel.app.ui.main.profile.toprank;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class TopRankContentFragment_ViewBinding implements Unbinder {
    public TopRankContentFragment_ViewBinding(final TopRankContentFragment target, View source) {
        View view;
        this.target = target;

        view = Utils.findRequiredView(source, R.id.pager, "field 'mViewPager' and method 'onPageSelected'");
        target.mViewPager = Utils.castView(view, R.id.pager, "field 'mViewPager'", ViewPager.class);
        pagerView = view;
        // Only onPageSelected is forwarded; the other two callbacks do nothing.
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageListener);

        // The tab layout gets no listener here, so unbind only has to null its field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_hour_day, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        final TopRankContentFragment target = this.target;
        // Unbinding twice throws instead of touching the view that was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fragment's fields are cleared first, so the page listener is then removed through
        // the saved pagerView.
        target.mViewPager = null;
        target.mTabLayout = null;

        ((ViewPager) pagerView).removeOnPageChangeListener(pageListener);
        pageListener = null;
        pagerView = null;
    }

    private TopRankContentFragment target;
    private View pagerView;
    private ViewPager.OnPageChangeListener pageListener;
}
