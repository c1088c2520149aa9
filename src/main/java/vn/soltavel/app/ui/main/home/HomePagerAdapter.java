/*
 * Builds the pages of the home pager. A fixed set of pages comes from a string array of titles,
 * followed by the tabs read from the server configs once in the constructor. Positions below the
 * title count map to built-in fragments by index. Higher positions map to the server tab at
 * position minus title count, which also supplies their titles and tracking names. The pager asks
 * getItem for each fragment when the page is needed, so the login state and the discover-more
 * listener are read at that moment.
 */
package vn.soltavel.app.ui.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.HeaderInfo;
import vn.soltavel.app.data.model.HomeTabs;
import vn.soltavel.app.ui.main.HandlingUrlWebViewFragment;
import vn.soltavel.app.ui.main.angel.AngelFragment;
import vn.soltavel.app.ui.main.activityfeeds.ActivityFeedsFragment;
import vn.soltavel.app.ui.main.discover.DiscoverFragment;
import vn.soltavel.app.ui.main.home.following.FollowingFeedsFragment;
import vn.soltavel.app.ui.main.profile.LoginProfileFragment;

/**
 * Pages of the home tab, titled from R.array.main_home_tabs_title: following, discover, hot
 * live, game and events, then the tabs the server configures (HomeTabs: a native stream list or a
 * web page each). The hot page opens first unless the configs name another default index.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * These type strings are handed to HomeTabFragment, and isHotType and isGameType compare
     * against them.
     */
    private static final String TYPE_HOT = "mobilecam";
    private static final String TYPE_GAME = "game";

    private static final int PAGE_FOLLOWING = 0;
    private static final int PAGE_DISCOVER = 1;
    private static final int PAGE_HOT = 2;
    private static final int PAGE_GAME = 3;

    /**
     * Tracking names for the first positions, by index. Positions past the end of this array use
     * the id of their server tab.
     */
    private static final String[] TRACKING_NAMES = {"following", "discover", "hot", "game", "events"};

    private final List<String> tabTitles;
    private final List<HeaderInfo> serverTabs = new ArrayList<>();
    private final int defaultIndex;
    private FollowingFeedsFragment.OnDiscoverMoreClickListener discoverMoreClickListener;

    public HomePagerAdapter(FragmentManager fm, Context context,
                            FollowingFeedsFragment.OnDiscoverMoreClickListener discoverMoreClickListener) {
        super(fm);
        // The length of this array sets how many fixed pages there are, so its order must match
        // the PAGE_ constants.
        this.tabTitles = Arrays.asList(context.getResources().getStringArray(R.array.main_home_tabs_title));
        this.discoverMoreClickListener = discoverMoreClickListener;
        HomeTabs homeTabs = ApplicationConfigs.getConfigs().getHomeTabs();
        if (homeTabs != null && homeTabs.getHeaderInfo() != null) {
            serverTabs.addAll(homeTabs.getHeaderInfo());
        }
        // Without server tabs the hot page is the default and the configs' index is not read. When
        // there are server tabs, homeTabs is non-null here because the list was filled from it.
        this.defaultIndex = serverTabs.isEmpty() ? PAGE_HOT : homeTabs.getDefaultIndex();
    }

    public static boolean isHotType(String type) {
        return TYPE_HOT.equals(type);
    }

    public static boolean isGameType(String type) {
        return TYPE_GAME.equals(type);
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public String getPageTrackingName(int position) {
        // Example: with 5 titles, position 6 gives "tab_" plus the id of serverTabs.get(1).
        return position < TRACKING_NAMES.length
                ? TRACKING_NAMES[position] : "tab_" + serverTab(position).getId();
    }

    private HeaderInfo serverTab(int position) {
        // Callers pass only positions at or past the title count. With 5 titles, position 5 is
        // serverTabs.get(0).
        return serverTabs.get(position - tabTitles.size());
    }

    public View getTabView(TabLayout tabLayout, int position) {
        View view = LayoutInflater.from(tabLayout.getContext())
                .inflate(R.layout.custom_tab_item_layout, tabLayout, false);
        TextView title = view.findViewById(R.id.title);
        title.setText(getPageTitle(position));
        return view;
    }

    /**
     * Drops the listener so the pages no longer reach the fragment that is going away.
     */
    public void cleanUp() {
        // Pages created after this call get no discover-more listener, while pages created earlier
        // keep the one they were given.
        discoverMoreClickListener = null;
    }

    @Override
    public Fragment getItem(int position) {
        // Web-view server tabs open their configured URL. The others show a stream list built from
        // their stream list URL and banner URL.
        if (position >= tabTitles.size()) {
            HeaderInfo tab = serverTab(position);
            return tab.isWebView()
                    ? HandlingUrlWebViewFragment.Companion.newInstance(tab.getWebViewInfo().getUrl(), true)
                    : AngelFragment.newInstance(tab.getStreamListUrl(), tab.getBannerUrl());
        }
        switch (position) {
            case PAGE_FOLLOWING:
                // Logged-out users see the login page in place of the following feed. The check
                // runs each time the page is created.
                if (!UserManager.isUserLoggedIn()) {
                    return LoginProfileFragment.newInstance(LoginProfileFragment.TYPE_FOR_FOLLOWING);
                }
                FollowingFeedsFragment following = FollowingFeedsFragment.Companion.newInstance();
                if (discoverMoreClickListener != null) {
                    following.setOnDiscoverMoreClickListener(discoverMoreClickListener);
                }
                return following;
            case PAGE_DISCOVER:
                return DiscoverFragment.newInstance();
            case PAGE_HOT:
                return HomeTabFragment.newInstance(TYPE_HOT);
            case PAGE_GAME:
                return HomeTabFragment.newInstance(TYPE_GAME);
            // Any fixed position past the game page shows the activity feed.
            default:
                return ActivityFeedsFragment.Companion.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Example: 5 titles and 2 server tabs give 7 pages.
        return tabTitles.size() + serverTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < tabTitles.size()
                ? tabTitles.get(position) : serverTab(position).getTabStyle().getContent();
    }
}
