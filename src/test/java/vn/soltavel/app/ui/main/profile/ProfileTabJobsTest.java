/*
 * Robolectric tests that sign a user in, open the Profile tab of MainActivity and follow its rows
 * into the screens they start. Each test either sets fields on the LiveServer's Store, or on a
 * Store user, before the tab loads and checks that the screens show them, or reads the Store
 * afterwards to see what the app sent. The server is started once for the class, and sign-in,
 * opening the tab and following a row all go through ProfileTestSupport. The top fans test checks
 * its countdown texts against endsAsOf, computed at two moments around the fetch.
 */
package vn.soltavel.app.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.soltavel.app.StartApp.tap;
import static vn.soltavel.app.StartApp.waitUntil;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.ALICE;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.openProfileTab;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.signIn;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.tapAndFollow;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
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
import vn.soltavel.app.ui.main.profile.fans.FanActivity;
import vn.soltavel.app.ui.main.profile.feedback.FeedbackActivity;
import vn.soltavel.app.ui.main.profile.level.LevelActivity;
import vn.soltavel.app.ui.main.profile.livestreamstat.LiveStreamStatActivity;
import vn.soltavel.app.ui.main.profile.lootbox.LootBoxActivity;
import vn.soltavel.app.ui.main.profile.topfans.TopFansActivity;

/** Jobs reached from the rows of the Profile tab: balance, fans, top fans, level, feedback, statistics, loot boxes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabJobsTest {

    /**
     * Runs once before the first test of the class, so every test here talks to the same server
     * and the same Store.
     */
    @BeforeClass
    public static void server() {
        StartApp.startServer();
    }

    @Test
    public void myProfileTabShowsTheBalanceTheServerKeeps() throws Exception { // the balance and VIP level the server holds
        // A fresh account, so the diamond and VIP fields set below change no user another test
        // relies on.
        Store.User me = ProfileTestSupport.signInNewUser();
        me.diamond = 1234;
        me.vipPriority = 1;
        // vipExpire is in epoch milliseconds, and 86,400,000 ms is one day, so the VIP is still in
        // force while the tab loads.
        me.vipExpire = System.currentTimeMillis() + 86_400_000L;
        ProfileFragment tab = openProfileTab();
        TextView diamonds = tab.requireView().findViewById(R.id.tv_diamond_amount);
        // Every non-digit is stripped from the amount before comparing, so a grouped form such as
        // "1,234" still matches 1234.
        waitUntil("balance and VIP shown", () -> diamonds.getText().toString().replaceAll("\\D", "").equals("1234")
                && tab.requireView().findViewById(R.id.view_vip_expired_icon).isShown());
        // One row of top-fan placeholders, in the Top fans row: a touch on it opens the top fans.
        List<View> placeholders = StartApp.views(tab.requireView(), View.class, true).stream()
                .filter(v -> v.getId() == R.id.empty_topfan).collect(Collectors.toList());
        // Exactly one empty_topfan view may exist in the whole tab tree; two would mean a second
        // row of placeholders.
        assertEquals(1, placeholders.size());
        StartApp.scrollAndTap(placeholders.get(0));
        assertEquals(TopFansActivity.class.getName(), StartApp.nextStarted());
    }

    @Test
    public void fansListShowsWhoFollowsMe() throws Exception {
        signIn(ALICE);
        // tapAndFollow scrolls to the followers row, taps it and returns the FanActivity that the
        // tap started.
        FanActivity fans = tapAndFollow(openProfileTab(), R.id.vg_followers, FanActivity.class);
        RecyclerView list = fans.findViewById(R.id.list_fan);
        // The adapter is null until the list is set up, so it is checked before its count; the
        // count must reach the two followers the Store keeps for ALICE.
        waitUntil("two fans", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void topFansListsMyFansOfEachPeriod() throws Exception { // the day and the month by the calendar
        Store.User me = ProfileTestSupport.signInNewUser();
        // truncatedTo(DAYS) on a ZonedDateTime gives today's local midnight in the default zone,
        // the same zone endsAsOf uses.
        ZonedDateTime midnight = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS);
        long today = midnight.toInstant().toEpochMilli();
        // Dung gave at midnight, Chi just before (yesterday: this month but on its 1st), Bob before the month began.
        LiveServer.store().giftLog.addAll(List.of(new long[]{1004, me.id, 20, today}, new long[]{1003, me.id, 40, today - 1},
                new long[]{1002, me.id, 10, midnight.withDayOfMonth(1).toInstant().toEpochMilli() - 1}));
        ZonedDateTime asked = ZonedDateTime.now();
        TopFansActivity top = tapAndFollow(openProfileTab(), R.id.vg_top_fans, TopFansActivity.class);
        ViewGroup pages = top.findViewById(R.id.view_pager);
        List<Integer> counts = new ArrayList<>();
        // The counts are rebuilt on every check, because the pages may fill in over several
        // checks.
        waitUntil("fans of the day, the month and all time", () -> {
            counts.clear();
            for (int i = 0; i < pages.getChildCount(); i++) {
                RecyclerView list = pages.getChildAt(i).findViewById(R.id.top_fan_list);
                // A page whose adapter is not set yet counts as 0 fans, so the check fails and is
                // retried until the page loads.
                counts.add(list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
            }
            // Sorting removes any dependence on the order of the pages inside the pager.
            Collections.sort(counts);
            // The day has only the gift at midnight, and all time has all three. The month has
            // two, except on the 1st, when the gift at today - 1 fell in last month. On the 15th
            // the sorted counts must be [1, 2, 3]; on the 1st they must be [1, 1, 3].
            return counts.equals(Arrays.asList(1, midnight.getDayOfMonth() == 1 ? 1 : 2, 3));
        });
        // The first fan's row: the rank beside its crown, the level readable on its badge.
        RecyclerView shown = StartApp.views(pages, RecyclerView.class, true).stream().filter(StartApp::onScreen).findFirst().get();
        // findViewHolderForAdapterPosition returns null for a row that is not bound; the first row
        // of the visible page is bound once the page shows.
        View row = shown.findViewHolderForAdapterPosition(0).itemView;
        Rect number = new Rect();
        Rect crown = new Rect();
        row.findViewById(R.id.number).getGlobalVisibleRect(number);
        row.findViewById(R.id.top_three_crown).getGlobalVisibleRect(crown);
        // The rank number must be visible (a non-empty rect), and the crown must begin to the
        // right of where the number ends.
        assertTrue(!number.isEmpty() && crown.left > number.right);
        TextView level = row.findViewById(R.id.level);
        // The badge background is cast to GradientDrawable, and the default color of its color
        // state list is taken.
        int badge = ((GradientDrawable) level.getBackground()).getColor().getDefaultColor();
        // Color.luminance runs from 0 to 1. For example, white text (1.0) on a badge of luminance
        // 0.3 differs by 0.7 and passes, while two mid tones 0.2 apart fail.
        assertTrue(Math.abs(Color.luminance(level.getCurrentTextColor()) - Color.luminance(badge)) > 0.5);
        // The daily and the monthly page count down to the end of their day or month, as of their fetch.
        Set<String> ends = StartApp.visibleTexts(pages).stream().filter(t -> t.startsWith("Ends in")).collect(Collectors.toSet());
        // ends.toString() is the failure message, so a mismatch prints the countdown texts
        // actually shown.
        assertTrue(ends.toString(), ends.equals(endsAsOf(asked)) || ends.equals(endsAsOf(ZonedDateTime.now())));
    }

    /**
     * Builds the two countdown texts expected at the given moment: one to the end of the local day
     * and one to the end of the month.
     */
    private static Set<String> endsAsOf(ZonedDateTime now) {
        // Minutes to the next local midnight, truncated by toMinutes. At 21:15:30 that is 164
        // minutes, formatted as "Ends in 2 h 44 min".
        long day = Duration.between(now, now.toLocalDate().plusDays(1).atStartOfDay(now.getZone())).toMinutes();
        // Minutes to the first moment of next month. With 14585 minutes left, 14585 / 1440 = 10
        // days, 14585 / 60 = 243 and 243 % 24 = 3 hours, and 14585 % 60 = 5, which gives "Ends in
        // 10 d 3 h 5 min".
        long month = Duration.between(now, now.toLocalDate().withDayOfMonth(1).plusMonths(1).atStartOfDay(now.getZone())).toMinutes();
        return Set.of(String.format("Ends in %d d %d h %d min", month / 1440, month / 60 % 24, month % 60),
                String.format("Ends in %d h %d min", day / 60, day % 60));
    }

    @Test
    public void levelScreenShowsExperienceToTheNextLevel() throws Exception { // level table, the signed-in user's own level
        signIn(ALICE);
        TextView alice = tapAndFollow(openProfileTab(), R.id.vg_level, LevelActivity.class).findViewById(R.id.exp_to_level_up);
        // The dot in the pattern matches any one character, so "2,500", "2.500" and "2 500" all
        // pass.
        waitUntil("Alice's level 25", () -> alice.getText().toString().matches(".*2.500.*"));
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        signIn(ALICE);
        FeedbackActivity feedback = tapAndFollow(openProfileTab(), R.id.vg_feedback, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedback_input)).setText("The stage lights flicker");
        tap(feedback.findViewById(R.id.btn_send_feedback));
        // The Store's feedback collection is searched through its toString, so the check holds
        // whatever type its entries have.
        waitUntil("feedback stored", () -> LiveServer.store().feedback.toString().contains("The stage lights flicker"));
    }

    @Test
    public void liveStreamStatisticsOpenTheConfiguredPage() throws Exception {
        signIn(ALICE);
        LiveStreamStatActivity stat = tapAndFollow(openProfileTab(), R.id.btn_live_stream_stat,
                LiveStreamStatActivity.class);
        // The screen is given its page through the key_url extra; it must be the server base URL
        // followed by "web/stats".
        assertEquals(LiveServer.baseUrl() + "web/stats", stat.getIntent().getStringExtra("key_url"));
        // The screen must host at least one fragment once set up.
        assertTrue(stat.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void lootBoxAndStatisticsMenuRowsOpenTheirScreens() throws Exception {
        signIn(ALICE);
        ProfileFragment tab = openProfileTab();
        // Both rows are tapped on the same tab instance; each tap is followed by openStarted for
        // the screen it starts.
        StartApp.scrollAndTap(tab.requireView().findViewById(R.id.vg_loot_box));
        StartApp.openStarted(LootBoxActivity.class);
        StartApp.scrollAndTap(tab.requireView().findViewById(R.id.vg_live_stream_stat));
        LiveStreamStatActivity stat = StartApp.openStarted(LiveStreamStatActivity.class);
        assertEquals(LiveServer.baseUrl() + "web/stats", stat.getIntent().getStringExtra("key_url"));
    }

}
