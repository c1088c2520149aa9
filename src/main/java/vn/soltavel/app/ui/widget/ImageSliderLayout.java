/*
 * Builds its own pager and dot indicator in the constructor and moves the pager one page forward
 * every 4 seconds while attached to a window. The adapter is entered near the middle of its range
 * so swiping works in both directions. The timer is a self-reposting runnable started on attach
 * and removed on detach.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import vn.soltavel.app.utils.AndroidUtilities;

/**
 * Banner slider: an endless pager that advances by itself every few seconds while on screen,
 * with a dot indicator at the bottom.
 */
public class ImageSliderLayout extends FrameLayout {
    private static final long SLIDE_INTERVAL_MILLIS = 4000L;

    private final ViewPager viewPager;
    private final PagerIndicator indicator;
    private final Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            // With no adapter or a single page the pager stays put, but the runnable still
            // reposts, so a later adapter starts sliding.
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            postDelayed(this, SLIDE_INTERVAL_MILLIS);
        }
    };

    public ImageSliderLayout(Context context) {
        this(context, null);
    }

    public ImageSliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new PagerIndicator(context, null);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = AndroidUtilities.dp(8);
        addView(indicator, indicatorParams);
    }

    /**
     * Starts in the middle of the endless range, on the first real page, so both directions can
     * be swiped.
     */
    public void setAdapter(InfinitePagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        int realCount = adapter.getRealCount();
        if (realCount > 0) {
            int middle = Integer.MAX_VALUE / 2;
            // Rounds the middle down to a multiple of realCount: middle is 1073741823, so with 5
            // banners the start is 1073741820.
            viewPager.setCurrentItem(middle - middle % realCount, false);
        }
        indicator.setViewPager(viewPager);
    }

    /**
     * The dots show only when there is more than one banner.
     */
    public void checkIfShowIndicator(List<?> data) {
        indicator.setVisibility(data != null && data.size() > 1 ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a second chain of posts from starting if the view is attached again
        // while one is pending.
        removeCallbacks(slideRunnable);
        postDelayed(slideRunnable, SLIDE_INTERVAL_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the runnable would keep posting after the view has left the window.
        removeCallbacks(slideRunnable);
        super.onDetachedFromWindow();
    }
}
