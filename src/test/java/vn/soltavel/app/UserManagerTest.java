/*
 * Checks that a signed-in user outlives a restart of UserManager. Each test first initialises
 * UserManager with the Robolectric application. The test then signs a user in with login method 2,
 * stores a diamond count of 15 and calls init again to stand for a new start. Finally it expects
 * every field to come back on a different User object.
 */
package vn.soltavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The signed-in user is kept in preferences: a new start (init) reads it back (a returning
 * user; the job tests run in one process and never restart it).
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
        // Robolectric gives each test a new application with empty preferences, so no user is
        // signed in yet.
        assertFalse(UserManager.isUserLoggedIn());
        User user = signedInUser();
        UserManager.initUser(user, 2);
        UserManager.saveDiamond(15);

        // The second init is the restart: whatever follows must come from what was stored, not
        // from memory.
        UserManager.init(context);

        User restored = UserManager.getCurrentUser();
        // A different instance shows the user was rebuilt from storage rather than kept as the
        // object passed to initUser.
        assertNotSame(user, restored);
        assertTrue(UserManager.isUserLoggedIn());
        assertEquals(42, restored.getUserId());
        assertEquals("token-42", restored.getAccessToken());
        assertEquals("Tester", restored.getDisplayName());
        assertEquals(2, UserManager.getLoginMethod());
        assertEquals(15, UserManager.getDiamond());
    }
}
