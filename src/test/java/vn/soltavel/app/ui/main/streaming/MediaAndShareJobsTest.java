package vn.soltavel.app.ui.main.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.soltavel.app.ui.main.streaming.StreamingJobs.await;
import static vn.soltavel.app.ui.main.streaming.StreamingJobs.recorder;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import vn.soltavel.app.ScreenshotManager;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.service.MinimizedPlayerService;
import vn.soltavel.app.service.ScreenCaptureService;
import vn.soltavel.app.ui.main.discover.game.GamesDiscoverActivity;
import vn.soltavel.app.ui.main.streaming.game.FloatingView;
import vn.soltavel.app.ui.main.streaming.game.control.RecordingControllerActivity;
import vn.soltavel.app.ui.main.streaming.game.start.GameStreamingActivity;
import vn.soltavel.app.ui.main.streaming.game.start.appselect.AppSelectDialogFragment;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamPresenter;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamView;
import vn.soltavel.app.ui.widget.MiniPlayerContainerView;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.ScreenCaptureHelper;
import vn.soltavel.app.utils.ScreenRecorderManager;

/**
 * Jobs around a live room that reach the device: sharing (W7), screenshots and recording (W8),
 * event web pages (W12), the floating mini player (W13) and the game broadcast (B2).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaAndShareJobsTest {

    private static final int ALICE = 1001;

    @BeforeClass
    public static void startServer() {
        LiveServer.start();
    }

    @Test
    public void theShareSheetSendsTheStreamLinkToOtherApps() throws Exception {
        Store.User me = StartApp.signIn("w7-viewer");
        Activity room = WatchStreamJobsTest.openRoom(ALICE);
        StartApp.tap(room.findViewById(R.id.img_share));
        StartApp.tap(room.findViewById(R.id.view_share).findViewById(R.id.tv_other));

        Intent chooser = shadowOf(room).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String link = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link.startsWith(LiveServer.baseUrl()) && link.endsWith("/live/" + ALICE));

        PlayStreamPresenter presenter = new PlayStreamPresenter(Dispatchers.getDefault()); // W7: the share is recorded
        presenter.attachView(recorder(PlayStreamView.class, new ArrayList<>()));
        presenter.setStreamId(ALICE);
        presenter.shareStream("facebook");
        StartApp.waitUntil("share recorded", () -> LiveServer.store().streams.get(ALICE).shares.contains(me.id + ":facebook"));
        assertTrue(LiveServer.store().streams.get(1002).shares.isEmpty());
    }

    @Test
    public void zaloShareSendsTheRoomLinkOrSaysZaloIsMissing() throws Exception { // W7
        StartApp.signIn("w7-zalo-viewer");
        PlayStreamActivity room = WatchStreamJobsTest.openRoom(WatchStreamJobsTest.BOB);
        StartApp.tap(room.findViewById(R.id.img_share));
        StartApp.settle(500); // the sheet slides up
        StartApp.tap(room.findViewById(R.id.img_share_zalo));
        assertEquals(room.getString(R.string.share_not_installed_zalo_alert), ShadowToast.getTextOfLatestToast());
        installLauncher("com.zing.zalo");
        StartApp.tap(room.findViewById(R.id.img_share));
        StartApp.settle(500); // the sheet slides up
        StartApp.tap(room.findViewById(R.id.img_share_zalo));
        Intent sent = shadowOf(room).getNextStartedActivity();
        assertEquals(LiveServer.baseUrl() + "web/stream/live/" + WatchStreamJobsTest.BOB, sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void screenshotAndRecordingAskForConsentAndTheRecordingGetsAFile() throws Exception {
        StartApp.signIn("w8-viewer");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenshotManager screenshots = new ScreenshotManager((path, bitmap) -> { });
        screenshots.startCapture(activity);
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(consent);
        assertFalse(screenshots.onActivityResult(activity, consent.requestCode, Activity.RESULT_CANCELED, null));
        screenshots.destroy();

        List<StreamingJobs.Call> calls = new ArrayList<>();
        ScreenRecorderManager recorder = new ScreenRecorderManager();
        recorder.setScreenRecordListener(recorder(ScreenRecorderManager.ScreenRecordListener.class, calls));
        recorder.startRecord(activity);
        consent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScreenRecorderManager.REQUEST_SCREEN_RECORDER, consent.requestCode);
        assertTrue(recorder.onActivityResult(activity, consent.requestCode, Activity.RESULT_OK, new Intent()));
        StartApp.settle(500);
        File dir = new File(Environment.getExternalStorageDirectory(), "ALive");
        String[] files = dir.list();
        assertTrue(files != null && files.length == 1 && files[0].matches("record_\\d{8}_\\d{6}\\.mp4"));
        await(calls, "onRecordFailed"); // this host gives no media projection: the user is told
    }

    @Test
    public void anEventPageOpensInTheWebDialog() throws Exception {
        StartApp.signIn("w12-viewer");
        PlayStreamActivity room = WatchStreamJobsTest.openRoom(ALICE);

        room.onClickOpenEvent(LiveServer.baseUrl() + "web/event/summer", "", 0);
        StartApp.settle(300);

        Fragment sheet = room.getSupportFragmentManager().findFragmentByTag("ExpandableWebViewBottomSheet2");
        WebView web = StartApp.views(sheet.requireView(), WebView.class, false).get(0);
        assertEquals(LiveServer.baseUrl() + "web/event/summer?streamId=" + ALICE, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void leavingARoomMinimisedShowsTheMiniPlayerOverTheNextScreen() throws Exception {
        StartApp.signIn("w13-viewer");
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();

        AppExtensionsKt.startMinimizeService();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MinimizedPlayerService.class.getName(), started.getComponent().getClassName());
        ServiceController<MinimizedPlayerService> service =
                Robolectric.buildService(MinimizedPlayerService.class, started).create().startCommand(0, 1);
        ViewGroup content = next.findViewById(android.R.id.content);
        assertFalse(StartApp.views(content, MiniPlayerContainerView.class, false).isEmpty());

        AppExtensionsKt.safelyReleaseMinimizeService();
        StartApp.settle(100);
        assertTrue(StartApp.views(content, MiniPlayerContainerView.class, false).isEmpty());
        service.destroy();
    }

    @Test
    public void aGameBroadcastAsksForCaptureThenShowsItsNotificationAndFloatingBubble() throws Exception {
        StartApp.signIn("b2-streamer");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        ScreenCaptureHelper.setCaptureResult(Activity.RESULT_CANCELED, null);
        installLauncher("com.example.game");

        Activity games = Robolectric.buildActivity(GamesDiscoverActivity.class).setup().get();
        StartApp.tap(games.findViewById(R.id.mi_start_live_game));
        GameStreamingActivity screen = Robolectric.buildActivity(GameStreamingActivity.class, shadowOf(games).getNextStartedActivity()).setup().get();
        StartApp.tap(screen.findViewById(R.id.streaming_game_name_layout));
        RecyclerView apps = screen.getSupportFragmentManager().findFragmentByTag(AppSelectDialogFragment.TAG).requireView().findViewById(R.id.list_apps);
        StartApp.waitUntil("the game listed", () -> apps.getChildCount() == 1);
        StartApp.tap(apps.getChildAt(0));
        StartApp.tap(screen.findViewById(R.id.btn_start_streaming));
        ShadowActivity.IntentForResult consent = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(4243, consent.requestCode);
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_OK, new Intent());
        assertEquals("com.example.game", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());

        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<ScreenCaptureService> service = Robolectric
                .buildService(ScreenCaptureService.class, started).create().startCommand(0, 1);
        Notification ongoing = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(RecordingControllerActivity.class.getName(),
                shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> overlays = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        StartApp.tap(overlays.stream().filter(v -> v instanceof FloatingView).findFirst().get());
        StartApp.settle(3500); // the countdown, then a capture this host can't give: the service stops
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    /** A package with a launcher activity, as an installed app has. */
    private static void installLauncher(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, launcher);
    }
}
