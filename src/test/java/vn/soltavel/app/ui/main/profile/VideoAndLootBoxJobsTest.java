/*
 * Robolectric tests that drive the short-video flow from picking a clip through the cutter to the
 * upload service, and the two loot-box screens that spend keys on boxes and on key upgrades. Each
 * test signs a user in and taps real views. It then checks both the screen and LiveServer's store,
 * so every assertion ties a UI step to its effect on the server. The video test builds its media
 * before the picker opens: a sized clip file, shadowed metadata and frames for that path, and
 * OneClipMediaStore answering MediaStore queries.
 */
package vn.soltavel.app.ui.main.profile;

import java.util.Set;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.tapAndFollow;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.soltavel.app.StartApp.tap;
import static vn.soltavel.app.StartApp.waitUntil;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.ALICE;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.openProfileTab;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.signIn;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.ui.main.profile.shortvideo.cutter.VideoCutterActivity;
import vn.soltavel.app.ui.main.profile.shortvideo.picker.VideoPickerActivity;
import vn.soltavel.app.ui.main.profile.shortvideo.publisher.UploadService;
import vn.soltavel.app.ui.main.profile.shortvideo.publisher.VideoPublisherActivity;
import vn.soltavel.app.ui.main.streaming.equipment.EquipmentActivity2;
import vn.soltavel.app.ui.main.streaming.equipment.inventory.OpenLootBoxInventoryDialog;
import vn.soltavel.app.utils.fresco.SimpleAnimationListener;
import vn.soltavel.app.ui.main.profile.lootbox.LootBoxActivity;
import vn.soltavel.app.ui.main.profile.lootbox.OpenLootBoxDialog;

/** Publishing a short video and opening loot boxes and upgrading keys. */
@RunWith(RobolectricTestRunner.class)
public class VideoAndLootBoxJobsTest {

    /**
     * Runs once before any test in the class; every test here talks to this server and reads its
     * store.
     */
    @BeforeClass
    public static void server() {
        StartApp.startServer();
    }

    /** The device's media store, holding the one clip the user will pick. */
    public static final class OneClipMediaStore extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider. It must be set
         * first, since query builds a File from it and new File(null) throws NullPointerException.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection, selection and order and answers every query with the same
         * single row, so the picker lists exactly one clip.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION});
            // The values follow the header above: id 1, the file path, its byte length as an int
            // (3145728 for the 3 MiB clip) and a duration of 2000 ms.
            rows.addRow(new Object[] {1L, path, (int) new File(path).length(), 2000});
            return rows;
        }
        /**
         * The remaining operations store nothing: no type, no inserted URI, and zero rows deleted
         * or updated.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickedClipIsDescribedAndUploaded() throws Exception { // the cutter's MediaCodec work is skipped
        signIn(ALICE);
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front, so the picker and publisher run without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File clip = new File(app.getCacheDir(), "clip.mp4");
        try (RandomAccessFile f = new RandomAccessFile(clip, "rw")) {
            // setLength gives the file 3 MiB without writing data; that size reaches both the
            // media row and the uploaded video, which the last assertion checks.
            f.setLength(3 * 1024 * 1024);
        }
        // The shadow retriever keys metadata and frames by this data source, so they are served
        // only for this exact path.
        DataSource source = DataSource.toDataSource(clip.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // Frame times are in microseconds; this frame sits at 1 s, the middle of the 2000 ms clip.
        ShadowMediaMetadataRetriever.addFrame(source, 1_000_000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        // With a step of 333334 µs, the loop adds frames at 0, 333334, 666668, 1000002, 1333336
        // and 1666670; the next value, 2000004, ends it after six frames.
        for (long at = 0; at < 2_000_000; at += 333_334) { // the cutter's 6 thumbnails (6 fit on the screen), one each 2 s / 6
            ShadowMediaMetadataRetriever.addFrame(source, at, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        }
        OneClipMediaStore.path = clip.getAbsolutePath();
        // Registered under MediaStore's authority, so the app's MediaStore queries reach
        // OneClipMediaStore.
        Robolectric.setupContentProvider(OneClipMediaStore.class, MediaStore.AUTHORITY);
        // The video count before any upload, which the publish wait compares against.
        int before = LiveServer.store().videos.size();

        VideoPickerActivity picker = Robolectric.buildActivity(VideoPickerActivity.class).setup().get();
        RecyclerView clips = picker.findViewById(R.id.videos_list);
        // The list fills asynchronously, so the test waits for the single row before tapping Next.
        waitUntil("clips listed", () -> clips.getAdapter().getItemCount() == 1);
        tap(picker.findViewById(R.id.next));
        TestScheduler io = new TestScheduler(); // the frames come after the cutter's first layout, as on a device
        // Every io scheduler request now gets the test scheduler, whose actions run only when
        // triggered.
        RxJavaHooks.setOnIOScheduler(s -> io);
        VideoCutterActivity cutter;
        try {
            cutter = StartApp.openStarted(VideoCutterActivity.class);
        } finally { // else a failure here would hold every later test's io work in this JVM
            RxJavaHooks.setOnIOScheduler(null);
        }
        // Runs the held io work now that the cutter has had its first layout, then lets the main
        // thread settle so frames and seek bars take their final places.
        io.triggerActions();
        StartApp.settle(300);
        View selector = cutter.findViewById(R.id.selector);
        // The right seek bar must start exactly where the frame timeline ends.
        assertEquals(selector.findViewById(R.id.frame_timeline).getRight(), selector.findViewById(R.id.right_seek_bar).getLeft());
        Intent cut = cutter.getIntent();
        assertEquals(clip.getAbsolutePath(), cut.getStringExtra("filepath"));
        tap(cutter.findViewById(R.id.next_btn)); // the 2 s clip is under the least length
        // The toast is the length message formatted with 3 and 60; the 2000 ms clip falls below
        // the first.
        assertEquals(cutter.getString(R.string.video_cutter_invalid_video_length, 3, 60), ShadowToast.getTextOfLatestToast());
        tap(cutter.findViewById(R.id.back_btn));
        assertTrue(cutter.isFinishing());

        // Because the cutter refused the short clip, the publisher is started directly with the
        // same filepath extra.
        VideoPublisherActivity publisher = Robolectric.buildActivity(VideoPublisherActivity.class,
                new Intent(app, VideoPublisherActivity.class).putExtra("filepath", cut.getStringExtra("filepath"))).setup().get();
        ((EditText) publisher.findViewById(R.id.video_description)).setText("Soundcheck before the show");
        tap(publisher.findViewById(R.id.tv_post_button));
        // Post only records the upload service's intent. Robolectric does not run started
        // services, so the test builds the service from that intent and delivers one start
        // command.
        Intent upload = shadowOf(app).getNextStartedService();
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        waitUntil("video published", () -> LiveServer.store().videos.size() == before + 1);
        // Takes the last value in the store map's iteration order as the new upload.
        Store.Video sent = LiveServer.store().videos.values().stream().reduce((x, y) -> y).get();
        // Width and height come from the shadowed metadata; the size comes from the 3 MiB file
        // length.
        assertEquals(List.of(320, 240, 3L * 1024 * 1024), List.of(sent.width, sent.height, sent.size));
    }

    /** Posting from a screen opened with no clip: the upload can't start, and Post and Back work again. */
    @Test
    public void postWithNoClipFailsAndFreesTheScreen() throws Exception {
        signIn(ALICE);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Built with the default intent and no extras, so the publisher has no filepath to upload.
        VideoPublisherActivity publisher = Robolectric.buildActivity(VideoPublisherActivity.class).setup().get();
        ((EditText) publisher.findViewById(R.id.video_description)).setText("Soundcheck");
        shadowOf(app).clearStartedServices(); // those the libraries started at launch
        tap(publisher.findViewById(R.id.tv_post_button));
        Robolectric.buildService(UploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        StartApp.settle(300);
        // The failed upload shows the failure toast and re-enables Post.
        assertEquals(publisher.getString(R.string.video_publisher_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(publisher.findViewById(R.id.tv_post_button).isEnabled());
        tap(publisher.findViewById(R.id.tv_back_button));
        assertTrue(publisher.isFinishing());
    }

    @Test
    public void openingALootBoxSpendsAKeyAndRewards() throws Exception {
        Store.User me = signIn(ALICE);
        EquipmentActivity2 bag = tapAndFollow(openProfileTab(), R.id.btn_rewards, EquipmentActivity2.class);
        OpenLootBoxInventoryDialog open = OpenLootBoxInventoryDialog.newInstance(61);
        open.show(bag.getSupportFragmentManager(), OpenLootBoxInventoryDialog.Companion.getTAG());
        // The content view turns visible only after the box info has loaded.
        waitUntil("box info", () -> open.getView() != null
                && open.requireView().findViewById(R.id.viewContent).getVisibility() == android.view.View.VISIBLE);
        // A device has been up far longer than the open button's 2 s debounce; the test clock starts near 0.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Candy before opening, used to tell which reward the box gave.
        long candy = me.candy;
        tap(open.requireView().findViewById(R.id.actionInfoBtn));
        // Each opening takes one box and one key, so the wait expects one box and two keys left.
        waitUntil("box opened", () -> me.lootBoxes.size() == 1 && me.boxKeys == 2);
        // Exactly one reward is granted: 20 candy or avatar border 41. The != fails the check if
        // both or neither happened.
        assertTrue("one of the box's rewards", (me.candy == candy + 20) != me.owned.getOrDefault("avatar-border", Set.of()).contains(41));
        // This host decodes no animated image, so the opening animation is ended as it ends on a device.
        Field animation = OpenLootBoxInventoryDialog.class.getDeclaredField("webpAnimationListener");
        // getDeclaredField plus setAccessible reads the listener whatever the field's access
        // modifier.
        animation.setAccessible(true);
        ((SimpleAnimationListener) animation.get(open)).onAnimationStop(new AnimatedDrawable2());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // The result shows 20 for the candy reward and 1 for the border.
        assertTrue("the amount won", StartApp.withText(open.requireView(), me.candy == candy + 20 ? "20" : "1") != null);
        // Open next spends the second box and another key, leaving no boxes and one key.
        tap(StartApp.withText(open.requireView(), open.getString(R.string.open_next_button)));
        waitUntil("next box opened", () -> me.lootBoxes.isEmpty() && me.boxKeys == 1);
        ((SimpleAnimationListener) animation.get(open)).onAnimationStop(new AnimatedDrawable2());
        tap(StartApp.withText(open.requireView(), open.getString(R.string.close_button_inventory)));
        // Closing counts as done if the fragment has dropped its dialog or the dialog is no longer
        // showing.
        assertTrue(open.getDialog() == null || !open.getDialog().isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn
    public void lootBoxesOpenOneAfterAnotherAndKeysUpgrade() throws Exception {
        // A new user rather than a shared fixture, so the box, key and upgrade counts below belong
        // to this test alone.
        Store.User me = ProfileTestSupport.signInNewUser();
        ProfileFragment tab = openProfileTab();
        StartApp.scrollAndTap(tab.requireView().findViewById(R.id.vg_loot_box));
        LootBoxActivity screen = StartApp.openStarted(LootBoxActivity.class);
        RecyclerView boxes = screen.findViewById(R.id.rvListBox);
        // Two rounds: the first box shows 0 lucky points and the second shows 10, earned by
        // opening the first.
        for (String lucky : List.of("0", "10")) { // each box keeps its id; opening one earns lucky points
            waitUntil("a box", () -> boxes.getChildCount() > 0);
            tap(boxes.getChildAt(0));
            View open = screen.getSupportFragmentManager().findFragmentByTag(OpenLootBoxDialog.Companion.getTAG()).requireView();
            TextView points = open.findViewById(R.id.tvLuckyPoint);
            // The number is matched as a suffix after a space, so any label before it is ignored.
            waitUntil("lucky points " + lucky, () -> points.getText().toString().endsWith(" " + lucky));
            assertEquals("Lucky Box details", ((TextView) open.findViewById(R.id.tvBoxName)).getText().toString());
            // The expiry text must fit both in the list tile and in the dialog's box view.
            expiryReadsWhole(boxes.getChildAt(0));
            expiryReadsWhole(open.findViewById(R.id.lootBox));
            tap(open.findViewById(R.id.btnOpenBox));
            waitUntil("the reward", () -> open.findViewById(R.id.btnReceive).isShown());
            String won = ((TextView) open.findViewById(R.id.tvResult)).getText().toString();
            // Each round accepts either reward, because the test does not fix which one a box
            // gives.
            assertTrue(won, won.endsWith("received 20 Candy") || won.endsWith("received Gold Border for 30 days"));
            tap(open.findViewById(R.id.btnReceive));
        }
        waitUntil("no box left", () -> boxes.getAdapter().getItemCount() == 0 && me.lootBoxes.isEmpty());

        RecyclerView keys = screen.findViewById(R.id.vpListKey);
        tap(keys.getChildAt(0));
        tap(screen.findViewById(R.id.btnUpgrade)); // three keys make one try
        // With upgradedKeys 0, the first key row and the store must both show 3 keys; with 1, both
        // must show 0.
        waitUntil("the keys left", () -> keys.getChildCount() > 0 && StartApp.visibleTexts(keys.getChildAt(0))
                .contains(String.valueOf(3 - 3 * me.upgradedKeys)) && me.boxKeys == 3 - 3 * me.upgradedKeys);
    }

    /** A box tile's expiry text lies within the tile, wrapped onto lines as it needs. */
    private static void expiryReadsWhole(View tile) {
        // Takes the first TextView that StartApp.views returns for the tile as the expiry label.
        TextView expiry = StartApp.views(tile, TextView.class, true).get(0);
        // Checks the prefix, that the label's left and right edges lie inside the tile, and that
        // its text layout is no wider than the label, so long text wraps. On failure the message
        // gives the text and the tile width.
        assertTrue(expiry.getText() + " in " + tile.getWidth(), expiry.getText().toString().startsWith("Expires in ")
                && expiry.getLeft() >= 0 && expiry.getRight() <= tile.getWidth() && expiry.getLayout().getWidth() <= expiry.getWidth());
    }
}
