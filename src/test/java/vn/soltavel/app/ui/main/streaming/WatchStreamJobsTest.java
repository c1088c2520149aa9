/*
 * Drives a viewer's actions in a live room under Robolectric, in two ways. Some tests go through
 * PlayStreamActivity and MainActivity with taps, simulated keyboards and hand-built swipe
 * gestures. Others attach presenters to StreamingJobs recorder views and await the recorded calls
 * by method name. Socket traffic is also injected by feeding encoded ZLive messages to the
 * WebSocketManager singleton. Results are read back from the LiveServer store (viewers, hearts,
 * diamonds, follows, kicks) or from views, started intents and a drawn canvas. Some tests restore
 * the end time or schedule entry they change, because the store is shared.
 */
package vn.soltavel.app.ui.main.streaming;

import vn.soltavel.app.ui.main.MainActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.soltavel.app.ui.main.streaming.StreamingJobs.await;
import static vn.soltavel.app.ui.main.streaming.StreamingJobs.recorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.cache.TopFansCache;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.data.model.ViewerListData;
import vn.soltavel.app.data.remote.Commands;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.LoginDialog;
import vn.soltavel.app.ui.main.streaming.giftstore2.GiftStoreContentPresenter;
import vn.soltavel.app.ui.main.streaming.giftstore2.GiftStoreContentView;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamPresenter;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamView;
import vn.soltavel.app.utils.PlayStreamHelper;

/**
 * Jobs of a viewer in Alice's live room (stream 1001 of the stand-in, her user id): joining, chat
 * and hearts over the socket, gifts, the viewer list, moderation, the
 * showtime schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchStreamJobsTest {

    /**
     * Streams are identified by their streamer's user id, which is why ROOM equals ALICE.
     */
    private static final int ALICE = 1001;
    private static final int ROOM = ALICE;
    private static final int CHI = 1003;
    /**
     * Package-visible, so the popup tests can open Bob's room with the same id.
     */
    static final int BOB = 1002;

    @BeforeClass
    public static void startServer() {
        StartApp.startServer();
    }


    @Test
    public void aNonFollowerJoinsAndIsConfirmed() throws Exception {
        Store.User me = StartApp.signIn("joining-viewer");
        // Drops the socket connection left over from sign-in, so that joined() waits for a new
        // connection before the join.
        WebSocketManager.getInstance().disconnect("signed in anew");
        Store.Stream room = LiveServer.store().streams.get(ROOM);
        // Gives Alice one equipped badge; argument 5 of the join callback is checked below to hold
        // one element.
        LiveServer.store().users.get(ALICE).equipped.put("badge", new ArrayList<>(List.of(21)));
        List<StreamingJobs.Call> calls = new ArrayList<>();
        PlayStreamPresenter presenter = joined(ROOM, calls);
        StreamingJobs.Call joined = await(calls, "onJoinStreamSuccess"); // a non-follower's join is confirmed
        // onJoinStreamSuccess arguments are read by position: index 6 must be false for this
        // non-follower and index 9 must be 0.
        assertEquals(false, joined.args.get(6));
        assertEquals(0, joined.args.get(9));
        assertEquals(1, ((List<?>) joined.args.get(5)).size());
        assertTrue(room.viewers.contains(me.id));

        // Leaving, detaching and disconnecting undo what joined() set up on the shared socket
        // singleton.
        presenter.leaveStream();
        presenter.detachView();
        WebSocketManager.getInstance().disconnect("left the room");
    }

    @Test
    public void aJoinCarryingTheAppRankingShowsTheRankBesideTheStars() throws Exception {
        StartApp.signIn("ranked-room-viewer");
        List<StreamingJobs.Call> calls = new ArrayList<>();
        PlayStreamPresenter presenter = joined(ROOM, calls);
        await(calls, "onJoinStreamSuccess");
        // A stream notification as it would arrive over the socket: Chi joins with 50 owner stars
        // and app rank 3, wrapped in CMD_NOTIFY_STREAM with sub-command 4 and passed to onReceived
        // as raw bytes.
        ZLive.ZAPIStreamData join = ZLive.ZAPIStreamData.newBuilder().setStreamId(ROOM).setViewerId(CHI)
                .setOwnerCarrot(50).setAppRanking(ZLive.AppRanking.newBuilder().setRank(3)).build();
        WebSocketManager.getInstance().onReceived(ZLive.ZAPIMessage.newBuilder().setCmd(Commands.CMD_NOTIFY_STREAM)
                .setSubCmd(4).setData(join.toByteString()).build().toByteArray());
        assertEquals(3, await(calls, "onSetRank").args.get(0)); // the rank goes to its own place
        // The recorder appends to calls under this same lock, possibly from the presenter's
        // default-dispatcher threads; reduce keeps the last onSetStarCount, which must be the long
        // 50.
        synchronized (calls) { // and the stars keep the count the join carried
            assertEquals(50L, calls.stream().filter(c -> c.name.equals("onSetStarCount")).reduce((a, b) -> b).get().args.get(0));
        }

        presenter.leaveStream();
        presenter.detachView();
        WebSocketManager.getInstance().disconnect("left the room");
    }

    @Test
    public void aViewerTapsAStreamOnHomeThenChatsAndTapsTheVideoForAHeart() throws Exception {
        Store.User me = StartApp.signIn("chatting-viewer");
        Store.Stream room = LiveServer.store().streams.get(ROOM);
        // Unlike openRoom, this reaches the room by tapping a stream on the Home screen.
        PlayStreamActivity activity = StartApp.openRoomFromHome();
        StartApp.waitUntil("joined", () -> room.viewers.contains(me.id));

        // No real keyboard appears here, so onKeyboardOpen(600) is called directly before the
        // message is typed.
        StartApp.tap(activity.findViewById(R.id.btn_open_chat));
        ((LiveChatGroupLayout) activity.findViewById(R.id.view_chat_group)).onKeyboardOpen(600); // the keyboard shows
        ((TextView) activity.findViewById(R.id.edt_message)).setText("hello Alice");
        StartApp.tap(activity.findViewById(R.id.btn_send_message));
        View chat = activity.findViewById(R.id.view_live_chat_group_list);
        StartApp.waitUntil("the message in the chat", () -> StartApp.visibleTexts(chat).stream().anyMatch(t -> t.endsWith("hello Alice")));
        assertEquals("Reach 1000 stars tonight", // the streamer's quest in the header
                ((TextView) activity.findViewById(R.id.quest_entry_point_description)).getText().toString());

        ((LiveChatGroupLayout) activity.findViewById(R.id.view_chat_group)).onKeyboardClosed();
        // Hearts are counted in the store, and one tap on the video must add exactly one.
        int hearts = room.hearts;
        StartApp.tap(activity.findViewById(R.id.switch_play));
        StartApp.waitUntil("a heart", () -> room.hearts == hearts + 1);

        StartApp.tap(activity.findViewById(R.id.btn_open_chat));
        ((LiveChatGroupLayout) activity.findViewById(R.id.view_chat_group)).onKeyboardOpen(600);
        // Four sends follow the flying toggle; starting from the 100 diamonds checked elsewhere,
        // only the fourth is paid, 100 − 10 = 90, with no free messages left.
        StartApp.tap(activity.findViewById(R.id.img_flying)); // three free flying messages, then one at the 10 diamonds the app asks
        for (int i = 0; i < 4; i++) {
            ((LiveChatGroupLayout) activity.findViewById(R.id.view_chat_group)).onKeyboardOpen(600); // the keyboard stays up
            ((TextView) activity.findViewById(R.id.edt_message)).setText("fly " + i);
            StartApp.tap(activity.findViewById(R.id.btn_send_message));
            // Settles between sends, so each message is handled before the next one is typed.
            StartApp.settle(300);
        }
        StartApp.waitUntil("a paid flying message", () -> me.diamond == 90 && me.freeMessages == 0);
    }

    @Test
    public void aSignedOutViewerWhoTapsFollowIsAskedToSignIn() throws Exception {
        StartApp.signIn("signed-out-viewer");
        // Signs in first and then clears the session, so the app sees a signed-out viewer.
        UserManager.clearSession();
        Store.User alice = LiveServer.store().users.get(ALICE);
        int fans = alice.fans.size();
        PlayStreamActivity room = StartApp.openRoomFromHome();
        View follow = room.findViewById(R.id.view_default_user).findViewById(R.id.btn_follow);
        StartApp.waitUntil("the follow button", follow::isShown);
        StartApp.tap(follow);
        // The follow tap starts LoginDialog, which is recorded on the application's shadow rather
        // than the room's.
        Intent shown = Shadows.shadowOf(room.getApplication()).getNextStartedActivity();
        assertEquals(LoginDialog.class.getName(), shown.getComponent().getClassName());
        // After a second of settling, Alice's fan count must not have changed.
        StartApp.settle(1000);
        assertEquals(fans, alice.fans.size());
    }

    @Test
    public void theShowtimeChannelPlaysWhoeverIsOnStage() throws Exception { // from the entry atop Home
        StartApp.signIn("showtime-viewer");
        showtimePlays("Alice Live");
        // Puts a schedule entry for Bob, running from now to 60 s later, at the front, then
        // removes it so the default schedule comes back.
        LiveServer.store().schedule.add(0, new long[]{BOB, System.currentTimeMillis(), System.currentTimeMillis() + 60_000});
        showtimePlays("Bob Gamer");
        LiveServer.store().schedule.remove(0);
    }

    private static void showtimePlays(String performer) throws Exception {
        UserManager.setIsNewUser(false);
        // Each call builds a new MainActivity and finishes the room it opened, so the helper can
        // run twice in one test.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.waitUntil("the showtime entry", () -> main.findViewById(R.id.entertainment_feed_layout) != null);
        StartApp.tap(main.findViewById(R.id.entertainment_feed_layout));
        PlayStreamActivity room = StartApp.openStarted(PlayStreamActivity.class);
        StartApp.waitUntil(performer + " on stage", () -> StartApp.withText(room.getWindow().getDecorView(), performer) != null);
        room.finish();
    }

    /** A player presenter that has joined the stream over the socket. */
    private static PlayStreamPresenter joined(int stream, List<StreamingJobs.Call> calls) throws Exception {
        // Order matters: the recorder view, top-fans cache, stream id and overlay subscriptions
        // are set first; the socket is awaited before joinStream is called, and callers later
        // leave, detach and disconnect.
        PlayStreamPresenter presenter = new PlayStreamPresenter(Dispatchers.getDefault());
        presenter.attachView(recorder(PlayStreamView.class, calls));
        presenter.setTopFansCache(new TopFansCache());
        presenter.setStreamId(stream);
        presenter.subscribeOverlaySubscriptions();
        StartApp.waitUntil("connected", () -> WebSocketManager.getInstance().isConnected());
        presenter.joinStream();
        return presenter;
    }

    @Test
    public void aViewerPicksAGiftInTheStoreAndSendsIt() throws Exception {
        Store.User me = StartApp.signIn("gift-store-viewer");
        PlayStreamActivity room = StartApp.openRoomFromHome();

        StartApp.tap(room.findViewById(R.id.img_open_gift_store));
        DialogFragment store = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("GiftStoreDialogFragment");
        StartApp.settle(500);
        // The gift tile is the parent of its Rose label.
        StartApp.tap((View) StartApp.withText(store.requireView(), "Rose").getParent());
        StartApp.tap(store.requireView().findViewById(R.id.sendBtn));
        // The balance falls from 100 to 99, so one Rose costs one diamond.
        StartApp.waitUntil("the rose paid", () -> me.diamond == 99);
    }

    @Test
    public void twoGiftsInARowEachShowTheirOwnMessageInTheChat() throws Exception {
        Store.User me = StartApp.signIn("gift-watcher");
        PlayStreamActivity room = StartApp.openRoom(ALICE);
        StartApp.waitUntil("joined", () -> LiveServer.store().streams.get(ALICE).viewers.contains(me.id));

        // Two gifts from different senders are pushed back to back; pushGift returns true when the
        // store accepts one.
        assertTrue(LiveServer.pushGift(BOB, ALICE, 2));
        assertTrue(LiveServer.pushGift(CHI, ALICE, 1));
        View chat = room.findViewById(R.id.view_live_chat_group_list);
        // Each gift must show as its own chat line with its own gift name.
        StartApp.waitUntil("both gifts in the chat", () -> StartApp.visibleTexts(chat).stream().anyMatch(t -> t.contains("sent Heart Box x1"))
                && StartApp.visibleTexts(chat).stream().anyMatch(t -> t.contains("sent Rose x1")));
    }

    @Test
    public void aGiftAboveTheBalanceIsRefused() throws Exception {
        Store.User me = StartApp.signIn("poor-viewer");
        List<StreamingJobs.Call> calls = new ArrayList<>();
        GiftStoreContentPresenter presenter = new GiftStoreContentPresenter();
        presenter.attachView(recorder(GiftStoreContentView.class, calls));

        // Asks for gift 4 for Alice; the recorded view must get showNotEnoughDiamond, and the
        // stored balance stays at 100.
        presenter.sendGift(ALICE, 4, 1, false);

        await(calls, "showNotEnoughDiamond");
        assertEquals(100, me.diamond);
    }

    @Test
    public void theViewerListShowsWhoIsWatchingAndATapOpensTheirProfile() throws Exception {
        StartApp.signIn("viewer-list-viewer");
        // User 1004 gets VIP priority 1 and is put among the viewers, so the list header counts
        // one VIP.
        LiveServer.store().users.get(1004).vipPriority = 1;
        LiveServer.store().streams.get(ROOM).viewers.add(1004);
        PlayStreamActivity room = StartApp.openRoom(ROOM);

        StartApp.tap(room.findViewById(R.id.img_ic_viewer_list));
        StartApp.settle(1000);
        assertEquals("1 VIP viewers", ((TextView) room.findViewById(R.id.tv_num_of_vip)).getText().toString());
        StartApp.tap(StartApp.withText(room.findViewById(R.id.viewer_list), "Dung Viewer"));
        // Tapping the name starts a profile screen whose key_user_id is 1004.
        assertEquals(1004, Shadows.shadowOf(room).getNextStartedActivity().getIntExtra("key_user_id", 0));
    }

    /** Viewers handed to the open list once more, in another order, keep one row each. */
    @Test
    public void viewersAppendedAgainInAnotherOrderKeepOneRowEach() throws Exception {
        Store.User me = StartApp.signIn("viewer-list-append");
        Store.Stream stream = LiveServer.store().streams.get(BOB);
        stream.viewers.addAll(List.of(CHI, 1004));
        PlayStreamActivity room = StartApp.openRoom(BOB);
        StartApp.waitUntil("joined", () -> stream.viewers.contains(me.id));
        StartApp.tap(room.findViewById(R.id.img_ic_viewer_list));
        RecyclerView.Adapter<?> rows = ((RecyclerView) room.findViewById(R.id.viewer_list)).getAdapter();
        // Waits until the adapter's row count matches the store's viewer count, this viewer
        // included.
        StartApp.waitUntil("the viewers listed", () -> rows.getItemCount() == stream.viewers.size());
        List<ViewerListData.Viewer> again = new ArrayList<>();
        for (int id : stream.viewers) {
            ViewerListData.Viewer viewer = new ViewerListData.Viewer();
            viewer.setUserId(id);
            // Each id is added again as a new Viewer carrying only its id; inserting at index 0
            // reverses the order.
            again.add(0, viewer);
        }
        ((LiveViewerListLayout) room.findViewById(R.id.viewer_list_layout)).appendResult(again);
        // The count must not grow, so appendResult has to skip ids that are already listed.
        assertEquals(stream.viewers.size(), rows.getItemCount());
    }

    @Test
    public void aRoomAdminKicksAChatterFromTheirMiniProfile() throws Exception {
        Store.User me = StartApp.signIn("room-admin");
        Store.Stream room = LiveServer.store().streams.get(ROOM);
        // Makes this user an admin of Alice's room and puts Chi in it before the room opens.
        room.admins.add(me.id);
        room.viewers.add(CHI);
        PlayStreamActivity activity = StartApp.openRoom(ROOM);
        StartApp.waitUntil("joined", () -> room.viewers.contains(me.id));
        LiveServer.pushGroupChat(ROOM, CHI, "hi all");
        View chat = activity.findViewById(R.id.view_live_chat_group_list);
        StartApp.waitUntil("Chi's message", () -> StartApp.visibleTexts(chat).stream().anyMatch(t -> t.endsWith("hi all")));
        StartApp.tap(StartApp.views(chat, TextView.class, true).stream().filter(t -> t.getText().toString().endsWith("hi all")).findFirst().get());

        DialogFragment popup = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LivePopupUser");
        StartApp.settle(500);
        StartApp.tap(popup.getDialog().findViewById(R.id.controlUserIcon));
        DialogFragment control = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ControlUserDialog");
        StartApp.settle(500);
        View sheet = control.getDialog().findViewById(R.id.main_menu_layout);
        assertEquals(List.of("Kick out", "Mute", "Report", "Cancel"), StartApp.visibleTexts(sheet)); // an admin may not name admins
        StartApp.tap(sheet.findViewById(R.id.kick_out_button));
        // The kick is confirmed in the store: Chi is in kicked and no longer among the viewers.
        StartApp.waitUntil("Chi kicked", () -> room.kicked.contains(CHI) && !room.viewers.contains(CHI));

        room.kicked.add(me.id); // Alice removes the admin too: back in her room, other live streams are offered
        // Opening from Home while listed as kicked shows the list of other streams instead of the
        // room.
        RecyclerView others = StartApp.openRoomFromHome().findViewById(R.id.live_kicked_suggest_list);
        StartApp.waitUntil("a suggestion under Other live streams", () -> others.getChildCount() > 0);
        room.kicked.remove(me.id); // the one suggestion is Alice's room, which lets the admin back
        StartApp.tap(others.getChildAt(0));
        // Tapping the suggestion rejoins, which works now that the id is no longer in kicked.
        StartApp.waitUntil("back in the suggested room", () -> room.viewers.contains(me.id));
    }

    @Test
    public void theShowtimeScheduleListsPerformersThatCanBeFollowed() throws Exception {
        Store.User me = StartApp.signIn("schedule-viewer");
        PlayStreamActivity room = StartApp.openRoom(Store.SHOWTIME);
        StartApp.tap(room.findViewById(R.id.showtime_stream_avatar));
        DialogFragment schedule = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("ShowtimeScheduleFragment");
        RecyclerView rows = schedule.getDialog().findViewById(R.id.infoTimeLineRecyclerView);
        // Three schedule rows, read top to bottom, describe the past, current and next slots.
        StartApp.waitUntil("the schedule", () -> rows.getChildCount() == 3);
        List<String> statuses = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            statuses.add(((TextView) rows.getChildAt(i).findViewById(R.id.description)).getText().toString());
        }
        assertEquals(List.of("Ended", "On stage now", "Coming up"), statuses);

        View follow = rows.getChildAt(1).findViewById(R.id.followImageView);
        StartApp.tap(follow);
        // Row 1 is the performer on stage, Alice; her follow icon must turn selected and the store
        // must record the follow.
        StartApp.waitUntil("the performer followed", () -> rows.getChildAt(1).findViewById(R.id.followImageView).isSelected());
        assertTrue(me.following.contains(ALICE));
    }

    @Test
    public void aTapSendsAHeartThatFliesUp() throws Exception {
        StartApp.signIn("heart-viewer");
        // A bare Activity hosts the heart layout; it is measured and laid out at 200×400 by hand
        // because it is never attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveHeartLayout hearts = new LiveHeartLayout(activity, null);
        hearts.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        hearts.layout(0, 0, 200, 400);
        assertEquals("", drawn(hearts));

        // A local heart adds a bitmap draw to the description.
        hearts.showHeartFromLocal();
        assertTrue(drawn(hearts).contains("Bitmap"));

        // After 3.5 s the description is empty again, so the heart's flight ends within that time.
        StartApp.settle(3500);
        assertEquals("", drawn(hearts));
    }

    @Test
    public void aNewViewerIsShownTheNewUserRewardAfterJoining() throws Exception {
        Store.User me = StartApp.signIn("new-viewer");
        PlayStreamActivity room = StartApp.openRoom(BOB);
        // The reward dialog appears only after the join, so the test waits for its tag; the Get
        // button closes it at once.
        StartApp.waitUntil("new-user reward", () ->
                room.getSupportFragmentManager().findFragmentByTag("NewUserRewardDialog") != null);
        DialogFragment reward = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("NewUserRewardDialog");
        StartApp.tap(reward.getDialog().findViewById(R.id.get_button));
        assertFalse(reward.isAdded());
    }

    @Test
    public void aStreamThatHasEndedSaysSoAndOffersToFollowItsStreamer() throws Exception {
        Store.User me = StartApp.signIn("late-viewer");
        Store.Stream bob = LiveServer.store().streams.get(BOB);
        long endTime = bob.endTime;
        // Setting the end time to now makes the room open as ended; finally puts the old value
        // back even when an assertion fails.
        bob.endTime = System.currentTimeMillis();
        try {
            PlayStreamActivity room = StartApp.openRoom(BOB);
            View ended = room.findViewById(R.id.view_play_ended);
            StartApp.waitUntil("the ended view", ended::isShown);
            assertTrue(StartApp.visibleTexts(ended).contains("This live stream has ended"));
            StartApp.tap(ended.findViewById(R.id.view_follow));
            StartApp.waitUntil("following Bob", () -> me.following.contains(BOB));
        } finally {
            bob.endTime = endTime;
        }
    }

    @Test
    public void swipingUpMovesToTheNextStreamOfTheList() throws Exception {
        Store.User me = StartApp.signIn("swiper");
        // The room opens at Alice, the first stream of a two-stream list with Bob next.
        PlayStreamActivity room = openFromList(ALICE, BOB);
        StartApp.waitUntil("in Alice's room", () -> LiveServer.store().streams.get(ALICE).viewers.contains(me.id));
        StartApp.settle(1000);

        // From y 700, ten moves of 60 px each: 600 px up over 160 ms, lifting at 176 ms.
        swipeUp(room, 360, 700, 60);
        // Moving on has to both join Bob's stream and leave Alice's.
        StartApp.waitUntil("in Bob's room", () -> LiveServer.store().streams.get(BOB).viewers.contains(me.id)
                && !LiveServer.store().streams.get(ALICE).viewers.contains(me.id));
    }

    @Test
    public void aSwipeUpThatHoldsStillBeforeLiftingStillMovesToTheNextStream() throws Exception {
        Store.User me = StartApp.signIn("still-swiper");
        PlayStreamActivity room = openFromList(ALICE, BOB);
        StartApp.waitUntil("in Alice's room", () -> LiveServer.store().streams.get(ALICE).viewers.contains(me.id));
        StartApp.settle(1000);

        // The same swipe, held 100 ms at the top, so the lift comes at 176 + 100 = 276 ms.
        swipeUp(room, 360, 700, 60, 100);
        StartApp.waitUntil("in Bob's room", () -> LiveServer.store().streams.get(BOB).viewers.contains(me.id));
    }

    @Test
    public void swipingUpFromAnEndedFirstStreamMovesToTheNextStream() throws Exception {
        Store.User me = StartApp.signIn("ended-swiper");
        Store.Stream alice = LiveServer.store().streams.get(ALICE);
        long endTime = alice.endTime;
        alice.endTime = System.currentTimeMillis();
        try {
            // Three streams are listed, and Alice's, the first, has ended.
            PlayStreamActivity room = openFromList(ALICE, BOB, Store.SHOWTIME);
            View ended = room.findViewById(R.id.view_play_ended);
            StartApp.waitUntil("the ended view", ended::isShown);

            // Above the ended view's suggestion list, which takes the touches it gets.
            swipeUp(room, 600, 420, 36);
            StartApp.waitUntil("in Bob's room", () -> LiveServer.store().streams.get(BOB).viewers.contains(me.id));
        } finally {
            alice.endTime = endTime;
        }
    }

    @Test
    public void thePlayCenterOpenedAfterASwipeIsForTheNewStream() throws Exception {
        Store.User me = StartApp.signIn("play-center-swiper");
        PlayStreamActivity room = openFromList(ALICE, BOB);
        StartApp.waitUntil("in Alice's room", () -> LiveServer.store().streams.get(ALICE).viewers.contains(me.id));
        // The Play Center is opened and dismissed in Alice's room first, so the one opened after
        // the swipe has to pick up Bob's stream.
        StartApp.tap(room.findViewById(R.id.img_play_center));
        ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("PlayCenterDialog")).dismiss();
        StartApp.settle(1000);

        swipeUp(room, 360, 700, 60);
        StartApp.waitUntil("in Bob's room", () -> LiveServer.store().streams.get(BOB).viewers.contains(me.id));
        StartApp.tap(room.findViewById(R.id.img_play_center));
        DialogFragment center = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("PlayCenterDialog");
        View window = center.getDialog().getWindow().getDecorView();
        RecyclerView games = window.findViewById(R.id.gameList);
        StartApp.waitUntil("the games", () -> games.getChildCount() == 2);
        StartApp.tap(games.getChildAt(1));
        WebView game = StartApp.views(window, WebView.class, true).get(0);
        // The game URL has to carry Bob's stream id, not Alice's.
        assertEquals(LiveServer.baseUrl() + "web/game/2?streamId=" + BOB, Shadows.shadowOf(game).getLastLoadedUrl());
    }

    /** The room a stream list opens at its first stream, with the list to swipe through. */
    private static PlayStreamActivity openFromList(int... ids) {
        List<StreamData> streams = new ArrayList<>();
        for (int id : ids) {
            StreamData stream = new StreamData();
            // Each entry uses the same number as both stream id and user id, in line with how
            // rooms are identified here.
            stream.setStreamId(id);
            stream.setUserId(id);
            streams.add(stream);
        }
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        PlayStreamHelper.playFromStreamData(list, streams, 0);
        // playFromStreamData starts the room from a bare activity at index 0; the recorded intent
        // is then used to build the room itself.
        return Robolectric.buildActivity(PlayStreamActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** A quick upward swipe at x from y, in ten moves of step pixels (in 176 ms). */
    private static void swipeUp(PlayStreamActivity room, int x, int y, int step) {
        // A hold of 0 skips the extra still move.
        swipeUp(room, x, y, step, 0);
    }

    /** The same swipe, with the finger then held still for hold ms (one more move) before it lifts. */
    private static void swipeUp(PlayStreamActivity room, int x, int y, int step, int hold) {
        View screen = room.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Every event shares downTime t; move i is at t + 16i and y − i·step, so the tenth is at t
        // + 160 and y − 10·step (for example 700 − 600 = 100).
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * step, 0));
        }
        if (hold > 0) {
            // The still move repeats the final point at t + 176 + hold, the same moment as the
            // lift, so the finger is motionless from t + 160 until then.
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 176 + hold, MotionEvent.ACTION_MOVE, x, y - 10 * step, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 176 + hold, MotionEvent.ACTION_UP, x, y - 10 * step, 0));
    }

    private static String drawn(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        // Robolectric's canvas shadow describes the draw calls made on it; the heart test reads an
        // empty description as nothing drawn.
        return Shadows.shadowOf(canvas).getDescription();
    }
}
