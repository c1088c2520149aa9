/*
 * Wraps another pager adapter and reports an effectively endless page count, mapping every page
 * index back onto the wrapped adapter with a modulo so the pages repeat in a loop. Item creation,
 * destruction and saved state are forwarded to the wrapped adapter. When it has no pages,
 * positions map to POSITION_NONE and nothing is created or destroyed.
 */
package vn.soltavel.app.ui.widget;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class InfinitePagerAdapter extends PagerAdapter {

    private PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter pagerAdapter) {
        this.adapter = pagerAdapter;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        if (getRealPosition(position) == PagerAdapter.POSITION_NONE) {
            return;
        }
        adapter.destroyItem(viewGroup, getRealPosition(position), object);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getRealCount() {
        return (adapter == null) ? 0 : adapter.getCount();
    }

    public int getRealPosition(int position) {
        // Example: with 5 real pages, position 12 maps to 12 % 5 = 2.
        return (getRealCount() == 0) ? PagerAdapter.POSITION_NONE : position % getRealCount();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        return (getRealPosition(position) == PagerAdapter.POSITION_NONE) ? null
                : adapter.instantiateItem(viewGroup, getRealPosition(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity test, so the wrapped adapter must return the page view itself from
        // instantiateItem, as ImageSliderAdapter does.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (adapter == null) {
            super.saveState();
            return;
        }
        adapter.restoreState(parcelable, classLoader);

    }

    @Override
    public Parcelable saveState() {
        if (adapter == null) {
            return super.saveState();
        }
        return adapter.saveState();
    }

}
