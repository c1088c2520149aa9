/*
 * Drives the popups that open over a live room under Robolectric. Each test signs in under its own
 * name and opens a PlayStreamActivity. It taps views by id and looks up the dialog fragment that
 * appears by its tag, or by its type when no tag is known. Results are read back from the
 * LiveServer store (fans, friend requests, reports) or from started intents, toasts, loaded
 * WebView URLs and visible texts. The server is started once for the whole class, so every test
 * here works against the same server and store.
 */
package vn.soltavel.app.ui.main.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.main.streaming.userpopup2.medal.MedalDialog;
import vn.soltavel.app.ui.widget.WebViewDialog;
import vn.soltavel.app.utils.DialogUtils;

/** Popups over a live room: a user's mini-profile and the Play Center. */
@RunWith(RobolectricTestRunner.class)
public class RoomPopupJobsTest {

    /**
     * Runs once before any test of this class, so that each test's sign-in and room opening have a
     * server to reach.
     */
    @BeforeClass
    public static void startServer() {
        StartApp.startServer();
    }

    @Test
    public void theMiniProfileFollowsAsksForFriendshipAndOpensTheMedals() throws Exception {
        // Each test signs in under a distinct name, so the follows and requests it makes on the
        // shared store can be told apart by this user's id.
        Store.User me = StartApp.signIn("mini-profile-viewer");
        Store.User alice = LiveServer.store().users.get(1001);
        alice.equipped.put("badge", new ArrayList<>(List.of(21))); // she wears her badge
        PlayStreamActivity room = StartApp.openRoom(alice.id);
        // Tapping the streamer's header view opens her mini-profile, a DialogFragment shown under
        // the tag LivePopupUser.
        StartApp.tap(room.findViewById(R.id.view_default_user));
        DialogFragment popup = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LivePopupUser");
        // Gives the popup time to fill in before its buttons are tapped.
        StartApp.settle(500);

        StartApp.tap(popup.getDialog().findViewById(R.id.followBtnBackground));
        // The follow is checked on the server side, in Alice's fans, by waiting rather than
        // asserting at once, because the request completes later.
        StartApp.waitUntil("following Alice", () -> alice.fans.contains(me.id));
        StartApp.tap(popup.getDialog().findViewById(R.id.friendBtnBackground));
        StartApp.waitUntil("a friend request", () -> alice.friendRequests.contains(me.id));
        View card = popup.getDialog().getWindow().getDecorView(); // Alice owns one badge, so says the card and the medals
        StartApp.waitUntil("Alice's badge count", () -> StartApp.withText(card, "1 badge") != null);
        // The badges list holds only what she wears, so with the one badge set above it settles at
        // exactly one row.
        RecyclerView badges = popup.getDialog().findViewById(R.id.badgesList);
        StartApp.waitUntil("her worn badge", () -> badges.getChildCount() == 1);
        StartApp.tap(badges.getChildAt(0));
        // MedalDialog is shown without a known tag, so it is found by type among the activity's
        // fragments; get() throws if tapping the badge opened nothing.
        DialogFragment medals = (DialogFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MedalDialog).findFirst().get();
        StartApp.waitUntil("her medals", () -> StartApp.withText(medals.getDialog().getWindow().getDecorView(), "1 medals") != null);
        DialogUtils.showDialogFragment(room, MedalDialog.Companion.newInstance(alice.id), "MedalsById"); // the same from her user id alone
        StartApp.settle(200);
        // The tag chosen at show time tells this second dialog apart from the one opened by the
        // badge tap.
        View byId = ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("MedalsById")).getDialog().getWindow().getDecorView();
        // Built from her id alone, this dialog has to show her display name as well as the medal
        // count.
        StartApp.waitUntil("her name and medals", () -> StartApp.withText(byId, "Alice Live") != null && StartApp.withText(byId, "1 medals") != null);
    }

    @Test
    public void reportFromTheStreamersMiniProfileIsAboutTheStreamer() throws Exception {
        StartApp.signIn("mini-profile-reporter");
        // A stream here carries its streamer's user id, so Bob's room is stream BOB and the report
        // must name user BOB.
        PlayStreamActivity room = StartApp.openRoom(WatchStreamJobsTest.BOB);
        StartApp.tap(room.findViewById(R.id.view_default_user));
        DialogFragment popup = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LivePopupUser");
        StartApp.tap(popup.getDialog().findViewById(R.id.reportIcon));
        // The menu is shown from inside the popup, so it lives in the popup's child fragment
        // manager, not the activity's.
        DialogFragment menu = (DialogFragment) popup.getChildFragmentManager().findFragmentByTag("ProfileDetailMenuSettings");
        StartApp.tap(menu.getDialog().findViewById(R.id.tv_report));
        Intent report = shadowOf(room).getNextStartedActivity();
        // Robolectric records the report screen's intent instead of starting it; the default 0
        // would show up if the extra were absent.
        assertEquals(WatchStreamJobsTest.BOB, report.getIntExtra("key_report_user_id", 0));
    }

    @Test
    public void aReportFromAChattersControlsReachesTheServer() throws Exception {
        Store.User me = StartApp.signIn("chat-reporter");
        Store.Stream stream = LiveServer.store().streams.get(1001);
        // Chi (1003) is put among the viewers before the room opens.
        stream.viewers.add(1003);
        PlayStreamActivity room = StartApp.openRoom(1001);
        // Waits for the join before pushing chat, so the message is pushed into a room this viewer
        // is already in.
        StartApp.waitUntil("joined", () -> stream.viewers.contains(me.id));
        LiveServer.pushGroupChat(1001, 1003, "report me");
        View chat = room.findViewById(R.id.view_live_chat_group_list);
        StartApp.waitUntil("Chi's message", () -> StartApp.visibleTexts(chat).stream().anyMatch(t -> t.endsWith("report me")));
        // The chat line is matched by its ending, since the visible text holds more than the
        // message itself; tapping it opens Chi's mini-profile.
        StartApp.tap(StartApp.views(chat, TextView.class, true).stream().filter(t -> t.getText().toString().endsWith("report me")).findFirst().get());
        StartApp.settle(500);
        // The control icon on the mini-profile opens ControlUserDialog, whose report button then
        // opens ReportUserPopup.
        StartApp.tap(((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LivePopupUser")).getDialog().findViewById(R.id.controlUserIcon));
        StartApp.settle(500);
        StartApp.tap(((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ControlUserDialog")).getDialog().findViewById(R.id.report_button));
        ReportUserPopup popup = (ReportUserPopup) room.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ReportUserPopup).findFirst().get();
        StartApp.tap(popup.getDialog().findViewById(R.id.submitButton));
        // Success needs both the popup gone and a report in the store that names 1003 as reported
        // and this user as reporter.
        StartApp.waitUntil("the report sent, the popup closed", () -> !popup.isAdded() && LiveServer.store().reports.stream()
                .anyMatch(r -> r.get("reportId").equals(1003) && r.get("by").equals(me.id)));
        assertEquals(room.getString(R.string.reported), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFirstPrizeIconOffersTheConfiguredPrizeAndCloses() throws Exception {
        StartApp.signIn("first-prize-viewer");
        PlayStreamActivity room = StartApp.openRoom(WatchStreamJobsTest.BOB);
        StartApp.tap(room.findViewById(R.id.first_prizes_img));
        DialogFragment offer = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("LiveFirstPrizeDialog");
        TextView diamonds = offer.getDialog().findViewById(R.id.tv_diamond);
        // The offer shows the configured amount of 100 diamonds; only the start of the buy label
        // is checked, not the price after it.
        assertEquals("100", diamonds.getText().toString());
        assertTrue(((TextView) offer.getDialog().findViewById(R.id.buy_diamond_btn)).getText().toString().startsWith("Buy for"));
        StartApp.tap(offer.getDialog().findViewById(R.id.img_close));
        // The dialog is checked right after the close tap, with no settling.
        assertFalse(offer.isAdded());
    }

    @Test
    public void thePlayCenterOpensAGameAndGoesBackToItsList() throws Exception {
        StartApp.signIn("play-center-viewer");
        View center = openPlayCenter();
        RecyclerView games = center.findViewById(R.id.gameList);
        // Two games are listed, and the second one is opened below.
        StartApp.waitUntil("the games", () -> games.getChildCount() == 2);

        StartApp.tap(games.getChildAt(1));
        WebView game = StartApp.views(center, WebView.class, true).get(0);
        // The game page URL is the server base plus web/game/2, with the room's stream id as the
        // query, and the game list is hidden while it plays.
        assertEquals(LiveServer.baseUrl() + "web/game/2?streamId=" + WatchStreamJobsTest.BOB, shadowOf(game).getLastLoadedUrl());
        assertFalse(center.findViewById(R.id.playCenterView).isShown());

        // The close button sits two levels above the WebView; tapping it brings the game list
        // back.
        StartApp.tap(((View) game.getParent().getParent()).findViewById(R.id.btn_close_dialog));
        assertTrue(center.findViewById(R.id.playCenterView).isShown());
    }

    @Test
    public void thePlayCenterRanksEachGameForItsPeriod() throws Exception {
        StartApp.signIn("play-center-ranking-viewer");
        View center = openPlayCenter();
        // The arrow is tapped twice before the ranking is read; the default period then lists Chi
        // but not Bob.
        StartApp.tap(center.findViewById(R.id.icExpandArrow));
        StartApp.tap(center.findViewById(R.id.icExpandArrow));
        StartApp.waitUntil("this week's players", () -> StartApp.withText(center, "Chi Singer") != null);
        assertNull(StartApp.withText(center, "Bob Gamer"));

        // Switching the period to All time brings Bob into the ranking.
        StartApp.tap(StartApp.withText(center, "All time"));
        StartApp.waitUntil("all-time players", () -> StartApp.withText(center, "Bob Gamer") != null);

        // Choosing the other game swaps the ranking to its players: Alice appears and Chi drops
        // out.
        StartApp.tap(StartApp.withText(center, "Treasure Hunt"));
        StartApp.waitUntil("the other game's players", () -> StartApp.withText(center, "Alice Live") != null);
        assertNull(StartApp.withText(center, "Chi Singer"));
    }

    @Test
    public void aWebDialogsFullViewLinkOpensTheAddressItCarries() throws Exception { // the guild page's dialog
        StartApp.signIn("guild-page-viewer");
        PlayStreamActivity room = StartApp.openRoom(WatchStreamJobsTest.BOB);
        // Drains the intents started while the room opened, so the later getNextStartedActivity
        // sees only what a link starts.
        while (shadowOf(room).getNextStartedActivity() != null) { }
        Intent opened = null;
        // The first link carries no address and the second carries a URL-encoded address and a
        // title; opened keeps only the last round's intent.
        for (String link : new String[] {"intent://webview/full",
                "intent://webview/full?url=https%3A%2F%2Fevents.service.example%2Fpage%3Fid%3D7&title=Event"}) {
            // Each round shows a new WebViewDialog for the guild page, with its three boolean
            // options set to true.
            DialogUtils.showDialogFragment(room, WebViewDialog.newInstance("https://social.example/guild", true, true, true), "WebViewDialog");
            StartApp.settle(200);
            DialogFragment dialog = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("WebViewDialog");
            WebView page = dialog.getDialog().findViewById(R.id.web_view);
            // The link is handed straight to the page's WebViewClient, as if the page had
            // navigated to it.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
            StartApp.settle(200);
            opened = shadowOf(room).getNextStartedActivity();
        }
        // The started screen's key_url extra is the decoded url parameter of the second link.
        assertEquals("https://events.service.example/page?id=7", opened.getStringExtra("key_url"));
    }

    /** Opens a room and its Play Center from the footer icon; returns the Play Center's window. */
    private static View openPlayCenter() throws Exception {
        // Bob's room is used, so the game URL checks elsewhere in this class expect streamId BOB.
        PlayStreamActivity room = StartApp.openRoom(WatchStreamJobsTest.BOB);
        StartApp.tap(room.findViewById(R.id.img_play_center));
        DialogFragment center = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("PlayCenterDialog");
        return center.getDialog().getWindow().getDecorView();
    }
}
