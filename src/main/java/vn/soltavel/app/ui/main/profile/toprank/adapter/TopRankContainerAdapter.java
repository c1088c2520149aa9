/*
 * Pager adapter that makes one TopRankContentFragment per entry in stateList, passing that entry's
 * value, and forwards page selection to the page when it listens for it.
 */
package vn.soltavel.app.ui.main.profile.toprank.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.ui.widget.PageSelectedListener;
import vn.soltavel.app.ui.main.profile.toprank.TopRankContentFragment;

public final class TopRankContainerAdapter extends AbsFragmentPagerAdapter {

    /**
     * Filled by copying in setStateList, so later changes to the caller's list do not change
     * getCount.
     */
    private List<Integer> stateList = new ArrayList<>();

    public TopRankContainerAdapter(FragmentManager fm) {
        super(fm);
    }

    private boolean isValidIndex(int index) {
        return index >= 0 && index < stateList.size();
    }

    @Override
    public int getCount() {
        return stateList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return isValidIndex(position)
                ? TopRankContentFragment.newInstance(stateList.get(position))
                : null;
    }

    /**
     * Does nothing when the page is not instantiated, because getPage then returns null.
     */
    public void selectPage(int position) {
        Fragment fragment = getPage(position);
        if (fragment instanceof PageSelectedListener) {
            ((PageSelectedListener) fragment).onPageSelected();
        }
    }

    public void setStateList(List<Integer> stateList) {
        this.stateList.clear();
        this.stateList.addAll(stateList);
    }
}
