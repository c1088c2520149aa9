/*
 * Robolectric tests of the rewards and shop screens reached from the Profile tab and the hub:
 * daily check-in and its history, daily missions, the diamond store, VIP packs, equipment and the
 * top rankings. Most tests sign a user in, change Store fields such as candy, diamonds or
 * equipment, drive the screens, then compare what is shown and what the Store now holds. The
 * mission tests build DailyMissionsData from JSON with Gson and pass it through
 * DailyMissionDataTransformer, either checking the result or handing it to the tasks screen.
 * tabWithBalance opens the tab and waits until the app's cached diamonds equal the Store's, so
 * later balance checks start from a loaded profile.
 */
package vn.soltavel.app.ui.main.profile;

import java.util.List;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.soltavel.app.StartApp.tap;
import static vn.soltavel.app.StartApp.waitUntil;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.ALICE;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.openProfileTab;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.signIn;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.tapAndFollow;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.internal.NativeProtocol;
import com.google.gson.Gson;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.data.model.dailymission.DailyMissionsData;
import vn.soltavel.app.ui.main.streaming.dailymission.DailyMissionDataTransformer;
import vn.soltavel.app.ui.main.streaming.dailymission.DailyMissionsAdapter;
import vn.soltavel.app.ui.main.streaming.dailymission.GainFirstMissionGuideLayout;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.profile.buyvip.BuyVipActivity;
import vn.soltavel.app.ui.main.profile.checkin.CheckInHistoryActivity;
import vn.soltavel.app.ui.main.profile.diamond.DiamondActivity2;
import vn.soltavel.app.ui.main.profile.equipment.EquipmentActivity;
import vn.soltavel.app.ui.main.profile.equipment.detail.EquipmentDetailDialogFragment;
import vn.soltavel.app.ui.main.profile.tasks.UserTasksActivity;
import vn.soltavel.app.ui.main.profile.toprank2.TopRankContainerActivity;

/** The shop and rewards jobs: check-in, daily missions, diamonds, VIP, equipment, top rankings. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @BeforeClass
    public static void server() {
        StartApp.startServer();
    }

    /**
     * The wait ends only when UserManager's diamond count equals the Store user's, meaning the tab
     * has loaded this user's profile.
     */
    private static ProfileFragment tabWithBalance(Store.User me) {
        ProfileFragment tab = openProfileTab();
        waitUntil("profile", () -> UserManager.getDiamond() == me.diamond);
        return tab;
    }

    @Test
    public void dailyCheckInIsRecorded() throws Exception { // from My tasks: the candies said are today's gift, and given
        Store.User me = ProfileTestSupport.signInNewUser();
        // The candy count before the check-in, so the Store's gain can be compared with the amount
        // the dialog states.
        long candy = me.candy;
        UserTasksActivity tasks = tapAndFollow(openProfileTab(), R.id.btn_my_tasks, UserTasksActivity.class);
        waitUntil("check-in status", () -> tasks.findViewById(R.id.btn_check_in).getVisibility() == View.VISIBLE);
        tap(tasks.findViewById(R.id.btn_check_in));
        // The result dialog is looked up by its tag right after the tap and cast to
        // DialogFragment.
        DialogFragment result = (DialogFragment) tasks.getSupportFragmentManager().findFragmentByTag("CheckInResultDialog");
        View shown = result.requireDialog().getWindow().getDecorView();
        waitUntil("the result", () -> StartApp.visibleTexts(shown).stream().anyMatch(t -> t.startsWith("You got ")));
        // Keeps only the digits of the first "You got " text; "You got 5 candies" gives "5".
        String said = StartApp.visibleTexts(shown).stream().filter(t -> t.startsWith("You got ")).findFirst().get().replaceAll("\\D", "");
        RecyclerView week = StartApp.views(shown, RecyclerView.class, true).get(0);
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday, so subtracting 1 gives
        // the row positions 0 to 6 with Monday first; a Wednesday gives row 2.
        int today = java.time.LocalDate.now().getDayOfWeek().getValue() - 1;
        View cell = week.findViewHolderForAdapterPosition(today).itemView; // the row as shown, never scrolled
        Rect seen = new Rect();
        // The visible rect must be as wide as the cell, so today's cell is fully on screen without
        // scrolling.
        assertTrue(cell.getGlobalVisibleRect(seen) && seen.width() == cell.getWidth());
        // The cell shows exactly one text, "X" plus the stated amount, for example "X5".
        assertEquals(List.of("X" + said), StartApp.visibleTexts(cell));
        // The Store's candy must have grown by exactly the amount stated.
        assertEquals(candy + Long.parseLong(said), me.candy);
        tap(shown.findViewById(R.id.btn_check_in_history)); // the result's Check-in history opens it
        StartApp.openStarted(CheckInHistoryActivity.class);
    }

    @Test
    public void turningTheScreenWithTheCheckInResultOpenKeepsMyTasks() throws Exception { // a turn of the screen while the result shows
        ProfileTestSupport.signInNewUser();
        // The screen is built directly under a controller, because recreate() is needed below.
        ActivityController<UserTasksActivity> screen = Robolectric.buildActivity(UserTasksActivity.class).setup();
        View checkIn = screen.get().findViewById(R.id.btn_check_in);
        waitUntil("check-in status", () -> checkIn.getVisibility() == View.VISIBLE);
        tap(checkIn);
        // Gives the check-in result time to show before the screen is recreated.
        StartApp.settle(500);
        // recreate() destroys the activity and builds a new one, as a screen turn does, so the
        // button is looked up again on screen.get().
        screen.recreate();
        View again = screen.get().findViewById(R.id.btn_check_in);
        waitUntil("My tasks again", () -> again.getVisibility() == View.VISIBLE);
    }

    @Test
    public void checkInHistoryKnowsWhetherTodayIsDone() throws Exception { // today is the day the server names
        Store.User me = ProfileTestSupport.signInNewUser();
        // Before any check-in today, the history screen's check-in button is enabled.
        assertTrue(checkInButton(tapAndFollow(openProfileTab(), R.id.vg_daily_check_in, CheckInHistoryActivity.class)).isEnabled());
        // The check-in is recorded straight into the Store; a newly built history screen must then
        // show the button disabled.
        LiveServer.store().checkIn(me);
        assertFalse(checkInButton(Robolectric.buildActivity(CheckInHistoryActivity.class).setup().get()).isEnabled());
    }

    private static View checkInButton(CheckInHistoryActivity history) {
        RecyclerView days = history.findViewById(R.id.check_in_history_list);
        // The history list must reach seven rows, one per day of the week, before the button is
        // read.
        waitUntil("the week", () -> days.getAdapter() != null && days.getAdapter().getItemCount() == 7);
        return history.findViewById(R.id.btn_check_in);
    }

    @Test
    public void myTasksListTheDailyMissions() throws Exception { // one row a mission, the user's candies; a share finishes its mission
        // The Store user is given 77 candies; shareMissionDone then expects the tasks screen to
        // show "77".
        ProfileTestSupport.signInNewUser().candy = 77;
        // Before any share, the share mission's reward button is not shown.
        assertFalse(shareMissionDone("77"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET); // as installed
        PlayStreamActivity room = StartApp.openRoomFromHome(); // shares to Facebook from its share sheet
        tap(room.findViewById(R.id.img_share));
        StartApp.settle(500); // the sheet slides up
        tap(room.findViewById(R.id.img_share_facebook));
        Intent dialog = shadowOf(room).getNextStartedActivity(); // Facebook's share dialog answers: posted
        // The started share intent is answered with RESULT_OK and a result intent built by
        // Facebook's NativeProtocol, with an empty Bundle and no error.
        shadowOf(room).receiveResult(dialog, Activity.RESULT_OK, NativeProtocol.createProtocolResultIntent(dialog, new Bundle(), null));
        StartApp.settle(1000);
        // After the share, the same mission's reward must be offered.
        assertTrue(shareMissionDone("77"));
    }

    @Test
    public void aMissionGroupWithNoMissionsTodayStillLeavesTheOthersListed() {
        // The JSON holds one mission, in group 16, and two groups, 16 and 6, where group 6 has no
        // mission. The transformer must still return a list of two entries.
        DailyMissionsData data = new Gson().fromJson("{\"point\":0,\"missions\":[{\"id\":1,\"name\":\"Send a gift\",\"group\":16}],"
                + "\"mission_groups\":[{\"id\":16,\"name\":\"Send a gift\"},{\"id\":6,\"name\":\"Follow a streamer\"}]}", DailyMissionsData.class);
        assertEquals(2, new DailyMissionDataTransformer().transform(data).getMissionsList().size());
    }

    @Test
    public void aMissionChainShowsTheNextArrowOnEachRowButItsLastAndMovesOnAsOneIsDone() throws Exception { // swiped to its end and back
        ProfileTestSupport.signInNewUser();
        UserTasksActivity tasks = tapAndFollow(openProfileTab(), R.id.btn_my_tasks, UserTasksActivity.class);
        RecyclerView missions = tasks.findViewById(R.id.rv_daily_missions);
        // The server's day gives three rows; this is waited for before the screen's data is
        // replaced.
        waitUntil("missions", () -> missions.getAdapter() != null && missions.getAdapter().getItemCount() == 3);
        StringBuilder chain = new StringBuilder(); // a day whose group of type 1 chains five missions
        for (int id = 1; id <= 5; id++) {
            // Builds five missions with ids 1 to 5, each with total 1 and in group 8; id 2 becomes
            // {"id":2,"name":"Watch 2","total":1,"group":8}.
            chain.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"name\":\"Watch ").append(id).append("\",\"total\":1,\"group\":8}");
        }
        // Replaces the screen's missions with the chain, whose group 8 has type 1.
        tasks.setMissionsInfo(new DailyMissionDataTransformer().transform(new Gson().fromJson("{\"point\":0,\"missions\":[" + chain
                + "],\"mission_groups\":[{\"id\":8,\"name\":\"Watch streams\",\"type\":1}]}", DailyMissionsData.class)));
        StartApp.settle(100);
        // The chain is shown in a nested list inside the missions list.
        RecyclerView group = missions.findViewById(R.id.watch_live_missions_list);
        // The last row is visited first and then rows 0 to 3. Each is scrolled to so its holder is
        // bound; the arrow must show on rows 0 to 3 and be hidden on row 4.
        for (int position : new int[]{4, 0, 1, 2, 3}) {
            group.scrollToPosition(position);
            StartApp.settle(100);
            View arrow = group.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.next_icon);
            assertEquals("row " + position, position < 4, arrow.isShown());
        }
        DailyMissionsAdapter adapter = (DailyMissionsAdapter) missions.getAdapter();
        DailyMissionsData.Mission first = adapter.getMissionById(1);
        // Progress 1 equals the mission's total of 1, so the first mission counts as done.
        first.setProgress(1); // done: its reward is offered and the second mission is in progress
        adapter.notifyMissionChanged(first);
        for (int position : new int[]{0, 1}) {
            group.scrollToPosition(position);
            StartApp.settle(100);
            View row = group.findViewHolderForAdapterPosition(position).itemView;
            // After the change, row 0 must show its reward button and row 1 its in-progress label.
            assertTrue("row " + position, row.findViewById(position == 0 ? R.id.gain_reward_button : R.id.processing_label).isShown());
        }
    }

    @Test
    public void theFirstMissionGuidesPointerMovesWithItsHole() { // set once the target row is placed
        // A plain Activity holds the guide layout alone, with no app screen around it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GainFirstMissionGuideLayout guide = new GainFirstMissionGuideLayout(activity);
        activity.setContentView(guide);
        StartApp.settle(100);
        // The hole spans y 300 to 500.
        guide.setHoleVerticalBound(300, 500);
        StartApp.settle(100);
        View pointer = guide.findViewById(R.id.gain_mission_pointer);
        // The pointer's bottom must sit dp(16) above the hole's lower edge. For a pointer 40 px
        // tall and a dp(16) of 16 px, y must be 500 - 40 - 16 = 444, matched exactly.
        assertEquals(500 - pointer.getHeight() - AndroidUtilities.dp(16), pointer.getY(), 0);
    }

    /** Opens My tasks; whether the share mission's reward can be taken. */
    private static boolean shareMissionDone(String candies) throws Exception {
        // Only rows attached to the list are searched; if none shows "Share a stream", an
        // AssertionError is thrown.
        UserTasksActivity tasks = tapAndFollow(openProfileTab(), R.id.btn_my_tasks, UserTasksActivity.class);
        RecyclerView missions = tasks.findViewById(R.id.rv_daily_missions);
        waitUntil("missions", () -> missions.getAdapter() != null && missions.getAdapter().getItemCount() == 3);
        assertEquals(candies, ((TextView) tasks.findViewById(R.id.tv_candy_count)).getText().toString());
        for (int i = 0; i < missions.getChildCount(); i++) {
            if (StartApp.visibleTexts(missions.getChildAt(i)).contains("Share a stream")) {
                return missions.getChildAt(i).findViewById(R.id.gain_reward_button).isShown();
            }
        }
        throw new AssertionError("no share mission");
    }

    @Test
    public void buyingDiamondsWithoutTheStoreShowsItsErrorAndLeavesTheBalance() throws Exception {
        Store.User me = signIn(ALICE);
        long start = me.diamond;
        DiamondActivity2 store = tapAndFollow(tabWithBalance(me), R.id.vg_diamond, DiamondActivity2.class);
        // The billing error text is formatted with an empty argument and trimmed, giving the
        // prefix the error dialog must start with.
        String error = store.getString(R.string.billing_error, "").trim();
        // Any DialogFragment of the store with a dialog that shows a text starting with that
        // prefix ends the wait.
        waitUntil("the store's error", () -> store.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && StartApp.visibleTexts(((DialogFragment) f).getDialog().getWindow().getDecorView())
                                .stream().anyMatch(t -> t.startsWith(error))));
        // No order key in the Store may start with this user's id followed by a colon, so nothing
        // was ordered.
        assertTrue(LiveServer.store().orders.values().stream().noneMatch(o -> o.startsWith(me.id + ":")));
        // The balance must be unchanged both in the Store and in the app's cache.
        assertEquals(start, me.diamond);
        assertEquals(start, UserManager.getDiamond());
    }

    @Test
    public void theDiamondStoreClosesWithItsBackButton() throws Exception {
        signIn(ALICE);
        DiamondActivity2 store = tapAndFollow(openProfileTab(), R.id.vg_diamond, DiamondActivity2.class);
        // The balance header offers no "Buy" that nothing answers.
        assertNull(StartApp.withText(store.getWindow().getDecorView(), store.getString(R.string.profile_label_buy)));
        // Back must finish the store screen.
        StartApp.tap(store.findViewById(R.id.back));
        assertTrue(store.isFinishing());
    }

    @Test
    public void buyingVipSpendsDiamondsAndShowsVip() throws Exception { // each pack at its price, under its name
        Store.User me = signIn(ALICE);
        // Two packs are bought one after the other; each call deducts its own price from the
        // balance the call starts with.
        assertEquals("VIP Silver", buyVip(me, "i.vipId=1;i.vipPrice=300;i.vipName=Silver", 300));
        assertEquals("VIP Gold", buyVip(me, "i.vipId=2;i.vipPrice=900;i.vipName=Gold", 900));
    }

    /** Buys a pack from the VIP page of the Profile tab; returns the tab's VIP title afterwards. */
    private static String buyVip(Store.User me, String pack, long price) throws Exception {
        long start = me.diamond;
        // start is read before buying, so the balance check holds for the second call, which
        // starts after the first purchase.
        BuyVipActivity vip = tapAndFollow(tabWithBalance(me), R.id.vg_vip, BuyVipActivity.class);
        WebView page = vip.findViewById(R.id.web_view);
        // The WebViewClient is handed the buy URL the page would load, carrying the pack's id,
        // price and name and a duration of 30.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "intent://buy-vip;" + pack + ";i.vipDuration=30;package=vn.soltavel.app;end");
        // The confirmation is the latest dialog shown after that URL.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.btn_agree_buy_vip));
        waitUntil("vip shown", () -> UserManager.isVip() && confirm.findViewById(R.id.view_buy_vip_success).getVisibility() == View.VISIBLE);
        // The app's balance must drop by the price; across both calls, 300 + 900 = 1200 diamonds
        // in all.
        assertEquals(start - price, UserManager.getDiamond());
        // The Profile tab is opened again, and the balance is waited for, before the VIP title is
        // read.
        TextView title = tabWithBalance(me).requireView().findViewById(R.id.tv_menu_vip_title);
        waitUntil("the VIP title", () -> title.getText().length() > 0);
        return title.getText().toString();
    }

    @Test
    public void equipmentIsBoughtFromItsDetail() throws Exception {
        Store.User me = ProfileTestSupport.signInNewUser();
        // equipmentUntil maps item id 13 to an expiry one day ahead, in epoch milliseconds.
        me.equipmentUntil.put(13, System.currentTimeMillis() + 86_400_000L); // won the Summer Crown, owns nothing for sale
        long start = me.diamond;
        EquipmentActivity shop = tapAndFollow(tabWithBalance(me), R.id.vg_equipment, EquipmentActivity.class);
        ViewPager pages = shop.findViewById(R.id.pager);
        StartApp.scrollAndTap(shop.findViewById(R.id.tab_2)); // Special: the items not for sale, the Summer event's crown
        // The second tab must move the pager to page 1, and the first tab back to page 0.
        assertEquals(1, pages.getCurrentItem());
        waitUntil("the prize", () -> StartApp.withText(pages, "Summer Crown") != null);
        tap(StartApp.withText(pages, "Summer Crown")); // its detail tells how the prize is won
        // The detail dialog is found by the tag "EquipmentDetailFragment".
        DialogFragment prize = (DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("EquipmentDetailFragment");
        assertEquals("Top 1 of the Summer event's ranking",
                ((TextView) prize.requireView().findViewById(R.id.required_level_description)).getText().toString());
        prize.dismiss();
        // With the Special page shown, the item for sale is not present.
        assertNull(StartApp.withText(pages, "Neon Frame"));
        StartApp.scrollAndTap(shop.findViewById(R.id.tab_1));
        assertEquals(0, pages.getCurrentItem());
        RecyclerView items = shop.findViewById(R.id.equipment_list);
        waitUntil("items", () -> items.getAdapter() != null && items.getAdapter().getItemCount() > 1);
        waitUntil("the items for sale", () -> StartApp.withText(pages, "Neon Frame") != null);
        assertNull(StartApp.withText(pages, "Summer Crown"));
        // The counter on the first tab must read "0/2 unlocked", without the prize.
        assertNotNull(StartApp.withText(pages, "0/2 unlocked")); // the prize counts on its own tab only
        StartApp.settle(100);
        FragmentManager fm = shop.getSupportFragmentManager();
        // Taps the bound rows in order until a detail dialog appears; rows with no bound holder
        // are skipped.
        for (int i = 0; i < items.getAdapter().getItemCount() && fm.findFragmentByTag("EquipmentDetailFragment") == null; i++) {
            RecyclerView.ViewHolder row = items.findViewHolderForAdapterPosition(i);
            if (row != null) {
                tap(row.itemView);
            }
        }
        // If no row opened a detail dialog, detail is null and the assertion fails.
        DialogFragment detail = (DialogFragment) fm.findFragmentByTag("EquipmentDetailFragment");
        assertNotNull(detail);
        tap(detail.requireView().findViewById(R.id.unlocked_button));
        // Tapping unlock must open a confirmation fragment under
        // EquipmentDetailDialogFragment.TAG.
        waitUntil("confirm", () -> fm.findFragmentByTag(EquipmentDetailDialogFragment.TAG) != null);
        DialogFragment confirm = (DialogFragment) fm.findFragmentByTag(EquipmentDetailDialogFragment.TAG);
        tap(confirm.requireView().findViewById(R.id.agree_button));
        // Buying must add item 11 to the Store's owned set and deduct 50 diamonds from the Store
        // balance.
        waitUntil("bought", () -> me.ownedEquipment.contains(11));
        assertEquals(start - 50, me.diamond);
    }

    @Test
    public void topRankingsListTheStars() throws Exception { // each period ranks the gifts given within it
        signIn(ALICE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ranking screen is reached from the hub's reminder_icon.
        tap(main.findViewById(R.id.reminder_icon));
        TopRankContainerActivity screen = StartApp.openStarted(TopRankContainerActivity.class);
        View ranking = screen.getWindow().getDecorView();
        // The ranking first shows the week, led by "Alice Live".
        waitUntil("the week's first", () -> first(ranking).equals("Alice Live"));
        ViewPager2 types = screen.findViewById(R.id.rankingTypePager);
        StartApp.scrollAndTap(screen.findViewById(R.id.rankingTabDiamond));
        // The Diamond tab must move the type pager to page 1, and the Star tab back to page 0.
        assertEquals(1, types.getCurrentItem());
        StartApp.scrollAndTap(screen.findViewById(R.id.rankingTabStar));
        assertEquals(0, types.getCurrentItem());
        // The lower rows' "Total stars" stand clear of their avatars.
        for (View row : StartApp.views(ranking, View.class, true)) {
            // Only the on-screen rows with ids empty1View or empty2View are checked: each row's
            // total title must start at or after its avatar's right edge.
            if ((row.getId() == R.id.empty1View || row.getId() == R.id.empty2View) && StartApp.onScreen(row)) {
                Rect title = new Rect();
                Rect avatar = new Rect();
                row.findViewById(R.id.totalTitle).getGlobalVisibleRect(title);
                row.findViewById(R.id.avatar).getGlobalVisibleRect(avatar);
                assertTrue(title.left >= avatar.right);
            }
        }
        // The hour tab is found by its label from the app's strings; its first must then be "Bob
        // Gamer".
        StartApp.scrollAndTap(StartApp.withText(ranking, ranking.getContext().getString(R.string.top_ranking_hour_tab)));
        waitUntil("the hour's first", () -> first(ranking).equals("Bob Gamer"));
    }

    /** The name shown first in the ranking on the screen. */
    private static String first(View screen) {
        // The first on-screen top1Name text, or an empty string if none is shown yet, which lets a
        // waitUntil check fail and try again.
        return StartApp.views(screen, TextView.class, true).stream().filter(t -> t.getId() == R.id.top1Name && StartApp.onScreen(t))
                .map(t -> t.getText().toString()).findFirst().orElse("");
    }
}
