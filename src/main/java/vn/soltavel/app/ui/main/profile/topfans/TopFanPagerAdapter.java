/*
 * Pages a fixed list of TopFanPager views that callers build and add through addItem or setItems.
 * instantiateItem only attaches the stored instance and destroyItem only detaches it, so a page
 * keeps its loaded data while off screen. Titles come from the position alone. refreshTopFan and
 * reset pass one call on to every non-null page.
 */
package vn.soltavel.app.ui.main.profile.topfans;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.utils.CollectionUtils;

public class TopFanPagerAdapter extends PagerAdapter {
    /**
     * Maps tab index to fan type as 0→0, 1→1 and 2→2; its size of 3 sets how many pages
     * TopFansActivity builds and its offscreen page limit.
     */
    public static final SparseIntArray TOP_FAN_TYPE = new SparseIntArray();
    private final List<TopFanPager> pagers = new ArrayList<>();

    static {
        TOP_FAN_TYPE.put(0, 0);
        TOP_FAN_TYPE.put(1, 1);
        TOP_FAN_TYPE.put(2, 2);
    }

    public void addItem(TopFanPager item) {
        if(item==null){
            return;
        }
        pagers.add(item);
    }

    /**
     * The page stays in pagers, so a later instantiateItem re-adds the same instance.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((TopFanPager) object);
    }

    @Override
    public int getCount() {
        return pagers.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        switch (position) {
            case 0:
                return LiveApplication.getInstance().getString(R.string.top_fan_daily_tabitem);
            case 1:
                return LiveApplication.getInstance().getString(R.string.top_fan_monthly_tabitem);
            case 2:
                return LiveApplication.getInstance().getString(R.string.top_fan_total_tabitem  );
        }
        return "";
    }

    /**
     * A position outside the list throws from List.get; 0 is returned only when that slot holds
     * null.
     */
    public int getUserPoint(int position) {
        TopFanPager pager = pagers.get(position);
        if (pager != null) {
            return pager.getUserPoint();
        }

        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TopFanPager topFanPager = pagers.get(position);
        container.addView(topFanPager);
        return topFanPager;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void refreshTopFan() {
        for (TopFanPager p: pagers) {
            if (p != null) {
                p.refreshTopFan();
            }
        }
    }

    /**
     * Points every page at the new profile and clears its items; a new fetch only comes from a
     * later refresh or retry.
     */
    public void reset(int profileId) {
        for (TopFanPager p: pagers) {
            if (p != null) {
                p.setProfileId(profileId);
                p.reset();
            }
        }
    }

    /**
     * A null or empty list is ignored; otherwise the items are appended after any pages already
     * added.
     */
    public void setItems(List<TopFanPager> items) {
        if(CollectionUtils.isEmpty(items)){
            return;
        }
        pagers.addAll(items);
    }

    public interface OnRequestTopFanListener {
        /**
         * Receives the page's fan type as position, which equals its tab index under TOP_FAN_TYPE.
         */
        void onUpdateUserPoint(int point, int position);
    }
}
