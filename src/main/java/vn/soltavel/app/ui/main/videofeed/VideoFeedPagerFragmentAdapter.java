/*
 * Supplies the feed tab fragments to a ViewPager. The tab count and titles come from a string
 * array resource: position 1 builds a newest feed page and every other position builds a trending
 * page. Fragments are also tracked by position through weak references. That lets getPage reach
 * the current page without keeping it alive.
 */
package vn.soltavel.app.ui.main.videofeed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import vn.soltavel.app.R;

public class VideoFeedPagerFragmentAdapter extends FragmentPagerAdapter {
    private final List<String> tabTitles;
    /**
     * Filled in instantiateItem and cleared in destroyItem. An entry can still yield null once its
     * fragment has been collected.
     */
    private final SparseArrayCompat<WeakReference<Fragment>> pageReferences;

    public VideoFeedPagerFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        // Uses the application context, so the adapter holds no reference to an activity.
        tabTitles = Arrays.asList(context.getApplicationContext()
                .getResources()
                .getStringArray(R.array.video_tabs_title));
        pageReferences = new SparseArrayCompat<>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The reference is dropped before the fragment is detached, so getPage returns null for
        // this position.
        pageReferences.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount() {
        return tabTitles.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Fragment getItem(int position) {
        String streamType;

        // With three titles, positions 0 and 2 both get TRENDING_TYPE and only position 1 gets
        // NEWEST_TYPE.
        switch (position) {
            case 1:
                // Newest
                streamType = VideoFeedPresenter.NEWEST_TYPE;
                break;

            default:
                // Trending
                streamType = VideoFeedPresenter.TRENDING_TYPE;
                break;
        }

        return VideoFeedTabFragment.newInstance(streamType);
    }

    /**
     * Get the fragment at the specified position.
     *
     * @param position Position of the page.
     * @return Fragment at the specified position. Can be {@code null} if there is no page in that
     * position.
     */
    public Fragment getPage(int position) {
        WeakReference<Fragment> reference = pageReferences.get(position);
        return reference != null ? reference.get() : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns a fragment the FragmentManager already holds when one exists, and
        // otherwise one from getItem. Recording the result here covers both cases.
        Object item = super.instantiateItem(container, position);

        if (item instanceof Fragment) {
            pageReferences.put(position, new WeakReference<>((Fragment) item));
        }

        return item;
    }

    /**
     * Get the default tab index.
     *
     * @return The default tab index.
     */
    public int getDefaultIndex() {
        // The pager fragment opens on this index, so it must stay below getCount.
        return 0;
    }
}
