/*
 * Drives the app under Robolectric against a local server started once for the class. Each test
 * signs in, launches the app, opens the first video of the video tab, and looks up the server's
 * video record whose title the player shows. Taps on real views do the work. Results are checked
 * on the server store's video and user records, not only on screen. Both tests read and write the
 * same store, so the shown video's comment list must end each test as it began.
 */
package vn.soltavel.app.ui.main.streaming.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.UserManager;

/** Short videos: opening one from the video tab, liking it and following its owner, commenting on it. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoJobsTest {

    @BeforeClass
    public static void startServer() {
        // Runs once for the whole class, so the server and its store live on between the two
        // tests.
        StartApp.startServer();
    }

    @Test
    public void aVideoFromTheVideoTabIsLikedAndCommented() throws Exception {
        Store.User me = StartApp.signIn("video-viewer");
        VideoPlayerActivity player = openFirstVideoOfTheTab();
        Store.Video video = shownIn(player);

        // Each server-side effect is awaited on the store before the next tap, so a later failure
        // cannot hide an earlier one that never reached the server.
        StartApp.tap(player.findViewById(R.id.like_button));
        StartApp.waitUntil("the like on the server", () -> video.likes.contains(me.id));
        // The share tap opens a share view. Its own cancel control closes it before the follow
        // button is tapped.
        StartApp.tap(player.findViewById(R.id.share_button));
        StartApp.settle(300);
        StartApp.tap(player.findViewById(R.id.view_share).findViewById(R.id.tv_cancel));
        StartApp.settle(300);
        StartApp.tap(player.findViewById(R.id.btn_follow));
        // The follow is checked from the signed-in user's side, against the owner id of the video
        // the player shows.
        StartApp.waitUntil("the follow on the server", () -> me.following.contains(video.ownerId));

        StartApp.tap(player.findViewById(R.id.comment_button));
        StartApp.settle(500);
        // The sheet is found by fragment tag. If no fragment has that tag this line fails with a
        // null, and requireView throws if the fragment has no view yet.
        View sheet = player.getSupportFragmentManager().findFragmentByTag("VideoCommentFragment").requireView();
        ((EditText) sheet.findViewById(R.id.chat_message)).setText("lovely song");
        StartApp.tap(sheet.findViewById(R.id.btn_send_message));
        // Waiting for exactly one comment assumes the video had none before. The other test
        // removes the comment it adds for this reason.
        StartApp.waitUntil("the comment on the server", () -> video.comments.size() == 1);
        Map<String, Object> posted = video.comments.get(0);
        assertEquals("lovely song", posted.get("content"));
        StartApp.settle(300);
        // visibleTexts is turned into one string here, so the posted text only needs to appear
        // somewhere in it.
        assertTrue(StartApp.visibleTexts(sheet).toString().contains("lovely song"));
        // After a successful send the input must be empty again.
        assertEquals("", ((TextView) sheet.findViewById(R.id.chat_message)).getText().toString());
    }

    @Test
    public void aCommentFromAYearAgoShowsItsDate() throws Exception {
        Store.User me = StartApp.signIn("comment-reader");
        VideoPlayerActivity player = openFirstVideoOfTheTab();
        Store.Video video = shownIn(player);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1); // the same day of the month, a year ago
        // Map.of builds a fixed map whose keys match the ones read from posted comments in the
        // other test. The owner is the signed-in user.
        Map<String, Object> old = Map.of("id", 990001, "createdAt", lastYear.getTimeInMillis(), "ownerId", me.id,
                "ownerAvatar", "", "ownerDisplayName", "Old fan", "content", "still here");
        // The comment goes straight into the server store before the sheet is opened, so the sheet
        // must load it from the server.
        video.comments.add(old);
        try {
            StartApp.tap(player.findViewById(R.id.comment_button));
            StartApp.settle(500);
            View sheet = player.getSupportFragmentManager().findFragmentByTag("VideoCommentFragment").requireView();
            SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            // The expected date is formatted in GMT+7 as dd/MM/yyyy. The check passes only if the
            // sheet shows the comment's date in that zone and pattern.
            date.setTimeZone(TimeZone.getTimeZone("GMT+7"));
            assertTrue(StartApp.visibleTexts(sheet).toString().contains("still here"));
            // Unlike the check above, this needs one visible text equal to the whole date string,
            // not just containing it.
            assertTrue(StartApp.visibleTexts(sheet).contains(date.format(lastYear.getTime())));
        } finally {
            video.comments.remove(old); // the store is shared with the other case, which counts comments
        }
    }

    /** Launches the app, opens the video tab and taps its first video; returns the player. */
    private static VideoPlayerActivity openFirstVideoOfTheTab() throws Exception {
        // Marks the user as not new, so the launch reaches the main screen rather than the
        // new-user questions the start tests go through.
        UserManager.setIsNewUser(false);
        Activity main = StartApp.launch();
        StartApp.newsBannerGone(main);
        StartApp.tap(main.findViewById(R.id.btn_tab_video));
        StartApp.settle(900);
        RecyclerView feed = null;
        // Keeps the last list with the feed id that is on screen. If none matches, feed stays null
        // and the tap below fails the test.
        for (RecyclerView list : StartApp.views(main.getWindow().getDecorView(), RecyclerView.class, true)) {
            if (list.getId() == R.id.video_feed_list && StartApp.onScreen(list)) feed = list;
        }
        StartApp.tap(feed.getChildAt(0));
        // The cast fails if the tap started any activity other than the video player.
        return (VideoPlayerActivity) StartApp.openStarted();
    }

    /** The server's video whose title the player shows. */
    private static Store.Video shownIn(VideoPlayerActivity player) {
        String title = ((TextView) player.findViewById(R.id.title)).getText().toString();
        // The first store video whose title equals the shown one. get() throws if no title
        // matches, and with duplicate titles the pick follows the map's iteration order.
        return LiveServer.store().videos.values().stream().filter(v -> title.equals(v.title)).findFirst().get();
    }
}
