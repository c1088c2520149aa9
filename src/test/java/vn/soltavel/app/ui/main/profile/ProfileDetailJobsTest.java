/*
 * Exercises a user's profile page and the screens started from it, under Robolectric against a
 * server shared by the class. Most tests sign in through ProfileTestSupport.signIn, reach another
 * user's page with openFirstFan, tap a control, and poll with waitUntil until the page's text or
 * the store's records change. Screens started by a tap are run with StartApp.openStarted; when a
 * test needs the activity controller or a result intent, it builds the screen itself from the
 * captured intent with Robolectric.buildActivity. Store data carries over between tests, so tests
 * that depend on the seed data call LiveServer.reset first, and others edit users directly.
 */
package vn.soltavel.app.ui.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.soltavel.app.StartApp.tap;
import static vn.soltavel.app.StartApp.waitUntil;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.ALICE;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.openProfileTab;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.signIn;
import static vn.soltavel.app.ui.main.profile.ProfileTestSupport.tapAndFollow;

import android.app.Activity;

import com.facebook.AccessToken;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.profile.editprofile.EditProfileActivity;
import vn.soltavel.app.ui.main.profile.editprofile.ImageCropperActivity;
import vn.soltavel.app.ui.main.profile.fans.FanActivity;
import vn.soltavel.app.ui.main.profile.friends.FacebookFriendsActivity;
import vn.soltavel.app.ui.main.profile.profiledetail2.ProfileDetailActivity;
import vn.soltavel.app.ui.main.profile.profiledetail2.medal.MedalActivity;
import vn.soltavel.app.ui.main.profile.profiledetail2.report.ReportActivity;
import vn.soltavel.app.ui.main.search.SearchActivity;

/** A user's profile page and what starts from it: follow, friendship, report, medals, profile editing, Facebook friends. */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailJobsTest {

    /**
     * Static, so the server starts once before any test and all tests share its store.
     */
    @BeforeClass
    public static void server() {
        StartApp.startServer();
    }

    /** Profile tab, fans list, first fan's row: the fan's own profile page. */
    private static ProfileDetailActivity openFirstFan() throws Exception {
        // The fans list opens from the profile tab's followers tile; which fan comes first follows
        // the server's order, and the tests expect user 1004 there for ALICE.
        FanActivity fans = tapAndFollow(openProfileTab(), R.id.vg_followers, FanActivity.class);
        RecyclerView list = fans.findViewById(R.id.list_fan);
        waitUntil("fans", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Taps the holder at adapter position 0 once the adapter reports at least one fan.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        return StartApp.openStarted(ProfileDetailActivity.class);
    }

    @Test
    public void myOwnPageFromTheHomeBannerShowsMe() throws Exception { // the stand-in's banner is Alice's
        signIn(ALICE);
        // Built after sign-in so the hub starts with ALICE's session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View[] banner = new View[1];
        // The search runs inside the poll and stores its hit in a one-element array, because a
        // lambda cannot assign a local variable.
        StartApp.waitUntil("home banner", () -> (banner[0] = bannerPage(main.getWindow().getDecorView())) != null);
        StartApp.tap(banner[0]);
        ProfileDetailActivity page = StartApp.openStarted(ProfileDetailActivity.class);
        TextView name = page.findViewById(R.id.displayNameTxt);
        StartApp.waitUntil("my profile", () -> "Alice Live".contentEquals(name.getText()));
        // No follow or friend button on my own page, and no empty bar where they would be.
        for (int id : new int[] {R.id.followBtnBackground, R.id.friendBtnBackground, R.id.followBtn, R.id.unFollowBtn, R.id.addFriendBtn, R.id.unFriendBtn}) {
            View bar = page.findViewById(id);
            // A control passes when it is hidden, or when it is shown with no background.
            assertTrue(!bar.isShown() || bar.getBackground() == null);
        }
        tapAndFollow(openProfileTab(), R.id.img_avatar, ProfileDetailActivity.class); // and from the Profile tab's avatar
    }

    private static View bannerPage(View view) {
        // Takes an ImageView that is a direct child of a ViewPager and has already been laid out;
        // a width of 0 skips pages not yet measured.
        if (view instanceof ImageView && view.getParent() instanceof ViewPager && view.getWidth() > 0) {
            return view;
        }
        // Depth-first over the children; the instanceof test in the loop condition makes a plain
        // View end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = bannerPage(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first profile page opens on another user with its header filled. */
    @Test
    public void firstProfilePageShowsTheUserInItsHeader() throws Exception {
        signIn(ALICE);
        // Builds the first profile screen, from the profile package, straight from its intent for
        // user 1002 instead of through taps.
        vn.soltavel.app.ui.main.profile.ProfileDetailActivity page = Robolectric.buildActivity(vn.soltavel.app.ui.main.profile.ProfileDetailActivity.class,
                vn.soltavel.app.ui.main.profile.ProfileDetailActivity.intentFor(RuntimeEnvironment.getApplication(), 1002)).setup().get();
        TextView name = page.findViewById(R.id.view_header).findViewById(R.id.text_display_name);
        waitUntil("Bob's name", () -> "Bob Gamer".contentEquals(name.getText()));
    }

    @Test
    public void followAndFriendRequestReachTheServer() throws Exception {
        Store.User me = signIn(ALICE);
        ProfileDetailActivity page = openFirstFan();
        TextView name = page.findViewById(R.id.displayNameTxt);
        waitUntil("profile", () -> "Dung Viewer".contentEquals(name.getText()));
        tap(page.findViewById(R.id.followBtnBackground));
        // Follow is checked in ALICE's following list in the store, not on the button.
        waitUntil("followed", () -> me.following.contains(1004));
        tap(page.findViewById(R.id.friendBtnBackground));
        waitUntil("friend request", () -> LiveServer.store().users.get(1004).friendRequests.contains(ALICE));
        // Opens the fan's page again, so the label comes from what the server returns and not from
        // the button's state after the tap.
        TextView sent = openFirstFan().findViewById(R.id.addFriendBtn);
        waitUntil("my request shows as sent", () -> "Request sent".contentEquals(sent.getText()));
    }

    @Test
    public void aRequestFromTheUserCanBeAnswered() throws Exception { // the other direction
        // Reset so that no friendship or request left by an earlier test decides the button's
        // label.
        LiveServer.reset();
        // The request from user 1004 is put on ALICE's record before the page loads, so the page
        // must offer an answer to it.
        signIn(ALICE).friendRequests.add(1004);
        TextView button = openFirstFan().findViewById(R.id.addFriendBtn);
        waitUntil("Dung's request can be answered", () -> "Respond".contentEquals(button.getText()));
    }

    @Test
    public void reportingAUserEndsOnTheThankYouView() throws Exception {
        signIn(ALICE);
        ProfileDetailActivity page = openFirstFan();
        tap(page.findViewById(R.id.icSetting));
        // The menu is a dialog fragment found by tag; the poll waits for the tag, and the next
        // line fetches it once it exists.
        waitUntil("menu", () -> page.getSupportFragmentManager().findFragmentByTag("ProfileDetailMenuSettings") != null);
        DialogFragment menu = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("ProfileDetailMenuSettings");
        tap(menu.getDialog().findViewById(R.id.tv_report));
        ReportActivity report = StartApp.openStarted(ReportActivity.class);
        RadioGroup reasons = report.findViewById(R.id.radio_group);
        ((RadioButton) reasons.getChildAt(0)).setChecked(true);
        tap(report.findViewById(R.id.report_btn));
        // Checked right after the tap, with no wait, so the thank-you view must show at once.
        assertEquals(View.VISIBLE, report.findViewById(R.id.report_succeed_layout).getVisibility());
    }

    @Test
    public void medalsPageLoadsTheUser() throws Exception { // each user's own badges, achieved by how many; a tap on worn badges opens them too
        LiveServer.reset(); // the seed: the Star Badge is Alice's alone
        signIn(ALICE);
        // With ALICE signed in, her first fan's page has no worn badge and no medals, so only the
        // count comes back.
        assertEquals("0 medals", medalsOfFirstFan("Dung Viewer", false));
        signIn(1002);
        // ALICE is set to wear badge 21, so when 1002 signs in and its first fan's page is opened,
        // the badge list has one item and the tap goes to it.
        LiveServer.store().users.get(ALICE).equipped.put("badge", new ArrayList<>(List.of(21)));
        assertEquals("1 medals, Achieved: 1", medalsOfFirstFan("Alice Live", true));
        // Giving 1004 the same badge raises the badge's Achieved count from 1 to 2, and gives 1004
        // one medal of its own.
        LiveServer.store().users.get(1004).owned.put("badge", new HashSet<>(List.of(21)));
        signIn(ALICE);
        assertEquals("1 medals, Achieved: 2", medalsOfFirstFan("Dung Viewer", false));
    }

    @Test
    public void medalsPageClosesOnBackAfterTurningTheScreen() throws Exception { // the list is shown once, turned or not
        signIn(ALICE);
        ProfileDetailActivity page = openFirstFan();
        TextView name = page.findViewById(R.id.displayNameTxt);
        waitUntil("profile", () -> "Dung Viewer".contentEquals(name.getText()));
        // Taps the badges row; the started intent is then taken from the application instead of
        // being run with openStarted, so the test holds the controller.
        tap(page.findViewById(R.id.badgesBackground));
        StartApp.settle(300);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MedalActivity> medals = Robolectric.buildActivity(MedalActivity.class, intent).setup();
        // recreate() tears down the activity and builds it again, as a screen turn does; back must
        // still finish it.
        medals.recreate();
        medals.get().onBackPressed();
        assertTrue(medals.get().isFinishing());
    }

    /** The medal count on the medal page of the signed-in user's first fan, reached from the fan's page by a tap on the Badges row
     * (on its worn badge if asked), and its first medal's "Achieved". */
    private static String medalsOfFirstFan(String fan, boolean onBadge) throws Exception {
        ProfileDetailActivity page = openFirstFan();
        TextView name = page.findViewById(R.id.displayNameTxt);
        waitUntil("profile", () -> fan.contentEquals(name.getText()));
        RecyclerView badges = page.findViewById(R.id.badgesList);
        // Waits for exactly one worn badge when onBadge is set and none otherwise, so a stale
        // count fails the wait.
        waitUntil("the worn badge", () -> badges.getChildCount() == (onBadge ? 1 : 0));
        tap(onBadge ? badges.getChildAt(0) : page.findViewById(R.id.badgesBackground));
        MedalActivity medals = StartApp.openStarted(MedalActivity.class);
        waitUntil("medal owner", () -> {
            TextView owner = medals.findViewById(R.id.userName);
            return owner != null && fan.contentEquals(owner.getText());
        });
        StartApp.settle(500);
        // Read after the owner's name matches and a short settle, so the total belongs to that
        // user.
        String total = ((TextView) medals.findViewById(R.id.totalMedalsTxt)).getText().toString();
        RecyclerView grid = medals.findViewById(R.id.medalList);
        // With no medals, only the total is returned, for example "0 medals".
        if (grid.getChildCount() == 0) {
            return total;
        }
        tap(grid.getChildAt(0));
        StartApp.settle(500);
        // Otherwise a tap on the first medal fills its detail, giving for example "1 medals" + ",
        // " + "Achieved: 2".
        return total + ", " + ((TextView) medals.findViewById(R.id.medalAchievement)).getText();
    }

    @Test
    public void editProfilePicksCropsAndUploadsTheAvatar() throws Exception {
        Store.User me = signIn(ALICE);
        // Kept so the final wait can tell that a new avatar replaced the old one.
        String before = me.avatar;
        ProfileFragment tab = openProfileTab();
        EditProfileActivity edit = tapAndFollow(tab, R.id.view_ic_detail_profile, EditProfileActivity.class);
        tap(edit.findViewById(R.id.avatar));
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The avatar tap must start a chooser for a result; its intent is reused below as the
        // request to answer.
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());

        File picture = new File(edit.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a 64 by 64 PNG into the cache dir as the picked picture.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file's URI as the picker's result; the edit screen then starts the cropper
        // for a result.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The cropper is built from the captured crop intent, so its result intent can be read
        // once it finishes.
        ImageCropperActivity cropper = Robolectric.buildActivity(ImageCropperActivity.class, crop).setup().get();
        tap(cropper.findViewById(R.id.Button_crop));
        waitUntil("cropped file", cropper::isFinishing);
        Intent cropped = shadowOf(cropper).getResultIntent();
        // The cropper reports the cropped image as a file path in the key_path extra.
        assertTrue(new File(cropped.getStringExtra("key_path")).isFile());

        // Hands the crop result back to the edit screen, which uploads the avatar; the store's
        // avatar changing is what the test waits for.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, cropped);
        waitUntil("avatar uploaded", () -> me.avatar != null && !me.avatar.equals(before));
    }

    @Test
    public void aBioTypedOverAnEmptyOneIsSavedAsTyped() throws Exception {
        // Cleared before sign-in and before the edit screen opens, so the bio field starts empty.
        LiveServer.store().users.get(ALICE).about = "";
        Store.User me = signIn(ALICE);
        EditProfileActivity edit = tapAndFollow(openProfileTab(), R.id.view_ic_detail_profile, EditProfileActivity.class);
        tap(edit.findViewById(R.id.tv_bio));
        StartApp.settle(200);
        DialogFragment bio = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("EditProfileInfoDialog");
        android.widget.EditText input = bio.getDialog().findViewById(R.id.input);
        // Appends to the field's current text, as typing does, instead of replacing it.
        input.getText().append("Hello");
        tap(((androidx.appcompat.app.AlertDialog) bio.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitUntil("bio saved", () -> !me.about.isEmpty());
        // The saved bio must equal exactly what was typed, with nothing added to it.
        assertEquals("Hello", me.about);
    }

    @Test
    public void facebookFriendsAreListedFromTheServer() throws Exception { // the friends of the account the Facebook token is of
        // ALICE's Facebook account has two friends on the server and user 1004's has one.
        assertEquals(2, facebookFriendsOf(ALICE));
        assertEquals(1, facebookFriendsOf(1004));
    }

    private static int facebookFriendsOf(int user) throws Exception {
        signIn(user);
        // The token's user id "fb-" + user tells the server whose Facebook friends to return; the
        // other arguments are left null.
        AccessToken.setCurrentAccessToken(new AccessToken("profile-test-" + user, "app", "fb-" + user, null, null, null, null, null, null, null));
        // The search screen is built directly; its Facebook button starts the friends list.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        tap(search.findViewById(R.id.find_facebook_friend_btn));
        FacebookFriendsActivity friends = StartApp.openStarted(FacebookFriendsActivity.class);
        RecyclerView list = friends.findViewById(R.id.list_following);
        waitUntil("facebook friends", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Read only after the list is non-empty, so a user with no Facebook friends keeps the wait
        // from passing.
        return list.getAdapter().getItemCount();
    }
}
