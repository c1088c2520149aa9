package vn.soltavel.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.CachedLocation;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.ui.main.activityfeeds.ActivityFeedsFragment;
import vn.soltavel.app.ui.main.angel.AngelFragment;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.main.discover.DiscoverEventAdapter;
import vn.soltavel.app.ui.main.discover.DiscoverFragment;
import vn.soltavel.app.ui.main.discover.game.Discover;
import vn.soltavel.app.ui.main.home.HomePagerFragment;
import vn.soltavel.app.ui.main.home.HomeTabFragment;
import vn.soltavel.app.ui.main.home.following.FollowingFeedsFragment;
import vn.soltavel.app.ui.main.search.SearchActivity;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.ui.main.profile.toprank2.TopRankContainerActivity;
import vn.soltavel.app.ui.main.streaming.video.VideoPlayerActivity;

/** The hub's tabs and the lists reached from them, filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private MainActivity main;

    @BeforeClass
    public static void server() {
        StartApp.startServer();
    }

    @Before
    public void openHub() throws Exception {
        StartApp.signIn("fb-tabs-test");
        UserManager.setIsNewUser(false);
        main = (MainActivity) StartApp.launch();
        StartApp.newsBannerGone(main);
    }

    /** Largest item count among the lists under view. */
    static int listed(View view) {
        int best = 0;
        for (RecyclerView list : StartApp.views(view, RecyclerView.class, false)) {
            if (list.getAdapter() != null) {
                best = Math.max(best, list.getAdapter().getItemCount());
            }
        }
        return best;
    }

    private HomePagerFragment home() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePagerFragment) return (HomePagerFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    /** A shown text view under root with that text, on the screen if one is (else beside it), once loaded. */
    static View text(View root, CharSequence text) {
        View[] found = new View[1];
        StartApp.waitUntil(text.toString(), () -> {
            for (android.widget.TextView view : StartApp.views(root, android.widget.TextView.class, true)) {
                if (view.getText().toString().trim().startsWith(text.toString()) && (found[0] == null || StartApp.onScreen(view))) found[0] = view;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens a page of the home tab by its tab title, as a user does. */
    private <T extends Fragment> T homePage(int index, Class<T> type) throws Exception {
        HomePagerFragment home = home();
        ViewPager pager = home.getView().findViewById(R.id.view_pager);
        StartApp.scrollAndTap(text(home.getView().findViewById(R.id.home_tabs_layout), pager.getAdapter().getPageTitle(index)));
        assertEquals(index, pager.getCurrentItem());
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The hot page lists the stand-in's live stream; the following page's "find people" leads to discover. */
    @Test
    public void homeShowsHotStreams() throws Exception {
        HomeTabFragment hot = homePage(2, HomeTabFragment.class);
        assertEquals("mobilecam", hot.getArguments().getString("key_type"));
        assertTrue(listed(hot.getView()) > 0);
        StartApp.scrollAndTap(homePage(0, FollowingFeedsFragment.class).getView().findViewById(R.id.btn_search_more));
        assertEquals(1, ((ViewPager) home().getView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** The events page lists the events; a tap on one opens its streamer, its search icon opens search. */
    @Test
    public void eventsPageOpensAnEventAndSearch() throws Exception {
        LiveServer.store().events.add(new Object[]{"Winter event", "Sing in the snow", 1002, "winter"});
        main = (MainActivity) StartApp.launch();
        View events = homePage(4, ActivityFeedsFragment.class).getView();
        StartApp.scrollAndTap(events.findViewById(R.id.search_icon));
        assertEquals(SearchActivity.class.getName(), StartApp.nextStarted());
        StartApp.scrollAndTap(events.findViewById(R.id.ranking_icon));
        assertEquals(TopRankContainerActivity.class.getName(), StartApp.nextStarted());
        StartApp.scrollAndTap(text(events, "Winter event"));
        assertEquals(1002, shadowOf(main.getApplication()).getNextStartedActivity().getIntExtra("key_user_id", 0));
        StartApp.scrollAndTap(text(events, "Summer event"));
        assertEquals(1001, shadowOf(main.getApplication()).getNextStartedActivity().getIntExtra("key_user_id", 0));
        LiveServer.store().events.remove(1);
    }

    /** Pulled to refresh while offline, the events page shows the lost connection and its spinner stops. */
    @Test
    public void eventsPagePulledOfflineStopsSpinning() throws Exception {
        View events = homePage(4, ActivityFeedsFragment.class).getView();
        SwipeRefreshLayout swipe = events.findViewById(R.id.swipe_refresh_layout);
        shadowOf((ConnectivityManager) main.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener"); // what a pull calls once its spinner is set
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        StartApp.settle(200);
        assertTrue(events.findViewById(R.id.connection_failed_layout).isShown());
        assertFalse(swipe.isRefreshing());
    }

    /** A page of the first rankings screen fills again when its view is made anew, as a pager does with a page it let go. */
    @Test
    public void firstRankingsPageFillsAgainWithANewView() throws Exception {
        FragmentManager pages = Robolectric.buildActivity(vn.soltavel.app.ui.main.profile.toprank.TopRankContainerActivity.class,
                vn.soltavel.app.ui.main.profile.toprank.TopRankContainerActivity.intentForStar(main)).setup().get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        Fragment day = pages.getFragments().get(0);
        text(day.getView(), "Alice Live");
        pages.beginTransaction().detach(day).commitNow();
        pages.beginTransaction().attach(day).commitNow();
        text(day.getView(), "Alice Live");
    }

    /** The video tab shows the trending feed, then the newest; a tap on a video opens it. */
    @Test
    public void videoTabShowsFeeds() throws Exception {
        StartApp.scrollAndTap(main.findViewById(R.id.btn_tab_video));
        View video = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(listed(video) > 0);
        StartApp.scrollAndTap(text(video, "Newest"));
        StartApp.scrollAndTap(text(video, "Morning song"));
        assertEquals(VideoPlayerActivity.class.getName(), StartApp.nextStarted());
    }

    /** Discover's event sections list each its streamer's stream; "See more" of the newcomers opens their list, whose tile opens the stream. */
    @Test
    public void discoverOpensNewcomers() throws Exception {
        LiveServer.store().events.add(new Object[]{"Winter event", "Sing in the snow", 1002, "winter"});
        main = (MainActivity) StartApp.launch();
        View discover = homePage(1, DiscoverFragment.class).getView();
        assertEquals(List.of("Alice Live"), eventStreamers(discover, "Summer event"));
        assertEquals(List.of("Bob Gamer"), eventStreamers(discover, "Winter event"));
        LiveServer.store().events.remove(1);
        StartApp.scrollAndTap(((View) text(discover, "Newcomers").getParent()).findViewById(R.id.see_more_text));
        View list = follow();
        StartApp.scrollAndTap(((RecyclerView) list.findViewById(R.id.list_newcomer)).getChildAt(0));
        assertEquals(PlayStreamActivity.class.getName(), StartApp.nextStarted());
    }

    /** A live streamer without an avatar still shows in discover and in the newcomers list. */
    @Test
    public void discoverListsAStreamerWithoutAvatar() throws Exception {
        Store.User bob = LiveServer.store().users.get(1002);
        String avatar = bob.avatar;
        bob.avatar = null;
        try {
            main = (MainActivity) StartApp.launch();
            View discover = homePage(1, DiscoverFragment.class).getView();
            StartApp.scrollAndTap(((View) text(discover, "Newcomers").getParent()).findViewById(R.id.see_more_text));
            RecyclerView newcomers = follow().findViewById(R.id.list_newcomer);
            StartApp.waitUntil("Alice's and Bob's tiles", () -> newcomers.getChildCount() >= 2);
        } finally {
            bob.avatar = avatar;
        }
    }

    /** The streamers of the tiles in an event's section of discover. */
    private static List<String> eventStreamers(View discover, String event) {
        View section = text(discover, event);
        while (section.findViewById(R.id.section_feeds_list) == null) section = (View) section.getParent();
        RecyclerView list = section.findViewById(R.id.section_feeds_list);
        return ((DiscoverEventAdapter) list.getAdapter()).getList().stream().map(StreamData::getDisplayName).collect(Collectors.toList());
    }

    /** A hashtag in discover opens its streams; a tile opens the stream. */
    @Test
    public void hashtagOpensItsStreams() throws Exception {
        View discover = homePage(1, DiscoverFragment.class).getView();
        RecyclerView tags = holderOfType(discover, Discover.TYPE_TAGGING).findViewById(R.id.section_feeds_list);
        StartApp.scrollAndTap(tags.getChildAt(0));
        View tagged = follow();
        StartApp.scrollAndTap(text(tagged, "Alice Live"));
        assertEquals(PlayStreamActivity.class.getName(), StartApp.nextStarted());
    }

    /** Discover's games open the games screen; a game opens its live list. */
    @Test
    public void gamesOpenAGameList() throws Exception {
        View discover = homePage(1, DiscoverFragment.class).getView();
        StartApp.scrollAndTap(((View) text(discover, "Games").getParent()).findViewById(R.id.see_more_text));
        View games = follow();
        RecyclerView list = StartApp.views(games, RecyclerView.class, true).get(1);
        StartApp.scrollAndTap(list.getChildAt(0));
        assertTrue(listed(follow()) > 0);
    }

    /** The home search icon opens search; a top star opens the profile, and an id finds its user. */
    @Test
    public void searchOpensAProfile() throws Exception {
        StartApp.scrollAndTap(home().getView().findViewById(R.id.search_icon));
        View search = follow();
        StartApp.scrollAndTap(text(search, "Alice Live"));
        assertEquals(ProfileDetailActivity.class.getName(), StartApp.nextStarted());
        ((android.widget.EditText) search.findViewById(R.id.search_input_text)).setText("1002");
        StartApp.settle(1500);
        StartApp.scrollAndTap(text(search.findViewById(R.id.search_result_layout), "Bob Gamer"));
        assertEquals(ProfileDetailActivity.class.getName(), StartApp.nextStarted());
    }

    /** Nearby lists the streams nearest first, with their distance from where the device is. */
    @Test
    public void nearbyListsTheNearestStreamFirst() throws Exception {
        assertEquals(List.of("0 km", "1138 km"), nearbyFrom("10.82", "106.63")); // Ho Chi Minh City: Bob, Alice
        assertEquals(List.of("540 km", "636 km"), nearbyFrom("16.46", "107.59")); // Hue: Alice, Bob
    }

    /** The distances on Nearby's tiles, opened from Discover with the device at a place. */
    private List<String> nearbyFrom(String lat, String lng) throws Exception {
        CachedLocation.get(main).updateLocation(lat, lng);
        View discover = homePage(1, DiscoverFragment.class).getView();
        StartApp.scrollAndTap(((View) text(discover, "Nearby").getParent()).findViewById(R.id.see_more_text));
        RecyclerView list = follow().findViewById(R.id.list_newcomer);
        StartApp.waitUntil("nearby streams", () -> list.getChildCount() > 1);
        return StartApp.visibleTexts(list);
    }

    /** Opens the activity the last tap started, as Android does; returns its screen. */
    private View follow() throws Exception {
        return StartApp.openStarted().getWindow().getDecorView();
    }

    /** The first view on screen under root whose list holder has the given view type. */
    private static View holderOfType(View root, int type) {
        for (RecyclerView list : StartApp.views(root, RecyclerView.class, true)) {
            if (!StartApp.onScreen(list)) continue;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == type) return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A tap on a game tile opens the stream. */
    @Test
    public void tapOnTileOpensStream() throws Exception {
        homePage(3, HomeTabFragment.class);
        View tile = holderOfType(home().getView(), vn.soltavel.app.ui.main.home.HomeFeed.VIEW_TYPE_FEED_ITEM);
        StartApp.scrollAndTap(tile);
        assertEquals(PlayStreamActivity.class.getName(), StartApp.nextStarted());
    }


    /** When a page's streams all end, its banner stays on the page over two pulls to refresh. */
    @Test
    public void bannerStaysWhenAPageEmpties() throws Exception {
        homePage(3, HomeTabFragment.class);
        HomeTabFragment games = (HomeTabFragment) home().getChildFragmentManager().getFragments().stream()
                .filter(f -> "game".equals(f.getArguments() == null ? null : f.getArguments().getString("key_type"))).findFirst().get();
        RecyclerView list = games.getView().findViewById(R.id.recycler_view);
        StartApp.waitUntil("the banner and a stream", () -> list.getAdapter().getItemCount() > 1);
        List<Store.Stream> ended = LiveServer.store().streams.values().stream()
                .filter(s -> s.type == 2 && s.live()).collect(Collectors.toList());
        try {
            ended.forEach(s -> s.endTime = System.currentTimeMillis());
            for (int pull = 0; pull < 2; pull++) {
                ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) games.getView().findViewById(R.id.swipe_refresh)).setRefreshing(true);
                games.onRefresh();
                StartApp.settle(1000);
            }
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(vn.soltavel.app.ui.main.home.HomeFeed.VIEW_TYPE_BANNER, list.getAdapter().getItemViewType(0));
        } finally {
            ended.forEach(s -> s.endTime = 0);
        }
    }

    /** The configs' home tabs follow the fixed ones: a native stream list and a web page. */
    @Test
    public void configuredHomeTabsShowTheirPages() throws Exception {
        assertTrue(listed(homePage(5, AngelFragment.class).getView()) > 0);
        homePage(6, HandlingUrlWebViewFragment.class);
    }
}
