package vn.soltavel.app.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.function.BooleanSupplier;

import com.facebook.internal.FacebookInitProvider;

import org.robolectric.Robolectric;

import standin.LiveServer;
import standin.Store;
import vn.soltavel.app.Environment;
import vn.soltavel.app.R;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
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

    /** Call from @BeforeClass, before the app reads its server URLs. */
    static void startServer() {
        LiveServer.start();
    }

    /** Signs the given stand-in user in the way a login leaves the app (token, id, client config). */
    static Store.User signIn(int userId) {
        assertTrue("the app must talk to the stand-in",
                Environment.current().getServerUrl().startsWith(LiveServer.baseUrl()));
        User user = new User();
        user.setAccessToken(LiveServer.signIn(userId));
        user.getProfile().setUserId(userId);
        UserManager.initUser(user, 1);
        startFacebookSdk();
        loadConfigs();
        enableClicks();
        return LiveServer.store().users.get(userId);
    }

    /** What Android does at app start: the Facebook SDK's own provider from the manifest starts it. */
    static void startFacebookSdk() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "vn.soltavel.app.FacebookInitProvider");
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

    /** Taps a view the way a user does, one tap per turn of the main loop. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fetches the client configuration the way the splash screen does and keeps it. */
    static void loadConfigs() {
        ApplicationConfigs.setConfigs(ServiceProvider.getConfigService().getClientConfig(
                UserManager.getCurrentUser().getAccessToken(), "2.6.1", "android", "test")
                .toBlocking().first().getData());
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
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

    /** Taps a view of the profile tab and returns the screen it started. */
    static <T extends Activity> T tapAndFollow(ProfileFragment tab, int viewId, Class<T> screen) {
        View target = tab.requireView().findViewById(viewId);
        assertNotNull(target);
        tap(target);
        return follow(tab.requireActivity(), screen);
    }

    /** Launches the activity that `from` started last, which must be of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }
}
