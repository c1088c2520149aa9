/*
 * Robolectric tests that drive live-room screens with simulated taps and then check what reaches
 * the device: started intents, toasts, files on external storage, services, notifications and
 * window overlays. The server is started once for the class, and each test signs in under its own
 * name before opening a room through StartApp. Robolectric shadows hold the shared state. Started
 * activities and services are read from queues, and the toast check reads the latest toast. Some
 * tests skip the network and feed encoded protobuf messages straight into the WebSocketManager
 * singleton through streamInfo or an inline builder. Those messages reach the floating view
 * controller of a ScreenCaptureService that the test has created.
 */
package vn.soltavel.app.ui.main.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;
import java.util.List;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.data.local.cache.TopFansCache;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.TopFan;
import vn.soltavel.app.data.remote.Commands;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.service.MinimizedPlayerService;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.service.ScreenCaptureService;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.discover.game.GamesDiscoverActivity;
import vn.soltavel.app.ui.main.streaming.game.FloatingView;
import vn.soltavel.app.ui.main.streaming.game.FloatingViewController;
import vn.soltavel.app.ui.main.streaming.game.control.RecordingControllerActivity;
import vn.soltavel.app.ui.main.streaming.game.start.GameStreamingActivity;
import vn.soltavel.app.ui.main.streaming.game.start.appselect.AppSelectDialogFragment;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.widget.Landscape;
import vn.soltavel.app.ui.widget.MiniPlayerContainerView;
import vn.soltavel.app.ui.widget.Portrait;
import vn.soltavel.app.utils.PlayStreamHelper;
import vn.soltavel.app.utils.ScreenCaptureHelper;
import vn.soltavel.app.utils.ScreenRecorderManager;

/**
 * Jobs around a live room that reach the device: sharing, screenshots and recording,
 * event web pages, the floating mini player and the game broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaAndShareJobsTest {

    /**
     * Streamer id for most rooms here, 1001; expected share and event links end with it.
     */
    private static final int ALICE = 1001;

    /**
     * Runs once before any test, so every test in the class talks to the same server.
     */
    @BeforeClass
    public static void startServer() {
        StartApp.startServer();
    }

    @Test
    public void theShareSheetSendsTheStreamLinkToOtherApps() throws Exception {
        StartApp.signIn("share-viewer");
        PlayStreamActivity room = StartApp.openRoom(ALICE);
        LiveFooterLayout footer = room.findViewById(R.id.view_footer);
        // Each share button lives in the sheet, so the sheet is opened before each button is
        // tapped.
        StartApp.tap(room.findViewById(R.id.img_share));
        StartApp.tap(room.findViewById(R.id.img_share_messenger)); // this host has no Messenger: the user is told
        assertEquals(room.getString(R.string.share_not_installed_messenger_alert), ShadowToast.getTextOfLatestToast());
        StartApp.settle(300); // the sheet slides down
        StartApp.tap(room.findViewById(R.id.img_share));
        StartApp.tap(room.findViewById(R.id.view_share).findViewById(R.id.tv_cancel));
        // Cancel must close the sheet at once, before the slide-down animation settles.
        assertFalse(footer.isShareShown());
        StartApp.settle(300); // the sheet slides down
        StartApp.tap(room.findViewById(R.id.img_share));
        StartApp.tap(room.findViewById(R.id.view_share).findViewById(R.id.tv_other));

        // The "other" option starts a chooser, and the send intent sits inside it under
        // EXTRA_INTENT, so the link is read two levels down.
        Intent chooser = shadowOf(room).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        // Passing the link as the message shows the actual value on failure; it must start with
        // the server's base URL and end with "/live/1001".
        assertTrue(link, link.startsWith(LiveServer.baseUrl()) && link.endsWith("/live/" + ALICE));
    }

    @Test
    public void zaloShareSendsTheRoomLinkOrSaysZaloIsMissing() throws Exception {
        StartApp.signIn("zalo-share-viewer");
        PlayStreamActivity room = StartApp.openRoom(WatchStreamJobsTest.BOB);
        StartApp.tap(room.findViewById(R.id.img_share));
        StartApp.settle(500); // the sheet slides up
        StartApp.tap(room.findViewById(R.id.img_share_zalo));
        assertEquals(room.getString(R.string.share_not_installed_zalo_alert), ShadowToast.getTextOfLatestToast());
        // Registers a launcher activity for the app's package, so the second tap finds the app
        // installed and sends the link instead of showing the alert.
        installLauncher("com.zing.zalo");
        StartApp.tap(room.findViewById(R.id.img_share));
        StartApp.settle(500); // the sheet slides up
        StartApp.tap(room.findViewById(R.id.img_share_zalo));
        Intent sent = shadowOf(room).getNextStartedActivity();
        assertEquals(LiveServer.baseUrl() + "web/stream/live/" + WatchStreamJobsTest.BOB, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aScreenshotIsShownSavedAndClosedAndARecordingGetsAFile() throws Exception {
        StartApp.signIn("screenshot-viewer");
        // Storage and audio permissions are granted up front, so saving and recording run without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        PlayStreamActivity room = StartApp.openRoom(ALICE);
        StartApp.tap(room.findViewById(R.id.img_capture_screen_options));
        StartApp.tap(room.findViewById(R.id.img_capture_screen));
        // Tapping capture only asks for consent; the screenshot itself arrives through the
        // callback below.
        assertNotNull(shadowOf(room).getNextStartedActivityForResult()); // the capture consent
        // This host's media projection yields no frame; one is handed over as the capture would.
        room.onScreenshotCaptureSuccess("alive_capture_1.jpg", Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        StartApp.settle(500);
        StartApp.tap(room.findViewById(R.id.btn_save_image_capture));
        assertEquals(room.getString(R.string.screenshot_save_photo_success), ShadowToast.getTextOfLatestToast());
        StartApp.tap(room.findViewById(R.id.btn_close_image_capture));
        assertFalse(((LiveFooterLayout) room.findViewById(R.id.view_footer)).isScreenCaptureShowing());

        StartApp.tap(room.findViewById(R.id.img_record_screen)); // the capture options stay open
        ShadowActivity.IntentForResult consent = shadowOf(room).getNextStartedActivityForResult();
        // The result is routed by this code, so the consent reaches the recorder's handler only if
        // the codes match.
        assertEquals(ScreenRecorderManager.REQUEST_SCREEN_RECORDER, consent.requestCode);
        // An OK result with an empty intent stands for the user granting capture.
        shadowOf(room).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        StartApp.settle(500);
        // list() returns null when the folder is missing, hence the null check; the name must look
        // like record_ + eight digits + _ + six digits + .mp4.
        String[] files = new File(Environment.getExternalStorageDirectory(), "ALive").list();
        assertTrue(files != null && Arrays.stream(files).anyMatch(f -> f.matches("record_\\d{8}_\\d{6}\\.mp4")));
        // this host gives no media projection: the user is told
        assertEquals(room.getString(R.string.screen_record_recording_failed), ShadowToast.getTextOfLatestToast());
        room.onRecordStarted(); // as a device's recorder reports its start; the options close, Cap shows Stop
        StartApp.tap(room.findViewById(R.id.img_capture_screen_options));
        StartApp.tap(room.findViewById(R.id.img_recording_screen));
        // The stop's outcome is polled for, not read at once; on this host the save fails, so the
        // failure toast is the signal.
        StartApp.waitUntil("the recording stopped", () -> room.getString(R.string.screen_record_save_record_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEventBadgeInTheRoomHeaderOpensItsPage() throws Exception {
        StartApp.signIn("event-badge-viewer");
        PlayStreamActivity room = StartApp.openRoom(ALICE);

        WebView web = openEventBadge(room);
        // Expected page: base URL, event path, and the room's streamer id as the streamId query.
        assertEquals(LiveServer.baseUrl() + "web/event/summer?streamId=" + ALICE, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anEventPagesFullViewLinkWithoutQueryOpensTheFullPage() throws Exception {
        StartApp.signIn("event-full-page-viewer");
        PlayStreamActivity room = StartApp.openRoom(ALICE);
        WebView web = openEventBadge(room);
        // Drains every intent already queued by opening the room, so the check below sees only
        // what the link starts.
        while (shadowOf(room).getNextStartedActivity() != null) { }
        // the link is handled here, so the page does not load it
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "intent://webview/full"));
        // Handling the intent link must start an activity.
        assertNotNull(shadowOf(room).getNextStartedActivity());
    }

    @Test
    public void leavingARoomForAProfileShowsTheMiniPlayerWhichTurnsWithItsStreamAndCloses() throws Exception {
        StartApp.signIn("mini-player-viewer");
        // Lets the overlay-permission check pass, which the mini player needs to appear.
        ShadowSettings.setCanDrawOverlays(true);
        Activity link = Robolectric.buildActivity(Activity.class).setup().get();
        // The room is opened through the deep-link helper, and its started intent builds
        // PlayStreamActivity, so the room carries what a deep link sets.
        PlayStreamHelper.playFromDeepLink(link, ALICE, 1);
        ActivityController<PlayStreamActivity> room = Robolectric.buildActivity(PlayStreamActivity.class,
                shadowOf(link).getNextStartedActivity()).setup();
        StartApp.settle(1000);
        StartApp.tap(room.get().findViewById(R.id.view_default_user));
        // The user popup is found by its fragment tag; it is null, and the cast call fails, if
        // tapping the user opened nothing.
        DialogFragment popup = (DialogFragment) room.get().getSupportFragmentManager().findFragmentByTag("LivePopupUser");
        StartApp.settle(500);
        StartApp.tap(popup.getDialog().findViewById(R.id.avatarView));
        Intent profile = shadowOf(room.get()).getNextStartedActivity();
        // Pause, then start the next activity, then stop, as Android does when one activity covers
        // another; leaving the room this way is what starts the mini player service.
        room.pause();
        Activity next = Robolectric.buildActivity(ProfileDetailActivity.class, profile).setup().get();
        room.stop();

        Intent started;
        // Skips queued service intents without a component or for other classes; if none matches,
        // the queue yields null and the test fails with an exception.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started.getComponent() == null || !started.getComponent().getClassName().equals(MinimizedPlayerService.class.getName()));
        ServiceController<MinimizedPlayerService> service =
                Robolectric.buildService(MinimizedPlayerService.class, started).create().startCommand(0, 1);
        ViewGroup content = next.findViewById(android.R.id.content);
        StartApp.settle(300);
        MiniPlayerContainerView mini = StartApp.views(content, MiniPlayerContainerView.class, false).get(0);
        View box = mini.findViewById(R.id.container);
        mini.setOrientation(Portrait.INSTANCE); // the link's stream is landscape; a portrait one follows
        StartApp.settle(300);
        // A portrait player's box must be taller than it is wide.
        assertTrue(box.getWidth() < box.getHeight());
        // A negative dy drags upward: by 60 pixels, in three steps of 20.
        drag(mini, box.getLeft() + 20, box.getTop() + 20, -60); // the user moves it; turned back, it keeps to the screen
        mini.setOrientation(Landscape.INSTANCE);
        StartApp.settle(300);
        assertTrue(box.getWidth() > box.getHeight());
        StartApp.tap(mini.findViewById(R.id.btnClose));
        // Closing removes the mini player from the profile screen's content.
        assertTrue(StartApp.views(content, MiniPlayerContainerView.class, false).isEmpty());
        service.destroy();
    }

    @Test
    public void aGameBroadcastAsksForCaptureThenShowsItsNotificationAndFloatingBubble() throws Exception {
        StartApp.signIn("game-streamer");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        // Capture is preset to cancel with no data; this is why the service stops itself after the
        // bubble's countdown.
        ScreenCaptureHelper.setCaptureResult(Activity.RESULT_CANCELED, null);
        // The game package needs a launcher activity to appear as the one row in the app picker.
        installLauncher("com.example.game");

        Activity games = Robolectric.buildActivity(GamesDiscoverActivity.class).setup().get();
        StartApp.tap(games.findViewById(R.id.mi_start_live_game));
        GameStreamingActivity screen = Robolectric.buildActivity(GameStreamingActivity.class, shadowOf(games).getNextStartedActivity()).setup().get();
        StartApp.tap(screen.findViewById(R.id.streaming_game_name_layout));
        RecyclerView apps = screen.getSupportFragmentManager().findFragmentByTag(AppSelectDialogFragment.TAG).requireView().findViewById(R.id.list_apps);
        // Waits until the picker lists exactly the one installed game.
        StartApp.waitUntil("the game listed", () -> apps.getChildCount() == 1);
        StartApp.tap(apps.getChildAt(0));
        StartApp.tap(screen.findViewById(R.id.btn_start_streaming));
        ShadowActivity.IntentForResult consent = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4243, consent.requestCode);
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        // Once capture is granted, the screen launches the chosen game's package.
        assertEquals("com.example.game", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());

        // The next started service intent is used to run ScreenCaptureService.
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<ScreenCaptureService> service = Robolectric
                .buildService(ScreenCaptureService.class, started).create().startCommand(0, 1);
        Notification ongoing = shadowOf(service.get()).getLastForegroundNotification();
        // The ongoing notification's tap target must be the recording controller screen.
        assertEquals(RecordingControllerActivity.class.getName(),
                shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The shadow window manager keeps every view added to it; the floating bubble is one of
        // them.
        List<View> overlays = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        // get() throws if no FloatingView was added, failing the test.
        StartApp.tap(overlays.stream().filter(v -> v instanceof FloatingView).findFirst().get());
        StartApp.settle(3500); // the countdown, then a capture this host can't give: the service stops
        // After the failed capture the service must stop itself, not be stopped from outside.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void theGameBroadcastsTopFansComeOnlyFromItsOwnStream() throws Exception {
        Store.User me = StartApp.signIn("game-top-fans");
        // The service is only created, not started; creation is enough for its floating controller
        // to take socket messages.
        ServiceController<ScreenCaptureService> service = Robolectric.buildService(ScreenCaptureService.class).create();
        streamInfo(1002, 1004, 1); // Bob's stream names Dung his top fan
        streamInfo(me.id, 1003, 2); // this broadcast names Chi its second
        TopFansCache fans = ScreenCaptureService.getFloatingViewController().getTopFansCache();
        // Viewer 1003 must reach place 2 from this broadcast's own info, while viewer 1004 from
        // another stream stays out of the top.
        StartApp.waitUntil("Chi a top fan", () -> fans.get(1003).getPosition() == 2);
        assertEquals(TopFan.FAN_NOT_IN_TOP, fans.get(1004));
        service.destroy();
    }

    @Test
    public void twoGiftsToTheGameBroadcastBeforeTheirImagesLoadAreEachShownOnce() throws Exception {
        Store.User me = StartApp.signIn("game-two-gifts");
        ServiceController<ScreenCaptureService> service = Robolectric.buildService(ScreenCaptureService.class).create();
        // Both gifts are sent back to back, each with this user's stream id and an image URL on
        // the server, under sub command 8.
        for (String gift : new String[] {"Rose", "Star"}) {
            ZLive.ZAPIGiftItem item = ZLive.ZAPIGiftItem.newBuilder().setStreamId(me.id).setOwnerId(ALICE)
                    .setGiftName(gift).setCount(1).setGiftImg(LiveServer.baseUrl() + "img/gift/" + gift + ".png").build();
            WebSocketManager.getInstance().onReceived(ZLive.ZAPIMessage.newBuilder().setCmd(Commands.CMD_NOTIFY_STREAM)
                    .setSubCmd(8).setData(item.toByteString()).build().toByteArray());
        }
        FloatingViewController controller = ScreenCaptureService.getFloatingViewController();
        // Waits for at least two messages, then settles a little longer, so a gift shown twice
        // would show up in the exact count below.
        StartApp.waitUntil("both gifts shown", () -> controller.getMessages().size() >= 2);
        StartApp.settle(300);
        List<LiveChatGroupData> shown = controller.getMessages();
        assertEquals(2, shown.size());
        // Gifts must appear once each, in the order they were received.
        assertTrue(shown.get(0).getMessage().contains("Rose") && shown.get(1).getMessage().contains("Star"));
        service.destroy();
    }

    /** The socket's stream info (sub command 4) for a stream, naming one viewer with a top-fan place. */
    private static void streamInfo(int stream, int viewer, int topFan) {
        // One viewer with its top-fan place and a viewer count of 1.
        ZLive.ZAPIStreamData data = ZLive.ZAPIStreamData.newBuilder().setStreamId(stream).setViewerCount(1)
                .addStreamViewer(ZLive.ZAPIStreamData.StreamViewer.newBuilder().setUserId(viewer).setTopFan(topFan)).build();
        // Wrapped as a CMD_NOTIFY_STREAM message and fed to the socket manager as raw bytes, as if
        // received from the socket.
        WebSocketManager.getInstance().onReceived(ZLive.ZAPIMessage.newBuilder().setCmd(Commands.CMD_NOTIFY_STREAM)
                .setSubCmd(4).setData(data.toByteString()).build().toByteArray());
    }

    /** A finger pressed at (x, y) in the view, moved dy down in steps, and lifted. */
    private static void drag(View view, int x, int y, int dy) {
        // Every event shares this down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 3; step++) {
            // Moves land 50 ms apart; dy * step / 3 uses integer division, so dy -60 gives offsets
            // -20, -40, -60.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 50, MotionEvent.ACTION_MOVE, x, y + dy * step / 3, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Lets the view finish moving before the caller goes on.
        StartApp.settle(300);
    }

    /** A package with a launcher activity, as an installed app has. */
    private static void installLauncher(String packageName) {
        // The activity class name is the package name plus ".Main".
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity is added first, then given a MAIN/LAUNCHER filter, so launcher queries for
        // the package find it.
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, launcher);
    }

    /** Taps the streamer's event badge in the room header; returns the web view of the sheet it opens. */
    private static WebView openEventBadge(PlayStreamActivity room) {
        ViewGroup badges = room.findViewById(R.id.view_events_1);
        // Waits until the header shows exactly one badge, the streamer's event.
        StartApp.waitUntil("the streamer's event badge", () -> badges.getChildCount() == 1);
        StartApp.tap(badges.getChildAt(0));
        // The sheet is looked up by tag; requireView throws if it has no view.
        Fragment sheet = room.getSupportFragmentManager().findFragmentByTag("ExpandableWebViewBottomSheet2");
        return StartApp.views(sheet.requireView(), WebView.class, false).get(0);
    }
}
