package vn.soltavel.app.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.soltavel.app.StartApp.tap;
import static vn.soltavel.app.StartApp.waitUntil;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.ALICE;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.follow;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.openProfileTab;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.signIn;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.tapAndFollow;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamView;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamPresenter;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.equipment.EquipmentDetailItem;
import vn.soltavel.app.data.model.equipment.EquipmentGroup;
import vn.soltavel.app.data.model.ranking2.IdolRanking;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.profile.buyvip.BuyVipActivity;
import vn.soltavel.app.ui.main.profile.checkin.CheckInHistoryActivity;
import vn.soltavel.app.ui.main.profile.diamond.DiamondActivity2;
import vn.soltavel.app.ui.main.profile.equipment.EquipmentActivity;
import vn.soltavel.app.ui.main.profile.equipment.EquipmentPresenter;
import vn.soltavel.app.ui.main.profile.equipment.EquipmentView;
import vn.soltavel.app.ui.main.profile.equipment.detail.EquipmentDetailDialogFragment;
import vn.soltavel.app.ui.main.profile.tasks.UserTasksActivity;
import vn.soltavel.app.ui.main.profile.toprank2.TopRankContainerActivity;
import vn.soltavel.app.ui.main.streaming.StreamingJobs;

/** The shop and rewards jobs: E1, E2, E3, E4, E5, E8. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @BeforeClass
    public static void server() {
        ProfileTestSupport.startServer();
    }

    private static ProfileFragment tabWithBalance(Store.User me) {
        ProfileFragment tab = openProfileTab();
        waitUntil("profile", () -> UserManager.getDiamond() == me.diamond);
        return tab;
    }

    @Test
    public void dailyCheckInIsRecorded() throws Exception { // E1, from My tasks: the candies said are today's gift, and given
        Store.User me = ProfileTestSupport.signInNewUser();
        long candy = me.candy;
        UserTasksActivity tasks = tapAndFollow(openProfileTab(), R.id.btn_my_tasks, UserTasksActivity.class);
        waitUntil("check-in status", () -> tasks.findViewById(R.id.btn_check_in).getVisibility() == View.VISIBLE);
        tap(tasks.findViewById(R.id.btn_check_in));
        DialogFragment result = (DialogFragment) tasks.getSupportFragmentManager().findFragmentByTag("CheckInResultDialog");
        View shown = result.requireDialog().getWindow().getDecorView();
        waitUntil("the result", () -> StartApp.visibleTexts(shown).stream().anyMatch(t -> t.startsWith("You got ")));
        String said = StartApp.visibleTexts(shown).stream().filter(t -> t.startsWith("You got ")).findFirst().get().replaceAll("\\D", "");
        RecyclerView week = StartApp.views(shown, RecyclerView.class, true).get(0);
        int today = java.time.LocalDate.now().getDayOfWeek().getValue() - 1;
        week.scrollToPosition(today);
        StartApp.drawFrame(week);
        assertEquals(List.of("X" + said), StartApp.visibleTexts(week.findViewHolderForAdapterPosition(today).itemView));
        assertEquals(candy + Long.parseLong(said), me.candy);
    }

    @Test
    public void checkInHistoryKnowsWhetherTodayIsDone() { // E1: today is the day the server names
        Store.User me = ProfileTestSupport.signInNewUser();
        assertTrue(checkInButton(tapAndFollow(openProfileTab(), R.id.vg_daily_check_in, CheckInHistoryActivity.class)).isEnabled());
        LiveServer.store().checkIn(me);
        assertFalse(checkInButton(Robolectric.buildActivity(CheckInHistoryActivity.class).setup().get()).isEnabled());
    }

    private static View checkInButton(CheckInHistoryActivity history) {
        RecyclerView days = history.findViewById(R.id.check_in_history_list);
        waitUntil("the week", () -> days.getAdapter() != null && days.getAdapter().getItemCount() == 7);
        return history.findViewById(R.id.btn_check_in);
    }

    @Test
    public void myTasksListTheDailyMissions() { // E2: one row a mission, the user's candies; a share finishes its mission
        ProfileTestSupport.signInNewUser().candy = 77;
        assertFalse(shareMissionDone("77"));
        PlayStreamPresenter room = new PlayStreamPresenter(kotlinx.coroutines.Dispatchers.getDefault());
        room.attachView(StreamingJobs.recorder(PlayStreamView.class, new ArrayList<>()));
        room.setStreamId(ALICE);
        room.shareStream("facebook");
        StartApp.settle(1000);
        assertTrue(shareMissionDone("77"));
    }

    /** Opens My tasks; whether the share mission's reward can be taken. */
    private static boolean shareMissionDone(String candies) {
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
    public void buyingDiamondsWithoutTheStoreShowsItsErrorAndLeavesTheBalance() throws Exception { // E3
        Store.User me = signIn(ALICE);
        long start = me.diamond;
        DiamondActivity2 store = tapAndFollow(tabWithBalance(me), R.id.vg_diamond, DiamondActivity2.class);
        String error = store.getString(R.string.billing_error, "").trim();
        waitUntil("the store's error", () -> store.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && StartApp.visibleTexts(((DialogFragment) f).getDialog().getWindow().getDecorView())
                                .stream().anyMatch(t -> t.startsWith(error))));
        assertTrue(LiveServer.store().orders.values().stream().noneMatch(o -> o.startsWith(me.id + ":")));
        assertEquals(start, me.diamond);
        assertEquals(start, UserManager.getDiamond());
    }

    @Test
    public void theDiamondStoreClosesWithItsBackButton() throws Exception { // E3
        signIn(ALICE);
        ProfileFragment tab = openProfileTab();
        ProfileTestSupport.scrollAndTap(tab.requireView().findViewById(R.id.vg_diamond));
        DiamondActivity2 store = follow(tab.requireActivity(), DiamondActivity2.class);
        StartApp.tap(store.findViewById(R.id.back));
        assertTrue(store.isFinishing());
    }

    @Test
    public void buyingVipSpendsDiamondsAndShowsVip() { // E4: each pack at its price, under its name
        Store.User me = signIn(ALICE);
        assertEquals("VIP Silver", buyVip(me, "i.vipId=1;i.vipPrice=300;i.vipName=Silver", 300));
        assertEquals("VIP Gold", buyVip(me, "i.vipId=2;i.vipPrice=900;i.vipName=Gold", 900));
    }

    /** Buys a pack from the VIP page of the Profile tab; returns the tab's VIP title afterwards. */
    private static String buyVip(Store.User me, String pack, long price) {
        long start = me.diamond;
        BuyVipActivity vip = tapAndFollow(tabWithBalance(me), R.id.vg_vip, BuyVipActivity.class);
        WebView page = vip.findViewById(R.id.web_view);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "intent://buy-vip;" + pack + ";i.vipDuration=30;package=vn.soltavel.app;end");
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.btn_agree_buy_vip));
        waitUntil("vip shown", () -> UserManager.isVip() && confirm.findViewById(R.id.view_buy_vip_success).getVisibility() == View.VISIBLE);
        assertEquals(start - price, UserManager.getDiamond());
        TextView title = tabWithBalance(me).requireView().findViewById(R.id.tv_menu_vip_title);
        waitUntil("the VIP title", () -> title.getText().length() > 0);
        return title.getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void equipmentIsBoughtFromItsDetail() throws Exception { // E5
        Store.User me = ProfileTestSupport.signInNewUser();
        long start = me.diamond;
        EquipmentActivity shop = tapAndFollow(tabWithBalance(me), R.id.vg_equipment, EquipmentActivity.class);
        RecyclerView items = shop.findViewById(R.id.equipment_list);
        waitUntil("items", () -> items.getAdapter() != null && items.getAdapter().getItemCount() > 1);
        StartApp.settle(100);
        FragmentManager fm = shop.getSupportFragmentManager();
        for (int i = 0; i < items.getAdapter().getItemCount() && fm.findFragmentByTag("EquipmentDetailFragment") == null; i++) {
            RecyclerView.ViewHolder row = items.findViewHolderForAdapterPosition(i);
            if (row != null) {
                tap(row.itemView);
            }
        }
        DialogFragment detail = (DialogFragment) fm.findFragmentByTag("EquipmentDetailFragment");
        assertNotNull(detail);
        tap(detail.requireView().findViewById(R.id.unlocked_button));
        waitUntil("confirm", () -> fm.findFragmentByTag(EquipmentDetailDialogFragment.TAG) != null);
        DialogFragment confirm = (DialogFragment) fm.findFragmentByTag(EquipmentDetailDialogFragment.TAG);
        tap(confirm.requireView().findViewById(R.id.agree_button));
        waitUntil("bought", () -> me.ownedEquipment.contains(11));
        assertEquals(start - 50, me.diamond);
        long days = (me.equipmentUntil.get(11) - System.currentTimeMillis()) / 86_400_000L;
        assertEquals(29, days);
        List<StreamingJobs.Call> calls = new ArrayList<>();
        EquipmentPresenter again = new EquipmentPresenter();
        again.attachView(StreamingJobs.recorder(EquipmentView.class, calls));
        again.fetchEquipments(0);
        EquipmentDetailItem bought = (EquipmentDetailItem) ((List<EquipmentGroup>) StreamingJobs.await(calls, "showEquipments").args.get(0)).get(0).getDetailItem(0);
        assertTrue("the bought item stays to be renewed", bought.isPurchasable() && bought.getExpiredDate() == me.equipmentUntil.get(11));

    }

    @Test
    public void topRankingsListTheStars() { // E8: each period ranks the gifts given within it
        signIn(ALICE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.reminder_icon));
        TopRankContainerActivity ranking = follow(main, TopRankContainerActivity.class);
        waitUntil("ranking", () -> {
            TextView first = ranking.findViewById(R.id.top1Name);
            return first != null && first.getText().length() > 0;
        });
        IdolRanking stars = ServiceProvider.getUserService().getTopRanking(UserManager.getCurrentUser().getAccessToken())
                .toBlocking().first().getStarRanking();
        assertEquals("Bob Gamer", stars.getRanking1h().get(0).getUser().getDisplayName());
        assertEquals("Alice Live", stars.getRanking7d().get(0).getUser().getDisplayName());
    }
}
