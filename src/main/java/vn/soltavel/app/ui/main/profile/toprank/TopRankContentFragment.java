/*
 * One page of the container's pager. It reads its ranking state from the arguments in onCreate,
 * builds an adapter for an inner ViewPager with two pages (indices 0 and 1) using that state, and
 * attaches it once the view exists, linking a TabLayout to it. The last inner page selected is
 * kept in currentPage, so the no-argument onPageSelected from PageSelectedListener can send it to
 * the adapter again.
 */
package vn.soltavel.app.ui.main.profile.toprank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.PageSelectedListener;
import vn.soltavel.app.ui.main.profile.toprank.adapter.TopRankContentAdapter;
import vn.soltavel.app.utils.AndroidUtilities;

public final class TopRankContentFragment extends Fragment implements PageSelectedListener {
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_hour_day)
    TabLayout mTabLayout;

    public static final String KEY_STATE = "key_state";

    // star state
    public static final int STAR_RECEIVE = 0;
    public static final int STAR_GIVE = 1;

    // viewer state
    public static final int VIEWER_SUPPORTER = 2;
    /**
     * The four state values are all distinct, so a single int passed through KEY_STATE picks both
     * the star or viewer set and the page within it.
     */
    public static final int VIEWER_NEW_FAN = 3;

    private Unbinder unbinder;

    private TopRankContentAdapter pagerAdapter;
    private int state;
    private int currentPage;

    private void setupAdapter() {
        // Uses the child fragment manager so the inner pages belong to this fragment; it runs in
        // onCreate, before any view exists, so the adapter outlives onDestroyView and is attached
        // to each new view.
        pagerAdapter = new TopRankContentAdapter(getChildFragmentManager(), state);

        final List<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(1);
        pagerAdapter.setStateList(list);
    }

    /**
     * Must run after the pager has its adapter, because setupWithViewPager builds its tabs from
     * the adapter's pages.
     */
    private void setupTabLayout() {
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // Child 0 of the TabLayout is its tab strip. Each tab view is set to full height and
            // to the width of its text, and every tab except the last gets a 40 dp end margin, so
            // with two tabs only the first one has the gap.
            final View tab = ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(i);
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            marginLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            marginLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (i < mTabLayout.getTabCount() - 1) {
                marginLayoutParams.setMarginEnd(AndroidUtilities.dp(40.0F));
            }
            tab.requestLayout();
        }
    }

    @OnPageChange
    public void onPageSelected(int position) {
        // Skips forwarding when there is no adapter yet, but still records the position.
        if (pagerAdapter != null) {
            pagerAdapter.selectPage(position);
        }

        currentPage = position;
   }

    /* INTERFACE */

    @Override
    public void onPageSelected() {
        // Sends the last recorded inner page again; it stays 0 until the user moves the pager.
        onPageSelected(currentPage);
    }

    /* FACTORY */

    public static TopRankContentFragment newInstance(int state) {
        final Bundle args = new Bundle();
        args.putInt(KEY_STATE, state);

        final TopRankContentFragment fragment = new TopRankContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /* LIFECYCLE */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            // Without arguments the state stays 0, which is STAR_RECEIVE.
            state = args.getInt(KEY_STATE, 0);
        }

        setupAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_top_rank_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // A limit of 1 keeps the other of the two inner pages alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);

        setupTabLayout();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
