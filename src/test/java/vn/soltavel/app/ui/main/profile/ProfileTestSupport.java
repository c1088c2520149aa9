package vn.soltavel.app.ui.main.profile;

import static org.junit.Assert.assertTrue;
import static vn.soltavel.app.StartApp.tap;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.Environment;
import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.ui.main.MainActivity;

/** Shared steps of the profile job tests: a signed-in user on the stand-in, and the way in. */
final class ProfileTestSupport {

    static final int ALICE = 1001;
    static final int BOB = 1002;

    private ProfileTestSupport() {
    }

    /** A new account on the stand-in (100 diamonds, nothing done yet), signed in. */
    static Store.User signInNewUser() {
        Store.User fresh = LiveServer.store().login("profile-test", "t" + System.nanoTime());
        return signIn(fresh.id);
    }

    /** Signs the given stand-in user in through the app's login, with a Facebook token of that user. */
    static Store.User signIn(int userId) {
        assertTrue("the app must talk to the stand-in",
                Environment.current().getServerUrl().startsWith(LiveServer.baseUrl()));
        synchronized (LiveServer.store()) {
            LiveServer.store().socialAccounts.put("facebook:profile-test-" + userId, userId);
        }
        Store.User me = StartApp.signIn("profile-test-" + userId);
        enableClicks();
        return me;
    }

    /**
     * ButterKnife lets one click through per main-loop turn and re-enables clicks from a posted
     * task; a test that ends before that task runs would leave clicks off for the next test.
     */
    static void enableClicks() {
        try {
            java.lang.reflect.Field enabled =
                    butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app's hub and switches to the Profile tab, as a user does. */
    static ProfileFragment openProfileTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.btn_tab_profile));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) {
                return (ProfileFragment) f;
            }
        }
        throw new AssertionError("no profile tab");
    }

    /** Scrolls to a control of the profile tab, touches it and opens the screen it starts. */
    static <T extends Activity> T tapAndFollow(ProfileFragment tab, int viewId, Class<T> screen) throws Exception {
        StartApp.scrollAndTap(tab.requireView().findViewById(viewId));
        return StartApp.openStarted(screen);
    }
}
