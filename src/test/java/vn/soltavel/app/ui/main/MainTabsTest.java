package vn.soltavel.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.LiveServer;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.DiscoverData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.ui.main.activityfeeds.ActivityFeedsFragment;
import vn.soltavel.app.ui.main.angel.AngelFragment;
import vn.soltavel.app.ui.main.discover.DiscoverFragment;
import vn.soltavel.app.ui.main.discover.categorizedstreamlist.CategorizedStreamListActivity;
import vn.soltavel.app.ui.main.discover.game.GamesDiscoverActivity;
import vn.soltavel.app.ui.main.home.HomePagerFragment;
import vn.soltavel.app.ui.main.home.HomeTabFragment;
import vn.soltavel.app.ui.main.search.SearchActivity;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.main.taggedstream.TaggedStreamActivity;
import vn.soltavel.app.ui.main.videofeed.VideoFeedPagerFragment;

/** Jobs M1-M8: the hub's tabs and the lists reached from them, filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private MainActivity main;

    @BeforeClass
    public static void server() {
        LiveServer.start();
    }

    @Before
    public void openHub() throws Exception {
        StartApp.signIn("fb-tabs-test");
        UserManager.setIsNewUser(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle(600);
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

    private <T extends Fragment> T homePage(int index, Class<T> type) throws Exception {
        HomePagerFragment home = home();
        ((ViewPager) home.getView().findViewById(R.id.view_pager)).setCurrentItem(index, false);
        StartApp.settle(600);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** M1: the home tab opens on the hot list with the stand-in's live stream. */
    @Test
    public void homeShowsHotStreams() throws Exception {
        HomeTabFragment hot = homePage(2, HomeTabFragment.class);
        assertEquals("mobilecam", hot.getArguments().getString("key_type"));
        assertTrue(listed(hot.getView()) > 0);
    }

    /** M2, M3: events and discover pages of the home tab load their lists. */
    @Test
    public void eventsAndDiscoverPagesLoad() throws Exception {
        assertTrue(listed(homePage(4, ActivityFeedsFragment.class).getView()) > 0);
        assertTrue(listed(homePage(1, DiscoverFragment.class).getView()) > 0);
    }

    /** M8: the video tab shows the short-video feed. */
    @Test
    public void videoTabShowsFeed() throws Exception {
        StartApp.tap(main.findViewById(R.id.btn_tab_video));
        StartApp.settle(900);
        Fragment video = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFeedPagerFragment) video = f;
        }
        assertTrue(listed(video.getView()) > 0);
    }

    /** M4, M5, M6, M7: the newest list, a hashtag list, the game lists and search load content. */
    @Test
    public void listScreensLoad() throws Exception {
        assertTrue(listed(open(CategorizedStreamListActivity.intentFor(main, "new"))) > 0);
        assertTrue(listed(open(TaggedStreamActivity.intentFor(main, "game"))) > 0);
        assertTrue(listed(open(new android.content.Intent(main, GamesDiscoverActivity.class))) > 0);
        assertTrue(listed(open(SearchActivity.intentFor(main))) > 0);
    }

    /** M3, M4: discover orders nearby streams by the distance from where the viewer is, newest by start, top by stars. */
    @Test
    public void discoverOrdersStreamsByDistanceStartAndStars() {
        String token = UserManager.getCurrentUser().getAccessToken();
        StreamService streams = ServiceProvider.getStreamService();
        ServiceProvider.getUserService().postLocation(token, "10.82", "106.63", "Ho Chi Minh City", "VN").toBlocking().first();
        DiscoverData saigon = streams.getDiscovers(token, "", "").toBlocking().first().getData();
        assertEquals(List.of("Bob Gamer", "Alice Live"), names(saigon.getNearbyStreams()));
        assertEquals(List.of("0 km", "1138 km"), List.of(saigon.getNearbyStreams().get(0).getDistance(), saigon.getNearbyStreams().get(1).getDistance()));
        DiscoverData hanoi = streams.getDiscovers(token, "105.85", "21.03").toBlocking().first().getData();
        assertEquals(List.of("Alice Live", "Bob Gamer"), names(hanoi.getNearbyStreams()));
        assertEquals(List.of("Alice Live", "Bob Gamer"), names(hanoi.getNewStreams()));
        assertEquals("Ho Chi Minh City", saigon.getNearbyStreams().get(0).getLocation());
        LiveServer.pushGift(1003, 1002, 3);
        assertEquals("Bob Gamer", streams.getDiscovers(token, "", "").toBlocking().first().getData().getTopRankStreams().get(0).getDisplayName());
    }

    /** M7: a searched user's profile, and "not found" for an id no one has. */
    @Test
    public void aProfileIsFoundOnlyForAUserThatExists() {
        String token = UserManager.getCurrentUser().getAccessToken();
        assertEquals("Bob Gamer", ServiceProvider.getUserService().getProfile(token, 1002).toBlocking().first().getData().getDisplayName());
        assertEquals(-6, ServiceProvider.getUserService().getProfile(token, 424242).toBlocking().first().getCode());
    }

    private static List<String> names(List<StreamData> streams) {
        List<String> names = new ArrayList<>();
        for (StreamData s : streams) {
            names.add(s.getDisplayName());
        }
        return names;
    }

    private View open(android.content.Intent intent) throws Exception {
        Class<? extends android.app.Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        android.app.Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        StartApp.settle(900);
        return activity.getWindow().getDecorView();
    }

    /** Next activity the hub or one of its pages started, by class name. */
    private String nextStarted() {
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The first view on screen under root whose list holder has the given view type. */
    private static View holderOfType(View root, int type) {
        for (RecyclerView list : StartApp.views(root, RecyclerView.class, true)) {
            int[] at = new int[2];
            list.getLocationInWindow(at);
            if (at[0] < 0 || at[0] >= root.getRootView().getWidth()) continue;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == type) return list.getChildAt(i);
            }
        }
        return null;
    }

    /** M1: a tap on a game tile opens the stream. */
    @Test
    public void tapOnTileOpensStream() throws Exception {
        homePage(3, HomeTabFragment.class);
        View tile = holderOfType(home().getView(), vn.soltavel.app.ui.main.home.HomeFeed.VIEW_TYPE_FEED_ITEM);
        ((RecyclerView) tile.getParent()).scrollBy(0, tile.getTop());
        StartApp.tap(tile);
        assertEquals(PlayStreamActivity.class.getName(), nextStarted());
    }


    /** M1: the configs' home tabs follow the fixed ones: a native stream list and a web page. */
    @Test
    public void configuredHomeTabsShowTheirPages() throws Exception {
        View music = StartApp.withText(home().getView(), "Music");
        View strip = music;
        while (!(strip instanceof android.widget.HorizontalScrollView)) strip = (View) strip.getParent();
        strip.scrollTo(strip.getWidth(), 0);
        StartApp.tap(music);
        StartApp.settle(900);
        assertEquals(5, ((ViewPager) home().getView().findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(listed(homePage(5, AngelFragment.class).getView()) > 0);
        StartApp.tap(StartApp.withText(home().getView(), "Summer"));
        StartApp.settle(600);
        assertEquals(6, ((ViewPager) home().getView().findViewById(R.id.view_pager)).getCurrentItem());
        homePage(6, HandlingUrlWebViewFragment.class);
    }

    /** M5, M6: discover lists the games (15) and hashtag (17) sections that open their screens. */
    @Test
    public void discoverListsGamesAndHashtags() throws Exception {
        RecyclerView.Adapter<?> sections = ((RecyclerView) homePage(1, DiscoverFragment.class).getView()
                .findViewById(R.id.section_list)).getAdapter();
        java.util.Set<Integer> types = new java.util.HashSet<>();
        for (int i = 0; i < sections.getItemCount(); i++) types.add(sections.getItemViewType(i));
        assertTrue(types.contains(15) && types.contains(17));
    }

    /** W4, M10: opening the hub on Home gets the balance and VIP level the server holds. */
    @Test
    public void hubGetsServerBalanceAndVip() throws Exception {
        standin.Store.User me = LiveServer.store().users.get(UserManager.getCurrentUser().getUserId());
        me.diamond = 100;
        me.vipPriority = 1;
        me.vipExpire = System.currentTimeMillis() + 86_400_000L;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.waitUntil("the server's balance", () -> UserManager.getDiamond() == 100 && UserManager.isVip());
    }
}
