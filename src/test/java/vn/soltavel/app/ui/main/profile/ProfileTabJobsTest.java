package vn.soltavel.app.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.ALICE;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.follow;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.openProfileTab;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.signIn;
import static vn.soltavel.app.StartApp.tap;
import static vn.soltavel.app.StartApp.waitUntil;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.LiveServer;
import standin.Store;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.ui.main.profile.fans.FanActivity;
import vn.soltavel.app.ui.main.profile.feedback.FeedbackActivity;
import vn.soltavel.app.ui.main.profile.level.LevelActivity;
import vn.soltavel.app.ui.main.profile.livestreamstat.LiveStreamStatActivity;
import vn.soltavel.app.ui.main.profile.topfans.TopFansActivity;

/** Jobs reached from the rows of the Profile tab: M10, P3, P5, P6, P8, P9. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTabJobsTest {

    /** Scrolls a control of the profile tab up into sight, touches it and opens the screen it starts. */
    static <T extends Activity> T tapAndFollow(ProfileFragment tab, int viewId, Class<T> screen) throws InterruptedException {
        View target = tab.requireView().findViewById(viewId);
        NestedScrollView scroll = tab.requireView().findViewById(R.id.scroll_view);
        Rect at = new Rect();
        scroll.offsetDescendantRectToMyCoords(target, at);
        scroll.scrollBy(0, at.top - scroll.getHeight() / 3);
        tap(target);
        return follow(tab.requireActivity(), screen);
    }

    @BeforeClass
    public static void server() {
        ProfileTestSupport.startServer();
    }

    @Test
    public void myProfileTabShowsTheBalanceTheServerKeeps() throws Exception { // M10
        Store.User me = ProfileTestSupport.signInNewUser();
        me.diamond = 1234;
        ProfileFragment tab = openProfileTab();
        waitUntil("profile", () -> UserManager.getDiamond() == 1234);
        TextView diamonds = tab.requireView().findViewById(R.id.tv_diamond_amount);
        waitUntil("balance shown", () -> diamonds.getText().toString().replaceAll("\\D", "").equals("1234"));
    }

    @Test
    public void fansListShowsWhoFollowsMe() throws Exception { // P3
        signIn(ALICE);
        FanActivity fans = tapAndFollow(openProfileTab(), R.id.vg_followers, FanActivity.class);
        RecyclerView list = fans.findViewById(R.id.list_fan);
        waitUntil("two fans", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void topFansListsMyFans() throws Exception { // P5
        signIn(ALICE);
        TopFansActivity top = tapAndFollow(openProfileTab(), R.id.vg_top_fans, TopFansActivity.class);
        RecyclerView list = top.findViewById(R.id.top_fan_list);
        waitUntil("top fans", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void levelScreenShowsExperienceToTheNextLevel() throws Exception { // P6
        signIn(ALICE);
        LevelActivity level = tapAndFollow(openProfileTab(), R.id.vg_level, LevelActivity.class);
        TextView toNext = level.findViewById(R.id.exp_to_level_up);
        waitUntil("level detail", () -> toNext.getText().length() > 0);
    }

    @Test
    public void feedbackReachesTheServer() throws Exception { // P8
        signIn(ALICE);
        FeedbackActivity feedback = tapAndFollow(openProfileTab(), R.id.vg_feedback, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.feedback_input)).setText("The stage lights flicker");
        tap(feedback.findViewById(R.id.btn_send_feedback));
        waitUntil("feedback stored", () -> LiveServer.store().feedback.toString().contains("The stage lights flicker"));
    }

    @Test
    public void liveStreamStatisticsOpenTheConfiguredPage() throws Exception { // P9
        signIn(ALICE);
        LiveStreamStatActivity stat = tapAndFollow(openProfileTab(), R.id.btn_live_stream_stat,
                LiveStreamStatActivity.class);
        assertEquals(LiveServer.baseUrl() + "web/stats", stat.getIntent().getStringExtra("key_url"));
        assertTrue(stat.getSupportFragmentManager().getFragments().size() > 0);
    }
}
