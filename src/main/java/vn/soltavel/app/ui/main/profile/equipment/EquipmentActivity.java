/*
 * Hosts a two-tab screen whose ViewPager pages come from EquipmentPagerAdapter, and keeps the
 * selected state of the two tab labels in step with the visible page. A tab click moves the pager
 * with animation and marks that tab. After a swipe, the page-change listener does the same
 * marking, so both paths end in the same state. Views are injected by ButterKnife in onCreate and
 * released in onDestroy.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.BaseActivity;

public final class EquipmentActivity extends BaseActivity {
    private EquipmentPagerAdapter pagerAdapter;
    @BindView(R.id.tab_1) TextView mNormalTab;
    @BindView(R.id.tab_2) TextView mSpecialTab;
    @BindView(R.id.pager) ViewPager mPager;

    private Unbinder mUnbinder;

    private void initAdapter() {
        pagerAdapter = new EquipmentPagerAdapter(getSupportFragmentManager());
    }

    /**
     * Callers start the screen with this intent, which carries no extras.
     */
    public static Intent intentFor(Context context) {
        return new Intent(context, EquipmentActivity.class);
    }

    private void showNormalTab() {
        mNormalTab.setSelected(true);
        mSpecialTab.setSelected(false);
    }

    private void showSpecialTab(){
        mNormalTab.setSelected(false);
        mSpecialTab.setSelected(true);
    }

    @OnClick(R.id.back_btn)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.tab_1)
    public void onClickNormalTab() {
        mPager.setCurrentItem(0, true);
        showNormalTab();
    }

    @OnClick(R.id.tab_2)
    public void onClickSpecialTab() {
        mPager.setCurrentItem(1, true);
        showSpecialTab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment);
        mUnbinder = ButterKnife.bind(this);
        // Marks tab 0 as selected up front to match the pager's starting page.
        mNormalTab.setSelected(true);
        mSpecialTab.setSelected(false);
        initAdapter();
        // Keeps up to two pages on each side of the current one alive, so both pages stay attached
        // while switching tabs.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only positions 0 and 1 map to a tab; any other position leaves both labels
                // unchanged.
                if (position == 0) {
                    showNormalTab();
                } else if (position == 1) {
                    showSpecialTab();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the injected view fields and click listeners. mUnbinder is set in onCreate, so
        // this relies on onCreate having run.
        mUnbinder.unbind();
        super.onDestroy();
    }
}
