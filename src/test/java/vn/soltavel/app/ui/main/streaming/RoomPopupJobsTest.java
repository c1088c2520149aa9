package vn.soltavel.app.ui.main.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.soltavel.app.ui.main.streaming.StreamingJobs.await;
import static vn.soltavel.app.ui.main.streaming.StreamingJobs.recorder;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.data.model.PlayCenterGameInfo;
import vn.soltavel.app.data.model.PlayCenterGameRanking;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.main.streaming.playcenter2.PlayCenterGameRankingPresenter;
import vn.soltavel.app.ui.main.streaming.playcenter2.PlayCenterGameRankingView;
import vn.soltavel.app.ui.main.streaming.playcenter2.PlayCenterPresenter;
import vn.soltavel.app.ui.main.streaming.playcenter2.PlayCenterView;
import vn.soltavel.app.ui.main.streaming.userpopup2.medal.MedalDialog;

/** Popups over a live room: a user's mini-profile (W5) and the Play Center (W10). */
@RunWith(RobolectricTestRunner.class)
public class RoomPopupJobsTest {

    @BeforeClass
    public static void startServer() {
        LiveServer.start();
    }

    @Test
    public void theMiniProfileFollowsAsksForFriendshipAndOpensTheMedals() throws Exception { // W5
        Store.User me = StartApp.signIn("w5-viewer");
        Store.User alice = LiveServer.store().users.get(1001);
        PlayStreamActivity room = WatchStreamJobsTest.openRoom(alice.id);
        StartApp.tap(room.findViewById(R.id.view_default_user));
        DialogFragment popup = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LivePopupUser");
        StartApp.settle(500);

        StartApp.tap(popup.getDialog().findViewById(R.id.followBtnBackground));
        StartApp.waitUntil("following Alice", () -> alice.fans.contains(me.id));
        StartApp.tap(popup.getDialog().findViewById(R.id.friendBtnBackground));
        StartApp.waitUntil("a friend request", () -> alice.friendRequests.contains(me.id));
        StartApp.tap(popup.getDialog().findViewById(R.id.badgesBackground));
        assertTrue(room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MedalDialog));
    }

    @Test
    public void reportFromTheStreamersMiniProfileIsAboutTheStreamer() throws Exception { // W5
        StartApp.signIn("w5-reporter");
        PlayStreamActivity room = WatchStreamJobsTest.openRoom(WatchStreamJobsTest.BOB);
        StartApp.tap(room.findViewById(R.id.view_default_user));
        DialogFragment popup = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LivePopupUser");
        StartApp.tap(popup.getDialog().findViewById(R.id.reportIcon));
        DialogFragment menu = (DialogFragment) popup.getChildFragmentManager().findFragmentByTag("ProfileDetailMenuSettings");
        StartApp.tap(menu.getDialog().findViewById(R.id.tv_report));
        Intent report = shadowOf(room).getNextStartedActivity();
        assertEquals(WatchStreamJobsTest.BOB, report.getIntExtra("key_report_user_id", 0));
    }

    @Test
    public void theFirstPrizeIconOffersTheConfiguredPrizeAndCloses() throws Exception {
        StartApp.signIn("first-prize-viewer");
        PlayStreamActivity room = WatchStreamJobsTest.openRoom(WatchStreamJobsTest.BOB);
        StartApp.tap(room.findViewById(R.id.first_prizes_img));
        DialogFragment offer = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LiveFirstPrizeDialog");
        TextView diamonds = offer.getDialog().findViewById(R.id.tv_diamond);
        assertEquals("100", diamonds.getText().toString());
        assertTrue(((TextView) offer.getDialog().findViewById(R.id.buy_diamond_btn)).getText().toString().startsWith("Buy for"));
        StartApp.tap(offer.getDialog().findViewById(R.id.img_close));
        assertFalse(offer.isAdded());
    }

    @Test
    public void thePlayCenterListsItsGames() throws Exception {
        StartApp.signIn("w10-viewer");
        List<StreamingJobs.Call> calls = new ArrayList<>();
        PlayCenterPresenter presenter = new PlayCenterPresenter();
        presenter.attachView(recorder(PlayCenterView.class, calls));

        presenter.getPlayCenterGameInfo();

        List<?> games = (List<?>) await(calls, "setGameInfoData").args.get(0);
        assertFalse(games.isEmpty());
        assertFalse(((PlayCenterGameInfo) games.get(0)).getName().isEmpty());
    }

    @Test
    public void thePlayCenterRanksEachGameForItsPeriod() throws Exception { // W10
        StartApp.signIn("w10-ranking");
        assertEquals(List.of("Bob Gamer", "Chi Singer", "Dung Viewer"), ranking(1, "ALL"));
        assertEquals(List.of("Chi Singer", "Dung Viewer"), ranking(1, "WEEK"));
        assertEquals(List.of("Alice Live"), ranking(2, "ALL"));
    }

    private static List<String> ranking(int game, String period) throws Exception {
        List<StreamingJobs.Call> calls = new ArrayList<>();
        PlayCenterGameRankingPresenter presenter = new PlayCenterGameRankingPresenter();
        presenter.attachView(recorder(PlayCenterGameRankingView.class, calls));
        presenter.getPlayCenterGameRanking(game, period);
        List<String> names = new ArrayList<>();
        for (Object rank : (List<?>) await(calls, "setData").args.get(0)) {
            names.add(((PlayCenterGameRanking) rank).getProfile().getDisplayName());
        }
        return names;
    }
}
