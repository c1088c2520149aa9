/*
 * Hosts three top-fan tabs for the profile id passed in the intent. onCreate reads the id, closes
 * at once when it is missing, then binds the layout before building the pager adapter, which needs
 * the bound ViewPager and TabLayout. Each page fetches its data as soon as it is constructed.
 * onDestroy clears the bindings when they were made.
 */
package vn.soltavel.app.ui.main.profile.topfans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.BaseActivity;

public class TopFansActivity extends BaseActivity {

    private Unbinder unbinder;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_top_fan)
    TabLayout mTabLayout;

    private TopFanPagerAdapter pagerAdapter;

    private int profileId;

    private void initAdapter() {
        pagerAdapter = new TopFanPagerAdapter();
        // Builds one page per TOP_FAN_TYPE entry using the mapped value as its fan type, so tab i
        // shows type i.
        for (int i = 0;  i < TopFanPagerAdapter.TOP_FAN_TYPE.size(); i++) {
            pagerAdapter.addItem(createPager(TopFanPagerAdapter.TOP_FAN_TYPE.get(i)));
        }
        mViewPager.setAdapter(pagerAdapter);

        // Tab labels come from the adapter's getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initViews() {
        setContentView(R.layout.activity_top_fan);
        unbinder = ButterKnife.bind(this);

        // With 3 types the limit is 2, so the pages on both sides of any tab stay instantiated and
        // none are destroyed while switching.
        mViewPager.setOffscreenPageLimit(TopFanPagerAdapter.TOP_FAN_TYPE.size() - 1);
    }

    /**
     * The extra key must match the one read in onCreate.
     */
    public static Intent intentFor(Context context, int profileId) {
        Intent intent = new Intent(context, TopFansActivity.class);
        intent.putExtra("key_profile_id", profileId);
        return intent;
    }

    private TopFanPager createPager(int fanType) {
        // A null listener means the pages' user-point updates are not passed on anywhere.
        return new TopFanPager(this, profileId, fanType, null);
    }

    @OnClick(R.id.bt_back)
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra gives 0, and the screen closes before any views are bound; unbinder
        // stays null, which onDestroy checks.
        profileId = getIntent().getIntExtra("key_profile_id", 0);
        if (profileId == 0) {
            finish();
            return;
        }

        initViews();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
