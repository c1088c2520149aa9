package vn.soltavel.app.ui.main.streaming.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.data.model.videofeed.VideoFeed;
import vn.soltavel.app.ui.main.streaming.video.cache.FeedCache;
import vn.soltavel.app.ui.main.streaming.video.cache.VideoFeedCacheProvider;
import vn.soltavel.app.ui.main.streaming.video.comment.VideoCommentFragment;

/** Short videos: liking one from the feed cache the player reads (T2), commenting on one (T3). */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobsTest {

    @BeforeClass
    public static void startServer() {
        LiveServer.start();
    }

    @Test
    public void likingTheVideoThePlayerOpenedCountsOnTheServer() throws Exception {
        Store.User me = StartApp.signIn("t2-viewer");
        FeedCache<VideoFeed> trending = VideoFeedCacheProvider.provide(1);
        List<VideoFeed> feeds = new ArrayList<>();
        feeds.add(new VideoFeed().setId("7002"));
        trending.setItems(feeds);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                VideoPlayerActivity.intentFor(RuntimeEnvironment.getApplication(), 0, 1)).setup().get();
        StartApp.settle(500);

        StartApp.tap(player.findViewById(R.id.like_button));

        StartApp.waitUntil("the like on the server", () -> LiveServer.store().videos.get(7002).likes.contains(me.id));
        assertTrue(LiveServer.store().videos.get(7002).likes.contains(me.id));
    }

    @Test
    public void aCommentIsPostedAndTheSheetAndCountShowIt() throws Exception {
        StartApp.signIn("t3-viewer");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        int[] shownCount = {-1};
        VideoCommentFragment sheet = VideoCommentFragment.newInstance("7003");
        sheet.setOnUpdateCommentListener(total -> shownCount[0] = total);
        sheet.show(activity.getSupportFragmentManager(), "VideoCommentFragment");
        StartApp.settle(500);
        assertEquals(0, shownCount[0]);

        ((EditText) sheet.requireView().findViewById(R.id.chat_message)).setText("lovely song");
        StartApp.tap(sheet.requireView().findViewById(R.id.btn_send_message));
        StartApp.waitUntil("the comment count", () -> shownCount[0] == 1);

        assertEquals(1, shownCount[0]);
        Map<String, Object> posted = LiveServer.store().videos.get(7003).comments.get(0);
        assertEquals("lovely song", posted.get("content"));
        assertTrue(StartApp.visibleTexts(sheet.requireView()).toString().contains("lovely song"));
        assertEquals("", ((TextView) sheet.requireView().findViewById(R.id.chat_message)).getText().toString());
    }
}
