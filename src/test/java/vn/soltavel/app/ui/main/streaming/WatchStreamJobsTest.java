package vn.soltavel.app.ui.main.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.soltavel.app.ui.main.streaming.StreamingJobs.await;
import static vn.soltavel.app.ui.main.streaming.StreamingJobs.recorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.DialogFragment;

import kotlinx.coroutines.Dispatchers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.LiveServer;
import standin.Store;
import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.data.local.cache.TopFansCache;
import vn.soltavel.app.data.model.DiamondData;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.ViewerListData;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.ui.main.streaming.controluser.ControlUserPresenter;
import vn.soltavel.app.ui.main.streaming.controluser.ControlUserView;
import vn.soltavel.app.ui.main.streaming.giftstore2.GiftStoreContentPresenter;
import vn.soltavel.app.ui.main.streaming.giftstore2.GiftStoreContentView;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamPresenter;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamView;
import vn.soltavel.app.ui.main.streaming.showtime.ShowtimePresenter;
import vn.soltavel.app.ui.main.streaming.showtime.ShowtimeView;
import vn.soltavel.app.ui.widget.Paging;
import vn.soltavel.app.utils.PlayStreamHelper;

/**
 * Jobs of a viewer in Alice's live room (stream 1001 of the stand-in, her user id): joining, chat
 * and hearts over the socket (W1, W2, W3), gifts (W4), the viewer list (W6), moderation (W9), the
 * showtime schedule (W11).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WatchStreamJobsTest {

    private static final int ALICE = 1001;
    private static final int ROOM = ALICE;
    private static final int CHI = 1003;

    @BeforeClass
    public static void startServer() {
        LiveServer.start();
    }


    @Test
    public void aViewerJoinsTheRoomChatsAndSendsAHeartOverTheSocket() throws Exception {
        Store.User me = StreamingJobs.signIn("w1-viewer");
        WebSocketManager.getInstance().disconnect("signed in anew");
        Store.Stream room = LiveServer.store().streams.get(ROOM);
        int hearts = room.hearts;
        List<StreamingJobs.Call> calls = new ArrayList<>();
        PlayStreamPresenter presenter = new PlayStreamPresenter(Dispatchers.getDefault());
        presenter.attachView(recorder(PlayStreamView.class, calls));
        presenter.setTopFansCache(new TopFansCache());
        presenter.setStreamId(ROOM);
        presenter.subscribeOverlaySubscriptions();
        for (int i = 0; i < 50 && !WebSocketManager.getInstance().isConnected(); i++) {
            StartApp.settle(100);
        }

        presenter.joinStream();
        for (int i = 0; i < 50 && !room.viewers.contains(me.id); i++) {
            StartApp.settle(100);
        }
        assertTrue(room.viewers.contains(me.id));

        presenter.sendMessagesChatGroup("hello Alice", 0);
        LiveChatGroupData chat = (LiveChatGroupData) await(calls, "onAppendMessage").args.get(0);
        assertEquals("hello Alice", chat.getMessage());

        presenter.sendHeart();
        await(calls, "onAddHeartCount");
        assertEquals(hearts + 1, room.hearts);
        presenter.leaveStream();
        presenter.detachView();
        WebSocketManager.getInstance().disconnect("left the room");
    }

    @Test
    public void aViewerOpensTheRoomAndItsGiftStore() throws Exception {
        StreamingJobs.signIn("w4-room-viewer");
        PlayStreamActivity room = (PlayStreamActivity) openRoom(ROOM);

        StartApp.tap(room.findViewById(R.id.img_open_gift_store));

        DialogFragment store = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("GiftStoreDialogFragment");
        assertTrue(store.getDialog().isShowing());
        List<String> texts = StartApp.visibleTexts(store.requireView());
        assertTrue(texts.toString(), texts.contains("Rose"));
    }

    /** Opens a room as a deep link does (PlayStreamHelper), on a 360x640 dp screen. */
    static Activity openRoom(int streamId) throws InterruptedException {
        Activity link = Robolectric.buildActivity(Activity.class).setup().get();
        PlayStreamHelper.playFromDeepLink(link, streamId, 1);
        Intent next = Shadows.shadowOf(link).getNextStartedActivity();
        Activity room = Robolectric.buildActivity(PlayStreamActivity.class, next).setup().get();
        StartApp.settle(1000);
        return room;
    }

    @Test
    public void sendingAGiftTakesItsPriceAndCreditsTheStreamer() throws Exception {
        Store.User me = StreamingJobs.signIn("w4-viewer");
        long aliceStars = LiveServer.store().users.get(ALICE).receivedStars;
        List<StreamingJobs.Call> calls = new ArrayList<>();
        GiftStoreContentPresenter presenter = new GiftStoreContentPresenter();
        presenter.attachView(recorder(GiftStoreContentView.class, calls));

        presenter.sendGift(ALICE, 2, 1, false);

        DiamondData balance = (DiamondData) await(calls, "onSendGiftSuccess").args.get(0);
        assertEquals(90, balance.getDiamonds());
        assertEquals(90, me.diamond);
        assertEquals(aliceStars + 10, LiveServer.store().users.get(ALICE).receivedStars);
    }

    @Test
    public void aGiftAboveTheBalanceIsRefused() throws Exception {
        Store.User me = StreamingJobs.signIn("w4-poor-viewer");
        List<StreamingJobs.Call> calls = new ArrayList<>();
        GiftStoreContentPresenter presenter = new GiftStoreContentPresenter();
        presenter.attachView(recorder(GiftStoreContentView.class, calls));

        presenter.sendGift(ALICE, 4, 1, false);

        await(calls, "showNotEnoughDiamond");
        assertEquals(100, me.diamond);
    }

    @Test
    public void theViewerListShowsWhoIsWatching() throws Exception {
        StreamingJobs.signIn("w6-viewer");
        List<StreamingJobs.Call> calls = new ArrayList<>();
        LiveViewerListPresenter presenter = new LiveViewerListPresenter(new Paging(20));
        presenter.attachView(recorder(LiveViewerListView.class, calls));

        presenter.fetchViewerList(ROOM);

        @SuppressWarnings("unchecked")
        List<ViewerListData.Viewer> viewers = (List<ViewerListData.Viewer>) await(calls, "setResult").args.get(0);
        assertEquals("Dung Viewer", viewers.get(0).getDisplayName());
    }

    @Test
    public void aRoomAdminKicksAViewerOut() throws Exception {
        Store.User me = StreamingJobs.signIn("w9-admin");
        Store.Stream room = LiveServer.store().streams.get(ROOM);
        room.admins.add(me.id);
        room.viewers.add(CHI);
        List<StreamingJobs.Call> calls = new ArrayList<>();
        ControlUserPresenter presenter = new ControlUserPresenter();
        presenter.attachView(recorder(ControlUserView.class, calls));

        presenter.doAction(ControlUserPresenter.ACTION_KICK_OUT, CHI, ROOM);

        await(calls, "dismissDialog");
        assertTrue(room.kicked.contains(CHI));
        assertFalse(room.viewers.contains(CHI));
    }

    @Test
    public void theShowtimeScheduleListsPerformersThatCanBeFollowed() throws Exception {
        Store.User me = StreamingJobs.signIn("w11-viewer");
        List<StreamingJobs.Call> calls = new ArrayList<>();
        ShowtimePresenter presenter = new ShowtimePresenter();
        presenter.attachView(recorder(ShowtimeView.class, calls));

        presenter.fetchShowtimeList();
        assertFalse(((List<?>) await(calls, "setShowtimeList").args.get(0)).isEmpty());

        presenter.follow(ALICE);
        StreamingJobs.Call followed = await(calls, "notifyFollowStatus");
        assertEquals(true, followed.args.get(1));
        assertTrue(me.following.contains(ALICE));
    }

    @Test
    public void aTapSendsAHeartThatFliesUp() throws Exception {
        StreamingJobs.signIn("w3-viewer");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveHeartLayout hearts = new LiveHeartLayout(activity, null);
        hearts.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        hearts.layout(0, 0, 200, 400);
        assertEquals("", drawn(hearts));

        hearts.showHeartFromLocal();
        assertTrue(drawn(hearts).contains("Bitmap"));

        StartApp.settle(3500);
        assertEquals("", drawn(hearts));
    }

    private static String drawn(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return Shadows.shadowOf(canvas).getDescription();
    }
}
