package vn.soltavel.app.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.soltavel.app.StartApp.tap;
import static vn.soltavel.app.StartApp.waitUntil;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.ALICE;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.follow;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.openProfileTab;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.signIn;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.tapAndFollow;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.stream.Collectors;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.ui.main.profile.fans.FanActivity;
import vn.soltavel.app.ui.main.profile.feedback.FeedbackActivity;
import vn.soltavel.app.ui.main.profile.level.LevelActivity;
import vn.soltavel.app.ui.main.profile.livestreamstat.LiveStreamStatActivity;
import vn.soltavel.app.ui.main.profile.lootbox.LootBoxActivity;
import vn.soltavel.app.ui.main.profile.topfans.TopFansActivity;

/** Jobs reached from the rows of the Profile tab: M10, P3, P5, P6, P8, P9, E7. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabJobsTest {

    @BeforeClass
    public static void server() {
        ProfileTestSupport.startServer();
    }

    @Test
    public void myProfileTabShowsTheBalanceTheServerKeeps() throws Exception { // M10
        Store.User me = ProfileTestSupport.signInNewUser();
        me.diamond = 1234;
        ProfileFragment tab = openProfileTab();
        waitUntil("profile", () -> UserManager.getDiamond() == 1234);
        TextView diamonds = tab.requireView().findViewById(R.id.tv_diamond_amount);
        waitUntil("balance shown", () -> diamonds.getText().toString().replaceAll("\\D", "").equals("1234"));
    }

    @Test
    public void fansListShowsWhoFollowsMe() throws Exception { // P3
        signIn(ALICE);
        FanActivity fans = tapAndFollow(openProfileTab(), R.id.vg_followers, FanActivity.class);
        RecyclerView list = fans.findViewById(R.id.list_fan);
        waitUntil("two fans", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void topFansListsMyFansOfEachPeriod() { // P5: Dung gave today, Chi this month, Dung's most long ago
        signIn(ALICE);
        TopFansActivity top = tapAndFollow(openProfileTab(), R.id.vg_top_fans, TopFansActivity.class);
        ViewGroup pages = top.findViewById(R.id.view_pager);
        List<Integer> counts = new ArrayList<>();
        waitUntil("fans of the day, the month and all time", () -> {
            counts.clear();
            for (int i = 0; i < pages.getChildCount(); i++) {
                RecyclerView list = pages.getChildAt(i).findViewById(R.id.top_fan_list);
                counts.add(list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
            }
            Collections.sort(counts);
            return counts.equals(Arrays.asList(1, 2, 2));
        });
        // The daily and the monthly page count down to the end of their day or month.
        ZonedDateTime now = ZonedDateTime.now();
        long day = Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay(now.getZone())).toMinutes();
        long month = Duration.between(now, now.toLocalDate().withDayOfMonth(1).plusMonths(1).atStartOfDay(now.getZone())).toMinutes();
        Set<String> ends = StartApp.visibleTexts(pages).stream().filter(t -> t.startsWith("Ends in")).collect(Collectors.toSet());
        assertEquals(Set.of(String.format("Ends in %d d %d h %d min", month / 1440, month / 60 % 24, month % 60),
                String.format("Ends in %d h %d min", day / 60, day % 60)), ends);
    }

    @Test
    public void levelScreenShowsExperienceToTheNextLevel() { // P6: level table, the signed-in user's own level
        ProfileTestSupport.signInNewUser();
        TextView fresh = tapAndFollow(openProfileTab(), R.id.vg_level, LevelActivity.class).findViewById(R.id.exp_to_level_up);
        waitUntil("a new user's level", () -> fresh.getText().toString().contains("100"));
        signIn(ALICE);
        TextView alice = tapAndFollow(openProfileTab(), R.id.vg_level, LevelActivity.class).findViewById(R.id.exp_to_level_up);
        waitUntil("Alice's level 25", () -> alice.getText().toString().matches(".*2.500.*"));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception { // P8
        signIn(ALICE);
        FeedbackActivity feedback = tapAndFollow(openProfileTab(), R.id.vg_feedback, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedback_input)).setText("The stage lights flicker");
        tap(feedback.findViewById(R.id.btn_send_feedback));
        waitUntil("feedback stored", () -> LiveServer.store().feedback.toString().contains("The stage lights flicker"));
    }

    @Test
    public void liveStreamStatisticsOpenTheConfiguredPage() throws Exception { // P9
        signIn(ALICE);
        LiveStreamStatActivity stat = tapAndFollow(openProfileTab(), R.id.btn_live_stream_stat,
                LiveStreamStatActivity.class);
        assertEquals(LiveServer.baseUrl() + "web/stats", stat.getIntent().getStringExtra("key_url"));
        assertTrue(stat.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void lootBoxAndStatisticsMenuRowsOpenTheirScreens() throws Exception { // E7, P9
        signIn(ALICE);
        ProfileFragment tab = openProfileTab();
        ProfileTestSupport.scrollAndTap(tab.requireView().findViewById(R.id.vg_loot_box));
        follow(tab.requireActivity(), LootBoxActivity.class);
        ProfileTestSupport.scrollAndTap(tab.requireView().findViewById(R.id.vg_live_stream_stat));
        LiveStreamStatActivity stat = follow(tab.requireActivity(), LiveStreamStatActivity.class);
        assertEquals(LiveServer.baseUrl() + "web/stats", stat.getIntent().getStringExtra("key_url"));
    }

}
