/*
 * Robolectric tests of the settings rows in MainActivity's drawer and of the profile tools:
 * language, notification muting, the policy page, the about screen and the QR scanner. Most tests
 * sign ALICE in and open the drawer through settings(). The two policy tests instead sign out
 * through tapPolicyLink and use the link on the login form. The scanner test feeds decoded codes
 * into the BarcodeView through scan(), which reads its private fields with read(), and checks the
 * replies to a code the Store does not hold and to one it does.
 */
package vn.soltavel.app.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.soltavel.app.StartApp.tap;
import static vn.soltavel.app.StartApp.waitUntil;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.ALICE;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.openProfileTab;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.signIn;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.tapAndFollow;

import android.Manifest;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.profile.qrscanner.QRScannerActivity;
import vn.soltavel.app.ui.main.profile.setting.languages.LanguageSettingActivity;
import vn.soltavel.app.ui.main.profile.setting.notifications.NotificationActivity;
import vn.soltavel.app.ui.main.profile.setting.policy.PolicyActivity;

/** Settings from the drawer and the profile tools: language, notifications, policy, about, the QR scanner. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndToolsJobsTest {

    /**
     * Runs once before the first test of the class; all tests share this server and its Store.
     */
    @BeforeClass
    public static void server() {
        StartApp.startServer();
    }

    /**
     * Robolectric's setup() takes the activity through create, start, postCreate, resume and
     * visible, so its views are ready to tap.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The hub with its settings drawer pulled open, as a swipe from the start edge does. */
    private static MainActivity settings() {
        // The drawer is taken as the first child of the content view, and openDrawer(START, false)
        // opens it with no animation; the settle afterwards lets pending main-thread work run
        // before rows are tapped.
        MainActivity main = main();
        ((DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).openDrawer(Gravity.START, false);
        StartApp.settle(100);
        return main;
    }

    @Test
    public void switchingLanguageChangesTheAppTexts() throws Exception {
        signIn(ALICE);
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = settings();
        tap(main.findViewById(R.id.view_setting_languages));
        LanguageSettingActivity languages = StartApp.openStarted(LanguageSettingActivity.class);
        // Read before the switch, while the app is still in English, to compare with the text
        // after it.
        String english = app.getString(R.string.dialog_positive_button);
        // English is chosen first and Vietnamese last, so the language in force afterwards must be
        // Vietnamese whatever it was before.
        tap(languages.findViewById(R.id.view_english_language));
        tap(languages.findViewById(R.id.view_vn_language));
        // Choosing the language must restart MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(languages).getNextStartedActivity().getComponent().getClassName());
        // The application's own configuration must now carry "vi", and the same string resource
        // must resolve to a different text.
        assertEquals("vi", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertNotEquals(english, app.getString(R.string.dialog_positive_button));
    }

    @Test
    public void mutingAStreamerIsSavedOnTheServer() throws Exception {
        Store.User me = signIn(ALICE);
        MainActivity main = settings();
        tap(main.findViewById(R.id.view_setting_notifications));
        NotificationActivity settings = StartApp.openStarted(NotificationActivity.class);
        RecyclerView list = settings.findViewById(R.id.list_following);
        // The adapter is null until the list is set up; at least one followed streamer must be
        // listed.
        waitUntil("followed streamers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Lets the list lay out its rows; findViewHolderForAdapterPosition(0) returns null for a
        // row that is not yet bound.
        StartApp.settle(100);
        // The state is read before the tap, so the test passes whether BOB starts muted or not;
        // the first row is taken to be BOB.
        boolean wasMuted = me.mutedNotifications.contains(ProfileTestSupport.BOB);
        View toggle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swcNotifyUser);
        tap(toggle);
        // The tap must flip BOB's membership in the Store's muted set in either direction.
        waitUntil("mute switched", () -> me.mutedNotifications.contains(ProfileTestSupport.BOB) != wasMuted);
    }

    @Test
    public void policyLinkOpensThePolicyPage() throws Exception {
        tapPolicyLink();
        PolicyActivity page = StartApp.openStarted(PolicyActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        // The WebView must have loaded exactly the URL the screen was started with.
        assertEquals(page.getIntent().getStringExtra("key_url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void closingThePolicyPageDestroysItsWebView() throws Exception {
        tapPolicyLink();
        StartApp.settle(300);
        // Builds the PolicyActivity from the intent the link started, under a controller, so the
        // test can take it to destroy.
        ActivityController<PolicyActivity> page = Robolectric.buildActivity(PolicyActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        WebView web = page.get().findViewById(R.id.web_view);
        tap(page.get().findViewById(R.id.back));
        // The lifecycle is stepped as Android does, pause then stop then destroy; the WebView's
        // destroy must have been called by the end.
        page.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    /** Signed out, the profile tab shows the login form; its policy link is tapped. */
    private static void tapPolicyLink() throws Exception {
        // With the session cleared, the Profile tab shows LoginProfileFragment. No signIn runs
        // here, so enableClicks is called directly to turn taps back on.
        UserManager.clearSession();
        ProfileTestSupport.enableClicks();
        StartApp.host();
        MainActivity main = main();
        tap(main.findViewById(R.id.btn_tab_profile));
        // Running the main looper lets the tab's fragment transaction finish before the fragments
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        LoginProfileFragment login = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginProfileFragment) {
                login = (LoginProfileFragment) f;
            }
        }
        TextView policy = login.requireView().findViewById(R.id.login_profile_policy);
        Spanned text = (Spanned) policy.getText();
        // A tap on the link is replaced by calling onClick of the first ClickableSpan in the text.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(policy);
    }

    @Test
    public void aboutRowOpensTheAboutScreen() throws Exception {
        signIn(ALICE);
        tap(settings().findViewById(R.id.view_view_abouts));
        android.app.Activity about = StartApp.openStarted(vn.soltavel.app.ui.main.profile.setting.abouts.AboutsActivity.class);
        // The title is compared with the English text "About".
        assertEquals("About", ((TextView) about.findViewById(R.id.title)).getText().toString());
        tap(about.findViewById(R.id.back));
        // The back control must finish the screen.
        org.junit.Assert.assertTrue(about.isFinishing());
    }

    @Test
    public void scannedCodeSignsInTheOtherDevice() throws Exception {
        signIn(ALICE);
        // Camera permission is granted before the scanner opens, so it can start decoding.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRScannerActivity scanner = tapAndFollow(openProfileTab(), R.id.vg_qr_scanner, QRScannerActivity.class);
        BarcodeView camera = scanner.findViewById(R.id.zbarcode_scanner_barcode_view);
        // Only this code is added to the Store; the first code scanned below is absent from it and
        // must be refused with a dialog.
        LiveServer.store().qrCodes.add("pc-login-7f3a");
        scan(camera, "pc-login-0000");
        waitUntil("a code no client was issued is refused", () -> ShadowDialog.getLatestDialog() != null && StartApp.visibleTexts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This code is not valid or has expired"));
        // The refusal dialog is dismissed before the second scan.
        ShadowDialog.getLatestDialog().dismiss();
        scan(camera, "pc-login-7f3a");
        TextView result = scanner.findViewById(R.id.text_scan_result);
        // contentEquals compares the String with the CharSequence the TextView holds, whatever its
        // type.
        waitUntil("server answer", () -> "Signed in on the other device".contentEquals(result.getText()));
    }

    /**
     * Waits until BarcodeView's callback field is set, which means decoding was asked for. It then
     * posts a decode-succeeded message that carries a QR_CODE result with the given text to the
     * view's result handler.
     */
    private static void scan(BarcodeView camera, String code) {
        waitUntil("decoding", () -> read(camera, "callback") != null);
        BarcodeResult scan = new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null);
        ((Handler) read(camera, "resultHandler"))
                .obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, scan).sendToTarget();
    }

    /**
     * Reads a field declared on BarcodeView itself by reflection. Any lookup or access failure
     * becomes an AssertionError, so the test fails and keeps the cause.
     */
    private static Object read(Object target, String name) {
        try {
            Field f = BarcodeView.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
