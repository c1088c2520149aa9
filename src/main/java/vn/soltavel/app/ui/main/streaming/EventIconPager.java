/*
 * Pages through LiveEventImage views and advances to the next page every 30 seconds while attached
 * to a window, wrapping to the first page after the last. Attaching starts the timer and detaching
 * removes its pending callback. The adapter uses the supplied views directly as pages. setData
 * replaces them, keeps every page instantiated and shows the indicator only when there is more
 * than one image.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.ui.widget.PagerIndicator;
import vn.soltavel.app.utils.CollectionUtils;

public class EventIconPager extends ViewPager {
    /**
     * Delay in milliseconds, so each slide lasts 30 seconds.
     */
    private static final long SLIDE_DURATION = 30000;
    private boolean autoSlideEnabled = true;
    private AutoSlideRunnable autoSlideRunnable;
    private final EventImagePagerAdapter adapter = new EventImagePagerAdapter();
    private PagerIndicator indicator;

    private static final class AutoSlideRunnable implements Runnable {
        /**
         * The weak reference means a queued callback does not keep the pager reachable; once it is
         * collected, run does nothing and the chain of posts stops.
         */
        private WeakReference<EventIconPager> pagerRef;

        public AutoSlideRunnable(EventIconPager pager) {
            pagerRef = new WeakReference<>(pager);
        }

        @Override
        public void run() {
            EventIconPager pager = pagerRef.get();
            if (pager != null) {
                pager.advanceSlide();
            }
        }
    }

    public EventIconPager(Context context) {
        super(context);
        setAdapter(adapter);
    }

    public EventIconPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    private void advanceSlide() {
        // trigger current slide getting next position (circular)
        int nextPos = getCurrentItem() + 1;
        // With 3 pages on index 2, nextPos is 3, which is not below 3, so the pager goes back to
        // 0.
        setCurrentItem(nextPos >= adapter.getCount() ? 0 : nextPos, true);

        // queue up next slide
        if (autoSlideEnabled && autoSlideRunnable != null) {
            // Reposting from inside the callback keeps the slideshow going; stopAutoSlide removes
            // the pending post and ends the chain.
            postDelayed(autoSlideRunnable, SLIDE_DURATION);
        }
    }

    public void clear() {
        adapter.clearItems();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoSlide();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoSlide();
    }

    public void setData(List<LiveEventImage> images) {
        // Null or empty input is ignored and the current pages stay; clear() is what empties the
        // pager.
        if (!CollectionUtils.isEmpty(images)) {
            adapter.setItems(images);
            setAdapter(adapter);
            // A limit of size - 1 keeps every other page alive next to the current one, so no page
            // view is destroyed and re-added while sliding.
            setOffscreenPageLimit(images.size() - 1);
            if (indicator != null) {
                indicator.setVisibility(images.size() == 1 ? GONE : VISIBLE);
            }
        }
    }

    public void setIndicator(PagerIndicator indicator) {
        this.indicator = indicator;
        indicator.setViewPager(this);
    }

    public void startAutoSlide() {
        if (autoSlideEnabled) {
            // Each start builds a new runnable, and stopAutoSlide removes callbacks only for the
            // one stored here.
            autoSlideRunnable = new AutoSlideRunnable(this);
            postDelayed(autoSlideRunnable, SLIDE_DURATION);
        }
    }

    public void stopAutoSlide() {
        if (autoSlideRunnable != null) {
            removeCallbacks(autoSlideRunnable);
        }
    }

    private class EventImagePagerAdapter extends PagerAdapter {
        private final List<LiveEventImage> items = new ArrayList<>();

        public EventImagePagerAdapter() {
            super();
        }

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the view itself, so it is removed directly, which lets the same
            // view be added again later.
            container.removeView((LiveEventImage) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the added view as the page
            // key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LiveEventImage view = items.get(position);
            // A view can have only one parent, so this relies on destroyItem having removed it
            // before the same position is created again.
            container.addView(view);
            return view;
        }

        public void setItems(List<LiveEventImage> inputImages) {
            items.clear();

            if (!CollectionUtils.isEmpty(inputImages)) {
                items.addAll(inputImages);
            }

            notifyDataSetChanged();
        }
    }
}
