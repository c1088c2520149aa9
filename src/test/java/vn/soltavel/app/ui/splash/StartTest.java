package vn.soltavel.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.ui.login.LoginActivity;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.profile.setting.policy.PolicyActivity;
import vn.soltavel.app.ui.main.streaming.StreamingJobs;
import vn.soltavel.app.ui.main.streaming.video.VideoPlayerActivity;
import vn.soltavel.app.ui.tagging.UserInfoCollectionView;
import vn.soltavel.app.ui.tagging.UserInfoCollectorActivity;
import vn.soltavel.app.ui.tagging.UserInfoCollectorPresenter;

/** Jobs S1-S4 and S6: launch, configs and update prompt, login, onboarding, logout, deep links. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        LiveServer.start();
    }

    private static String next(Activity from) {
        Intent intent = shadowOf(from.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** S2: without a session the launcher leads to the login screen. */
    @Test
    public void newUserLandsOnLogin() throws Exception {
        assertEquals(LoginActivity.class, StartApp.launch().getClass());
    }

    /** S2, S1, S3: the login call opens a session; launch loads configs; a new user is onboarded. */
    @Test
    public void loginThenLaunchLoadsConfigsAndOnboardsNewUser() throws Exception {
        StartApp.signIn("fb-start-test");
        assertTrue(UserManager.isUserLoggedIn());
        assertTrue(LiveServer.store().socialAccounts.containsKey("facebook:fb-start-test"));

        Activity reached = StartApp.launch();
        assertEquals(LiveServer.baseUrl() + "live/", ApplicationConfigs.getConfigs().getStreamingServer());
        assertEquals(UserInfoCollectorActivity.class, reached.getClass());
        assertTrue(MainActivity.isRunning());
    }

    /** S1: an update the server's configs ask for shows the update prompt instead of going on. */
    @Test
    public void optionalUpdateShowsPrompt() throws Exception {
        StartApp.signIn("fb-update-test");
        UserManager.setIsNewUser(false);
        LiveServer.store().updateApp = ConfigsData.UPDATE_OPTIONAL;
        try {
            Activity splash = StartApp.launch();
            assertEquals(SplashScreenActivity.class, splash.getClass());
            assertNotNull(((SplashScreenActivity) splash).getSupportFragmentManager().findFragmentByTag("UpdateAppDialog"));
        } finally {
            LiveServer.store().updateApp = ConfigsData.UPDATE_NONE;
        }
    }

    /** S3: the onboarding answers (birthday, work, tags) are kept and read back with the profile. */
    @Test
    public void onboardingAnswersAreKept() throws Exception {
        StartApp.signIn("fb-onboarding-test");
        UserInfoCollectorPresenter presenter = new UserInfoCollectorPresenter();
        presenter.attachView(StreamingJobs.recorder(UserInfoCollectionView.class, new ArrayList<>()));
        presenter.updateExtraInfo(new HashMap<>(Map.of("dob", "1999-05-04", "work", "Singer", "tags", "music,talk", "gender", "1")));
        Store.User me = LiveServer.store().users.get(UserManager.getCurrentUser().getUserId());
        StartApp.waitUntil("answers kept", () -> "music,talk".equals(me.tags));
        Profile read = ServiceProvider.getUserService().getProfile(UserManager.getCurrentUser().getAccessToken(), 0).toBlocking().first().getData();
        assertEquals(LocalDate.of(1999, 5, 4).toEpochDay() * 86_400, read.getBirthday());
        assertEquals("Singer", read.getJob().get(0).getName());
    }

    /** S4: the drawer's log-out row ends the session and goes back to the splash. */
    @Test
    public void logoutFromDrawer() throws Exception {
        StartApp.signIn("fb-logout-test");
        UserManager.setIsNewUser(false);
        String token = UserManager.getCurrentUser().getAccessToken();
        MainActivity main = drawerOpen();
        StartApp.tap(main.findViewById(R.id.view_logout));
        StartApp.waitUntil("logout", () -> !UserManager.isUserLoggedIn());
        assertFalse("the server session ends too", LiveServer.store().sessions.containsKey(token));
        assertEquals(SplashScreenActivity.class.getName(), next(main));
    }

    /** S6: an alive:// video link opened on the hub goes straight to the video player. */
    @Test
    public void videoDeepLinkOpensPlayer() throws Exception {
        StartApp.signIn("fb-link-test");
        UserManager.setIsNewUser(false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alive://video")).putExtra("videoId", "7001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertEquals(VideoPlayerActivity.class.getName(), next(main));
    }

    private static MainActivity drawerOpen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.newsBannerGone(main);
        ((DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0))
                .openDrawer(GravityCompat.START, false);
        StartApp.settle(400);
        return main;
    }

    /** S2: a Google user's hub opens (one Google client), and the drawer's terms row opens the policy. */
    @Test
    public void googleUserHubOpensAndDrawerOpensTerms() throws Exception {
        StartApp.signIn("fb-google-test");
        UserManager.setIsNewUser(false);
        UserManager.initUser(UserManager.getCurrentUser(), 2);
        MainActivity main = drawerOpen();
        StartApp.tap(main.findViewById(R.id.view_term_of_use));
        assertEquals(PolicyActivity.class.getName(), next(main));
    }

    /** S2: the Profile tab's sign-in starts Facebook's screen, and a Google result reaches the login page. */
    @Test
    public void profileTabSignInStartsAndHearsBack() throws Exception {
        StartApp.host();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.tap(main.findViewById(R.id.btn_tab_profile));
        android.view.View page = main.getSupportFragmentManager().getFragments().get(3).getView();
        StartApp.tap(page.findViewById(R.id.login_profile_login_facebook));
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        StartApp.tap(page.findViewById(R.id.login_profile_login_google));
        Intent google = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(google, Activity.RESULT_CANCELED, null);
        assertEquals(main.getString(R.string.cancel_sign_in_gg), ShadowToast.getTextOfLatestToast());
    }
}
