/*
 * Hosts a two-page ranking screen whose pair of pages depends on an int extra: 0 gives the star
 * pages (received, given) and 1 gives the viewer pages (supporter, new fan). onCreate reads the
 * extra, binds the views, builds the pager adapter from the matching state list and then labels
 * the two tab TextViews. Tab clicks move the pager, and swipes come back through onPageSelected,
 * so both paths restyle the tabs the same way. The view bindings are released in onDestroy.
 */
package vn.soltavel.app.ui.main.profile.toprank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.profile.toprank.adapter.TopRankContainerAdapter;

public final class TopRankContainerActivity extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tab_1)
    TextView mTab1;
    @BindView(R.id.tab_2)
    TextView mTab2;
    @BindView(R.id.more_btn)
    View mMoreView;

    /**
     * Intent extra that holds the screen type; only the values 0 and 1 are handled below.
     */
    private static final String KEY_TYPE = "key_type";

    private Unbinder unbinder;
    private TopRankContainerAdapter pagerAdapter;

    public static Intent intentForStar(Context context) {
        final Intent intent = new Intent(context, TopRankContainerActivity.class);
        intent.putExtra(KEY_TYPE, 0);
        return intent;
    }

    public static Intent intentForViewer(Context context) {
        final Intent intent = new Intent(context, TopRankContainerActivity.class);
        intent.putExtra(KEY_TYPE, 1);
        return intent;
    }

    /**
     * Maps the screen type to the fragment states for page 0 and page 1, in that order; any other
     * type returns an empty list, which leaves the pager with no pages.
     */
    private List<Integer> buildStateList(int type) {
        final List<Integer> list = new ArrayList<>();
        switch (type) {
        case 0:
            list.add(TopRankContentFragment.STAR_RECEIVE);
            list.add(TopRankContentFragment.STAR_GIVE);
            break;

        case 1:
            list.add(TopRankContentFragment.VIEWER_SUPPORTER);
            list.add(TopRankContentFragment.VIEWER_NEW_FAN);
            break;
        }
        return list;
    }

    private void setupAdapter(int type) {
        // The adapter is built before the pager is bound, and onCreate attaches it only after
        // ButterKnife has filled mPager.
        pagerAdapter = new TopRankContainerAdapter(getSupportFragmentManager());
        final List<Integer> list = buildStateList(type);
        pagerAdapter.setStateList(list);
    }

    @OnClick
    public void onClickFinish() {
        finish();
    }

    /**
     * Opens a new copy of this screen in viewer mode; updateTabs shows this button only in star
     * mode.
     */
    @OnClick
    public void onClickMore() {
        startActivity(intentForViewer(this));
    }

    @OnClick
    public void onClickTab1() {
        // The tabs are restyled here without waiting for the page callback, so they change at
        // once; onPageSelected then applies the same styles again.
        mPager.setCurrentItem(0, true);
        styleTab(mTab1, true);
        styleTab(mTab2, false);
    }

    @OnClick
    public void onClickTab2() {
        mPager.setCurrentItem(1, true);
        styleTab(mTab1, false);
        styleTab(mTab2, true);
    }

    @OnPageChange
    public void onPageSelected(int position) {
        // Passes the outer page change to the adapter and styles the tab under the shown page.
        pagerAdapter.selectPage(position);
        styleTab(mTab1, position == 0);
        styleTab(mTab2, position == 1);
    }

    /**
     * Always starts with tab 1 active, which matches the pager's first page after setAdapter; type
     * 0 shows the more button and type 1 hides it.
     */
    private void updateTabs(int type) {
        styleTab(mTab1, true);
        styleTab(mTab2, false);
        switch (type) {
        case 0:
            mTab1.setText(R.string.top_rank_tab_got_star);
            mTab2.setText(R.string.top_rank_tab_sent_gift);
            mMoreView.setVisibility(View.VISIBLE);
            break;

        case 1:
            mTab1.setText(R.string.top_rank_tab_viewer);
            mTab2.setText(R.string.top_rank_tab_new_fans);
            mMoreView.setVisibility(View.GONE);
            break;
        }
    }

    private void styleTab(TextView textView, boolean active) {
        textView.setSelected(active);
        // The active tab gets the selected state, the heavy font and white text; an inactive tab
        // gets the semibold font and the 80 percent white color.
        textView.setTypeface(ResourcesCompat.getFont(this, active ? R.font.sfui_display_heavy : R.font.sfui_display_semibold));
        textView.setTextColor(ContextCompat.getColor(this, active ? R.color.white : R.color.white_80));
    }

    /* LIFECYCLE */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // A missing extra falls back to 0, the star pages.
        final int type = intent.getIntExtra(KEY_TYPE, 0);

        setContentView(R.layout.activity_top_rank);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        unbinder = ButterKnife.bind(this);

        setupAdapter(type);

        // A limit of 2 covers both pages, so neither page fragment is torn down while the other is
        // shown.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(pagerAdapter);

        updateTabs(type);
    }

    @Override
    protected void onDestroy() {
        // Guards the case where onCreate never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
