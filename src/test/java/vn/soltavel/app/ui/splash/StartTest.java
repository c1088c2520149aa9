/*
 * Runs the app's start paths under Robolectric against a local server started once for the class:
 * launch without a session, login and configs, the new-user questions and follow suggestions, the
 * update prompt, logout, deep links and sign-in entry points. Each test signs in with its own
 * social id, so users in the shared server store do not collide. Tests that change store settings
 * put them back in a finally block. Activities an action starts are checked by name through
 * StartApp.nextStarted or Robolectric's started-intent records, and are built by hand with
 * Robolectric when the test goes on inside them.
 */
package vn.soltavel.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.LocalDate;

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
import vn.soltavel.app.ui.LoginDialog;
import vn.soltavel.app.ui.login.LoginActivity;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.profile.setting.policy.PolicyActivity;
import vn.soltavel.app.ui.main.streaming.video.VideoPlayerActivity;
import vn.soltavel.app.ui.suggestfollow.SuggestFollowActivity;
import vn.soltavel.app.ui.tagging.UserInfoCollectorActivity;

/** The start: launch, configs and update prompt, login, onboarding, logout, deep links. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        // Started once for all tests here, so store changes outlive a single test unless undone.
        StartApp.startServer();
    }


    /** Without a session the launcher leads to the login screen, whose Facebook button starts Facebook's sign-in; ten taps on the hidden switch change the server. */
    @Test
    public void newUserLandsOnLogin() throws Exception {
        // No signIn first, so there is no session and the launcher must end on the login activity.
        Activity login = StartApp.launch();
        assertEquals(LoginActivity.class, login.getClass());
        StartApp.tap(login.findViewById(R.id.btn_login_facebook));
        // Robolectric only records activities started for a result. The check reads the component
        // of that recorded intent; no Facebook screen actually runs.
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(login).getNextStartedActivityForResult().intent.getComponent().getClassName());
        for (int i = 0; i < 10; i++) {
            StartApp.tap(login.findViewById(R.id.switch_variant_button));
        }
        assertTrue(vn.soltavel.app.Environment.current().isDevelopment());
    }

    /** The login call opens a session; launch loads configs; a new user answers the questions and follows streamers. */
    @Test
    public void loginThenLaunchOnboardsNewUser() throws Exception {
        // Signing in registers the social account under the key "facebook:" plus the given id,
        // checked on the next line.
        Store.User me = StartApp.signIn("fb-start-test");
        assertTrue(LiveServer.store().socialAccounts.containsKey("facebook:fb-start-test"));
        // For a user still marked new, the launch ends on the questions flow. The cast fails if it
        // ends anywhere else.
        UserInfoCollectorActivity flow = (UserInfoCollectorActivity) StartApp.launch();
        // Shows the configs were loaded from this server: the streaming server is its base url
        // followed by "live/".
        assertEquals(LiveServer.baseUrl() + "live/", ApplicationConfigs.getConfigs().getStreamingServer());
        assertTrue(MainActivity.isRunning());
        StartApp.tap(flow.findViewById(R.id.tagging_flow_start_button));
        // Three question pages. Page 0 holds a date picker, pages 1 and 2 hold spinner dialogs.
        for (int page = 0; page < 3; page++) {
            // Looked up through onScreen because the pager keeps neighbouring pages, whose views
            // share the same ids.
            StartApp.tap(onScreen(flow, R.id.tagging_flow_info));
            androidx.appcompat.app.AlertDialog picker = null;
            // Keeps the dialog of the last DialogFragment found. If none is open, picker stays
            // null and the next step fails.
            for (androidx.fragment.app.Fragment f : flow.getSupportFragmentManager().getFragments()) {
                if (f instanceof androidx.fragment.app.DialogFragment) picker = (androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment) f).getDialog();
            }
            // DatePicker months count from 0, so 4 is May. That gives 4 May 1999, the date
            // expected at the end.
            if (page == 0) ((android.widget.DatePicker) picker.findViewById(R.id.datePicker)).updateDate(1999, 4, 4);
            else ((android.widget.Spinner) picker.findViewById(R.id.dialogSpinner)).setSelection(1);
            StartApp.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            StartApp.tap(flow.findViewById(R.id.tagging_flow_action_button));
            StartApp.drawFrame(flow.getWindow().getDecorView());
        }
        StartApp.tap(onScreen(flow, R.id.tagging_flow_complete_button));
        // The birthday is kept as seconds since the epoch at midnight. For 1999-05-04 that is
        // epoch day 10715 times 86400, which is 925776000.
        StartApp.waitUntil("answers kept", () -> me.birthday == LocalDate.of(1999, 5, 4).toEpochDay() * 86_400);
        assertEquals(1, me.gender);
        // The suggestions screen is only recorded as started, so the test builds it itself on the
        // next line.
        assertEquals(SuggestFollowActivity.class.getName(), StartApp.nextStarted());
        Activity suggest = Robolectric.buildActivity(SuggestFollowActivity.class).setup().get();
        StartApp.settle(900);
        StartApp.tap(suggest.findViewById(R.id.continue_button));
        // Continuing without changing the list must follow both ids 1001 and 1002.
        StartApp.waitUntil("streamers followed", () -> me.following.containsAll(java.util.List.of(1001, 1002)));
    }

    /** The birthday picker opens again at the date picked before, not at 1970. */
    @Test
    public void birthdayPickerReopensAtPickedDate() throws Exception {
        StartApp.signIn("fb-birthday-test");
        UserInfoCollectorActivity flow = (UserInfoCollectorActivity) StartApp.launch();
        StartApp.tap(flow.findViewById(R.id.tagging_flow_start_button));
        androidx.appcompat.app.AlertDialog picker = openPicker(flow);
        ((android.widget.DatePicker) picker.findViewById(R.id.datePicker)).updateDate(1999, 4, 4);
        StartApp.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // A second call to the helper opens a new picker dialog. Its date must be the one picked
        // before.
        android.widget.DatePicker again = openPicker(flow).findViewById(R.id.datePicker);
        assertEquals(1999, again.getYear());
        // Month 4, counting from 0, is May, the month set above.
        assertEquals(4, again.getMonth());
        assertEquals(4, again.getDayOfMonth());
    }

    /** Back from the tags page to a question, continue and cancel are there again. */
    @Test
    public void backFromTagsPageShowsControls() throws Exception {
        StartApp.signIn("fb-back-test");
        UserInfoCollectorActivity flow = (UserInfoCollectorActivity) StartApp.launch();
        StartApp.tap(flow.findViewById(R.id.tagging_flow_start_button));
        androidx.viewpager.widget.ViewPager pager = flow.findViewById(R.id.tagging_flow_content_view_pager);
        // Jumps to page 3, the tags page, without smooth scrolling. The settle lets the page
        // change handling run before going back to page 2.
        pager.setCurrentItem(3, false);
        StartApp.settle(100);
        pager.setCurrentItem(2, false);
        StartApp.settle(100);
        // Both controls must be shown again on the question page, not just present in the layout.
        assertTrue(flow.findViewById(R.id.tagging_flow_action_button).isShown());
        assertTrue(flow.findViewById(R.id.tagging_flow_cancel).isShown());
    }

    /** After unselect-all, a pull to refresh selects every row again and the button offers unselect-all. */
    @Test
    public void suggestFollowRefreshResetsSelectButton() throws Exception {
        StartApp.signIn("fb-suggest-test");
        SuggestFollowActivity suggest = Robolectric.buildActivity(SuggestFollowActivity.class).setup().get();
        StartApp.settle(900);
        android.widget.TextView select = suggest.findViewById(R.id.select_button);
        // One tap on the button unselects every row, so its label then offers select-all.
        StartApp.tap(select);
        assertEquals(suggest.getString(R.string.suggest_follow_select_all_button), select.getText().toString());
        // The refresh handler is called directly instead of through a pull gesture. Its reload
        // must reset the label to unselect-all.
        suggest.onRefresh();
        StartApp.settle(900);
        assertEquals(suggest.getString(R.string.suggest_follow_unselect_all_button), select.getText().toString());
    }

    /**
     * Opens the picker on the page now on screen and returns the dialog of the last
     * DialogFragment, or null if none is open.
     */
    private static androidx.appcompat.app.AlertDialog openPicker(Activity flow) {
        StartApp.tap(onScreen(flow, R.id.tagging_flow_info));
        androidx.appcompat.app.AlertDialog picker = null;
        for (androidx.fragment.app.Fragment f : ((UserInfoCollectorActivity) flow).getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) picker = (androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment) f).getDialog();
        }
        return picker;
    }

    /** The view with that id that is on the screen (a pager keeps its other pages beside it). */
    private static android.view.View onScreen(Activity activity, int id) {
        for (android.view.View view : StartApp.views(activity.getWindow().getDecorView(), android.view.View.class, true)) {
            // Returns the first matching view that StartApp.onScreen accepts. A matching id on a
            // hidden pager page is passed over.
            if (view.getId() == id && StartApp.onScreen(view)) return view;
        }
        // The failure message names the id by its resource entry name.
        throw new AssertionError("not on screen: " + activity.getResources().getResourceEntryName(id));
    }

    /** An update the server's configs ask for shows the update prompt instead of going on; Update opens the store. */
    @Test
    public void optionalUpdateShowsPrompt() throws Exception {
        StartApp.signIn("fb-update-test");
        UserManager.setIsNewUser(false);
        // The store's configs now ask for an optional update. The finally block sets it back to
        // none for the other tests on this server.
        LiveServer.store().updateApp = ConfigsData.UPDATE_OPTIONAL;
        try {
            Activity splash = StartApp.launch();
            // With the prompt shown, the launch stays on the splash instead of moving on.
            assertEquals(SplashScreenActivity.class, splash.getClass());
            androidx.fragment.app.DialogFragment prompt = (androidx.fragment.app.DialogFragment)
                    ((SplashScreenActivity) splash).getSupportFragmentManager().findFragmentByTag("UpdateAppDialog");
            // The Update button is found by its text inside the dialog's own window, which is
            // separate from the splash's view tree.
            StartApp.tap(StartApp.withText(prompt.getDialog().getWindow().getDecorView(), splash.getString(R.string.new_version_positive_button)));
            // The update opens through an ACTION_VIEW intent started from the application.
            assertEquals(Intent.ACTION_VIEW, shadowOf(splash.getApplication()).getNextStartedActivity().getAction());
        } finally {
            LiveServer.store().updateApp = ConfigsData.UPDATE_NONE;
        }
    }

    /** The drawer's log-out row ends the session and goes back to the splash. */
    @Test
    public void logoutFromDrawer() throws Exception {
        StartApp.signIn("fb-logout-test");
        UserManager.setIsNewUser(false);
        // The token is read before logout because logging out clears the session it comes from.
        String token = UserManager.getCurrentUser().getAccessToken();
        MainActivity main = drawerOpen();
        StartApp.tap(main.findViewById(R.id.view_logout));
        StartApp.waitUntil("logout", () -> !UserManager.isUserLoggedIn());
        // Logout must also remove the token's session from the server store, not only clear it in
        // the app.
        assertFalse("the server session ends too", LiveServer.store().sessions.containsKey(token));
        assertEquals(SplashScreenActivity.class.getName(), StartApp.nextStarted());
    }

    /** An alive:// video link opened on the hub goes straight to the video player. */
    @Test
    public void videoDeepLinkOpensPlayer() throws Exception {
        StartApp.signIn("fb-link-test");
        UserManager.setIsNewUser(false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alive://video")).putExtra("videoId", "7001");
        // The hub is built straight from the link, without going through the splash.
        Robolectric.buildActivity(MainActivity.class, link).setup();
        assertEquals(VideoPlayerActivity.class.getName(), StartApp.nextStarted());
    }

    private static MainActivity drawerOpen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Removes the news banner before opening the drawer.
        StartApp.newsBannerGone(main);
        ((DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0))
                .openDrawer(GravityCompat.START, false);
        StartApp.settle(400);
        return main;
    }

    /** A Google user's hub opens (one Google client), and the drawer's terms row opens the policy. */
    @Test
    public void googleUserHubOpensAndDrawerOpensTerms() throws Exception {
        StartApp.signIn("fb-google-test");
        UserManager.setIsNewUser(false);
        // Starts the signed-in user again with the value 2. The test javadoc treats this as making
        // it a Google user.
        UserManager.initUser(UserManager.getCurrentUser(), 2);
        MainActivity main = drawerOpen();
        StartApp.tap(main.findViewById(R.id.view_term_of_use));
        assertEquals(PolicyActivity.class.getName(), StartApp.nextStarted());
    }

    /** The Profile tab's sign-in starts Facebook's screen, and a Google result reaches the login page. */
    @Test
    public void profileTabSignInStartsAndHearsBack() throws Exception {
        StartApp.host();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.tap(main.findViewById(R.id.btn_tab_profile));
        // Takes the fragment at index 3 of the manager's list as the Profile page, so this depends
        // on the order the tabs' fragments are added.
        android.view.View page = main.getSupportFragmentManager().getFragments().get(3).getView();
        StartApp.tap(page.findViewById(R.id.login_profile_login_facebook));
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        StartApp.tap(page.findViewById(R.id.login_profile_login_google));
        Intent google = shadowOf(main).getNextStartedActivityForResult().intent;
        // A cancelled Google result with no data must reach the page and show the cancel toast.
        shadowOf(main).receiveResult(google, Activity.RESULT_CANCELED, null);
        assertEquals(main.getString(R.string.cancel_sign_in_gg), ShadowToast.getTextOfLatestToast());
    }

    /** A guarded tap while signed out opens the sign-in dialog, whose Facebook button starts Facebook's sign-in. */
    @Test
    public void guardedTapOpensLoginDialog() throws Exception {
        StartApp.signIn("fb-dialog-test");
        // The server account from signIn stays, but the app is signed out, so the next tap is
        // guarded.
        UserManager.clearSession();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.settle(600);
        StartApp.tap(main.findViewById(R.id.reminder_icon));
        // The sign-in dialog is an activity. It is built from the very intent the tap started.
        Intent shown = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(LoginDialog.class.getName(), shown.getComponent().getClassName());
        LoginDialog dialog = Robolectric.buildActivity(LoginDialog.class, shown).setup().get();
        StartApp.tap(dialog.findViewById(R.id.login_dialog_facebook));
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(dialog).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
