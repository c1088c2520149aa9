/*
 * Pager adapter for one ranking category, given as fragmentType, with one TopRankFragment per
 * stateList entry; each fragment receives the category and its own position. Pages 0 and 1 are
 * titled with the in_24h and in_7d strings.
 */
package vn.soltavel.app.ui.main.profile.toprank.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.PageSelectedListener;
import vn.soltavel.app.ui.main.profile.toprank.TopRankFragment;

public final class TopRankContentAdapter extends AbsFragmentPagerAdapter {

    /**
     * Stored as given, not copied, so the caller's list decides getCount; only its size is ever
     * read.
     */
    private List<Integer> stateList = new ArrayList<>();
    private int fragmentType = 0;

    public TopRankContentAdapter(FragmentManager fm, int fragmentType) {
        super(fm);
        this.fragmentType = fragmentType;
    }

    private boolean isValidIndex(int index) {
        return index >=0 && index < stateList.size();
    }

    @Override
    public int getCount() {
        return stateList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return isValidIndex(position)
                ? TopRankFragment.newInstance(fragmentType, position)
                : null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Context context = LiveApplication.getInstance()
                .getApplicationContext();
        // Example: position 1 returns in_7d, and positions from 2 on get an empty title.
        switch (position) {
            case 0:
                return context.getString(R.string.in_24h);
            case 1:
                return context.getString(R.string.in_7d);
            default:
                return "";
        }
    }

    /**
     * Lets the fragment at position react to being shown; a page not yet instantiated, or already
     * collected, is skipped.
     */
    public void selectPage (int position) {
        Fragment fragment = getPage(position);
        if (fragment instanceof PageSelectedListener) {
            ((PageSelectedListener) fragment).onPageSelected();
        }
    }

    public void setStateList(List<Integer> stateList) {
        this.stateList = stateList;
    }
}
