package vn.soltavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.soltavel.app.data.model.Profile;

/**
 * The signed-in user is kept in preferences: a new start (init) reads it back, and logout
 * (clearSession) removes it and the values kept for it, but not the device settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserManagerTest {

    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        UserManager.init(context);
    }

    private static User signedInUser() {
        User user = new User();
        user.setAccessToken("token-42");
        user.getProfile().setUserId(42);
        user.setDisplayName("Tester");
        return user;
    }

    @Test
    public void signedInUserSurvivesRestart() {
        assertFalse(UserManager.isUserLoggedIn());
        User user = signedInUser();
        UserManager.initUser(user, 2);
        UserManager.saveDiamond(15);

        UserManager.init(context);

        User restored = UserManager.getCurrentUser();
        assertNotSame(user, restored);
        assertTrue(UserManager.isUserLoggedIn());
        assertEquals(42, restored.getUserId());
        assertEquals("token-42", restored.getAccessToken());
        assertEquals("Tester", restored.getDisplayName());
        assertEquals(2, UserManager.getLoginMethod());
        assertEquals(15, UserManager.getDiamond());
    }

    @Test
    public void logoutClearsSessionButKeepsDeviceSettings() {
        UserManager.initUser(signedInUser(), 1);
        UserManager.saveCandy(7L);
        UserManager.markAcceptedPolicy();

        UserManager.clearSession();
        UserManager.init(context);

        assertFalse(UserManager.isUserLoggedIn());
        assertNull(UserManager.getCurrentUser().getAccessToken());
        assertEquals(0, UserManager.getLoginMethod());
        assertEquals(0L, UserManager.getCandy());
        assertTrue(UserManager.hasAcceptPolicy());
    }

    /** W4, M10: the profile the server sent gives the balance and VIP level; a new balance reaches the profile. */
    @Test
    public void serverProfileGivesBalanceAndVip() {
        UserManager.initUser(signedInUser(), 1);
        User fetched = signedInUser();
        fetched.setProfile(new com.google.gson.Gson().fromJson("{\"userId\":42,\"diamond\":100,\"vip\":{\"name\":\"VIP Gold\","
                + "\"priority\":2,\"expireDate\":" + (System.currentTimeMillis() + 60_000L) + "}}", Profile.class));
        UserManager.setCurrentUser(fetched);
        assertEquals(100, UserManager.getDiamond());
        assertTrue(UserManager.isVip());

        UserManager.saveDiamond(99);
        assertEquals(99, UserManager.getCurrentUser().getDiamond());
    }
}
