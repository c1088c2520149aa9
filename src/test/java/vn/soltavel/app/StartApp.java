package vn.soltavel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rx.schedulers.Schedulers;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.ui.login.LoginPresenter;
import vn.soltavel.app.ui.login.LoginView;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.splash.SplashScreenActivity;
import vn.soltavel.app.utils.PlayStreamHelper;

/**
 * The start command: launches the app as Android does, against the server stand-in, and reports
 * the screen it settles on (activity, visible fragments, visible texts), written to a PNG.
 * Run: mvn -B -q -pl app test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * Options (system properties): start.user=new|signed-in (default new), start.png=PATH
 * (default target/start.png). A signed-in start logs in first through the app's own LoginPresenter
 * with a token the stand-in accepts as a Facebook token; no real sign-in service is involved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    private static Application hosted;

    @BeforeClass
    public static void startServer() {
        LiveServer.start();
    }

    @Test
    public void start() throws Exception {
        boolean signedIn = "signed-in".equals(System.getProperty("start.user", "new"));
        if (signedIn) {
            // A returning user: the stand-in treats the first login of a token as a sign-up.
            signIn("start-user-token");
            signIn("start-user-token");
        }
        Activity screen = launch();
        report(screen, System.out);
        File png = new File(System.getProperty("start.png", "target/start.png"));
        writePng(screen, png);
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /**
     * What Android gives every app process before the app runs and Robolectric does not: a device id
     * (Settings.Secure.ANDROID_ID) and the manifest's content providers (e.g. the Facebook SDK's
     * FacebookInitProvider), created once per application; and, as in a new process, no comm-server
     * socket left open by an earlier test's user.
     */
    public static void host() {
        Application app = RuntimeEnvironment.getApplication();
        if (hosted == app) {
            return;
        }
        hosted = app;
        WebSocketManager.getInstance().disconnect("new process");
        if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        }
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo provider : providers) {
                    Robolectric.setupContentProvider(
                            Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs in through the app's login call and waits for its configs, as LoginActivity does;
     * returns the stand-in's record of the user now signed in.
     */
    public static Store.User signIn(String facebookToken) {
        host();
        final boolean[] done = new boolean[1];
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(new LoginView() {
            @Override public void hideLoginProgress() { }
            @Override public void showLoginError(String error) { done[0] = true; }
            @Override public void showLoginProgress() { }
            @Override public void showNoNetworkConnection() { }
            @Override public void onLoadConfigsError(String message) { done[0] = true; }
            @Override public void onLoadConfigSuccess(ConfigsData configsData) { done[0] = true; }
        });
        presenter.login(facebookToken, 1);
        for (int i = 0; i < 200 && !done[0]; i++) {
            settle(50);
        }
        presenter.detachView();
        return LiveServer.store().users.get(UserManager.getCurrentUser().getUserId());
    }

    /**
     * Starts the launcher activity and follows every activity it starts until no new one is
     * started; returns the last one.
     */
    public static Activity launch() throws Exception {
        host();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity current = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        int quiet = 0;
        while (quiet < 8) {
            settle(300);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current.getApplication()).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                quiet++;
                continue;
            }
            quiet = 0;
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
        }
        return current;
    }

    /** Runs the main looper for the given time while background work (network, database) lands. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            LockSupport.parkNanos(50_000_000L);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main loop until the condition holds (network replies land on other threads), 10 s at most. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            settle(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Waits until a new user's first news has come and its in-app banner, shown over the top of
     * the screen for a moment, has hidden itself, as a user waits before touching what it covers.
     */
    public static void newsBannerGone(Activity activity) {
        waitUntil("the first news", () -> RoomDatabaseManager.getInstance().asyncGetHomeConversations()
                .subscribeOn(Schedulers.io()).toBlocking().first().stream().anyMatch(c -> c.getContactId() == Store.OFFICIAL));
        settle(300);
        ViewGroup content = activity.findViewById(android.R.id.content);
        waitUntil("the banner gone", () -> content.getChildCount() == 1);
    }

    /**
     * Taps a view as a finger does: a touch down and up at the view's on-screen centre, sent to its
     * window, so that a view with no size, off the screen or under another view does not get it.
     */
    public static void tap(View view) {
        settle(0);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        Rect visible = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(visible) || !visible.contains((int) x, (int) y)
                || x >= root.getWidth() || y >= root.getHeight() || x < 0 || y < 0) {
            throw new AssertionError("a finger can't reach " + view + " (" + view.getWidth() + "x"
                    + view.getHeight() + " at " + at[0] + "," + at[1] + ", shown " + view.isShown() + ")");
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        settle(100);
    }

    public static void report(Activity activity, java.io.PrintStream out) {
        out.println("Screen: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (String fragment : visibleFragments(((FragmentActivity) activity).getSupportFragmentManager())) {
                out.println("Fragment: " + fragment);
            }
        }
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            out.println("Text: " + text);
        }
    }

    public static List<String> visibleFragments(FragmentManager manager) {
        List<String> names = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible() && fragment.isResumed() && fragment.getUserVisibleHint()) {
                names.add(fragment.getClass().getName());
                names.addAll(visibleFragments(fragment.getChildFragmentManager()));
            }
        }
        return names;
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView shown : views(view, TextView.class, true)) {
            CharSequence text = shown.getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        return texts;
    }

    /** The views of that type in the tree under view (itself included), in drawing order; only visible ones if asked. */
    public static <T extends View> List<T> views(View view, Class<T> type, boolean visibleOnly) {
        List<T> found = new ArrayList<>();
        if (visibleOnly && view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type, visibleOnly));
            }
        }
        return found;
    }

    /** The first text view on the screen under root whose text is text, or null (a view clipped out by a parent is not on it). */
    public static View withText(View root, String text) {
        for (TextView view : views(root, TextView.class, true)) {
            if (view.isShown() && text.contentEquals(view.getText()) && onScreen(view)) {
                return view;
            }
        }
        return null;
    }

    /** Whether part of the view is on the screen, not clipped out by a parent (a pager keeps its other pages beside it). */
    public static boolean onScreen(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    /** Class name of the activity last started and not yet looked at, or null. */
    public static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Creates and shows the activity last started, as Android does, and lets it load. */
    public static Activity openStarted() throws Exception {
        settle(300);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(900);
        return shown;
    }

    /** Like openStarted(), for an activity that must be of the given class. */
    public static <T extends Activity> T openStarted(Class<T> screen) throws Exception {
        settle(300);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getName() + " to start, got " + intent);
        }
        T shown = Robolectric.buildActivity(screen, intent).setup().get();
        settle(900);
        return shown;
    }

    /** Scrolls the view onto the screen as a finger does, taps it, and lets the frame that follows draw. */
    public static void scrollAndTap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        tap(view);
        drawFrame(view);
    }

    /** Opens Alice's room (1001) as a user does: the hub, then her tile on Home. */
    public static PlayStreamActivity openRoomFromHome() throws Exception {
        UserManager.setIsNewUser(false);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        scrollAndTap(main.findViewById(R.id.home_feed_layout)); // below the showtime entry
        return openStarted(PlayStreamActivity.class);
    }

    /** Opens a stream's room as a link to it does (PlayStreamHelper.playFromDeepLink). */
    public static PlayStreamActivity openRoom(int streamId) throws Exception {
        Activity link = Robolectric.buildActivity(Activity.class).setup().get();
        PlayStreamHelper.playFromDeepLink(link, streamId, 1);
        return openStarted(PlayStreamActivity.class);
    }

    /** Draws one frame of the view's window, as the screen does after each change (a pager's scroll moves on draw). */
    public static void drawFrame(View view) {
        settle(600);
        View root = view.getRootView();
        layOut(root);
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Measures and lays out the view at the full screen size, as a window that fills the screen does. */
    public static void layOut(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public static void writePng(Activity activity, File file) throws Exception {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        View decor = activity.getWindow().getDecorView();
        layOut(decor);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
