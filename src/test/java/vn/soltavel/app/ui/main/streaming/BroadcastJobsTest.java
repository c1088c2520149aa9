/*
 * Robolectric tests of a streamer's and a viewer's live-room work, all against the server started
 * once per class. The UI tests go live through goLive, then drive PK battles and dialogs by taps
 * while LiveServer pushes chat, gifts and PK events. The presenter tests instead attach a recorder
 * view that logs each view call into a list, and await blocks until a named call appears. dialog
 * looks up dialog fragments after a settle, and pk builds PK messages from ids. Several tests end
 * by disconnecting the shared WebSocketManager so later tests do not inherit the connection.
 */
package vn.soltavel.app.ui.main.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vn.soltavel.app.ui.main.streaming.StreamingJobs.await;
import static vn.soltavel.app.ui.main.streaming.StreamingJobs.recorder;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.PKSearchProfileInfo;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.streaming.equipment.EquipmentActivity2;
import vn.soltavel.app.ui.main.streaming.equipment.EquipmentDialog;
import vn.soltavel.app.ui.main.streaming.equipment.EquipmentFragment;
import vn.soltavel.app.ui.main.streaming.equipment.UserEquipmentDialog;
import vn.soltavel.app.ui.main.streaming.pk.battle.PKBattleStarBarLayout;
import vn.soltavel.app.ui.main.streaming.pk.matching.PKMatchingDialog;
import vn.soltavel.app.ui.main.streaming.pk.matching.PKMatchingPresenter;
import vn.soltavel.app.ui.main.streaming.pk.matching.PKMatchingView;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;
import vn.soltavel.app.ui.main.streaming.push.PushStreamActivity;
import vn.soltavel.app.ui.main.streaming.push.PushStreamPresenter;
import vn.soltavel.app.ui.main.streaming.push.PushStreamView;

/**
 * A streamer's jobs: going live from the hub and ending on the summary, finding a PK partner, and
 * equipping an item from a room's bag and listing the inventory.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastJobsTest {

    /**
     * Runs once before any test; the store reads and the server pushes below all depend on it.
     */
    @BeforeClass
    public static void startServer() {
        StartApp.startServer();
    }

    @Test
    public void aStreamerGoesLiveFromTheHubMeetsAPkPartnerAndEndsOnTheSummary() throws Exception {
        // Each test signs in under its own name, so liveStreamOf finds only this test's stream.
        Store.User me = StartApp.signIn("going-live-streamer");
        PushStreamActivity screen = goLive(me, "First night live");
        Store.Stream live = LiveServer.store().liveStreamOf(me.id);
        assertEquals("First night live", live.title);
        // Right after going live, neither the permission request layout nor the PK link panel is
        // shown.
        assertFalse(screen.findViewById(R.id.permission_request_layout).isShown());
        assertFalse(screen.findViewById(R.id.pk_linking_info).isShown());

        startPkBattleWithAlice(me, screen);
        LiveServer.pushGroupChat(live.id, 1003, "go go"); // the chat's last line, below the battle panel
        View chat = screen.findViewById(R.id.view_live_chat_group_list);
        StartApp.waitUntil("Chi's line", () -> StartApp.visibleTexts(chat).stream().anyMatch(t -> t.endsWith("go go")));
        // Taps the chat row ending in the message, which opens the popup for its sender.
        StartApp.tap(StartApp.views(chat, TextView.class, true).stream().filter(t -> t.getText().toString().endsWith("go go")).findFirst().get());
        assertTrue(dialog(screen, "LivePopupUser").isAdded());

        // Closing asks for confirmation, and android.R.id.button1 is the alert's positive button.
        StartApp.tap(screen.findViewById(R.id.btn_close));
        StartApp.tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        // The activity started by the confirmation is the end-of-stream summary.
        Activity end = StartApp.openStarted();
        StartApp.waitUntil("the summary", () -> !end.findViewById(R.id.view_loading_end_stream).isShown());
        // The server must no longer list the stream as live.
        assertFalse(live.live());
        StartApp.tap(end.findViewById(R.id.btn_back_home));
        assertTrue(end.isFinishing());
        WebSocketManager.getInstance().disconnect("stream over");
    }

    @Test
    public void aPkBattlesLightMovesToWhereTheStarsSplitTheBar() throws Exception { // the light marks the split
        Store.User me = StartApp.signIn("pk-star-streamer");
        // With a null title, goLive leaves the title field untouched.
        PushStreamActivity screen = goLive(me, null);
        startPkBattleWithAlice(me, screen);

        assertTrue(LiveServer.pushGift(1003, me.id, 1)); // a rose: 1 star to 0, the split at the bar's far end
        // The first star bar inside the battle panel; its first child is the light.
        PKBattleStarBarLayout bar = StartApp.views(screen.findViewById(R.id.pk_battle_info), PKBattleStarBarLayout.class, true).get(0);
        View light = bar.getChildAt(0);
        // Ten dp in pixels; the split target lies this far in from the bar's right edge.
        float inset = bar.getResources().getDisplayMetrics().density * 10;
        // The light's centre is its left edge plus its translation plus half its width, and it
        // must land within 2 px of bar width minus inset. At density 1.0 with a 400 px bar, the
        // target is 390 px.
        StartApp.waitUntil("the light at the split", () -> Math.abs(light.getLeft() + light.getTranslationX() + light.getWidth() / 2f
                - (bar.getWidth() - inset)) < 2);
        WebSocketManager.getInstance().disconnect("battle over");
    }

    /** Invites Alice from the PK list; she accepts, and the battle set up in its settings dialog starts. */
    private static void startPkBattleWithAlice(Store.User me, PushStreamActivity screen) throws Exception {
        StartApp.tap(screen.findViewById(R.id.img_matching_pk));
        View pk = dialog(screen, PKMatchingDialog.Companion.getTAG()).requireView();
        // Waits until user 1001 appears in the list before inviting.
        StartApp.waitUntil("Alice in the PK list", () -> StartApp.withText(pk, "Alice Live") != null);
        StartApp.tap(pk.findViewById(R.id.tvInvitePk));
        // An ACCEPT from 1001 to this streamer, as if the invitee agreed.
        LiveServer.pushPk(1001, pk(ZLive.PKEventType.ACCEPT, me.id, 1001));
        StartApp.waitUntil("the PK panel", () -> screen.findViewById(R.id.pk_linking_info).isShown());
        // Opens the battle settings; their start button sends the session invite, which the pushed
        // message then accepts.
        StartApp.tap(screen.findViewById(R.id.startPKIcon));
        StartApp.tap(dialog(screen, "BattleSettingDialog").requireView().findViewById(R.id.pkBattleSettingsStartPk));
        LiveServer.pushPk(1001, ZLive.ZPKMessage.newBuilder().setType(ZLive.PKEventType.PK_ACCEPT_SESSION_INVITATION).build());
        StartApp.waitUntil("the battle panel", () -> screen.findViewById(R.id.pk_battle_info).isShown());
    }

    /** Goes live as a user does: the hub's Live button, the title (if any), Start, the terms, Start again. */
    private static PushStreamActivity goLive(Store.User me, String title) throws Exception {
        UserManager.setIsNewUser(false);
        // Camera and audio are granted so the push screen starts without a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity main = StartApp.launch();
        StartApp.newsBannerGone(main);
        StartApp.tap(main.findViewById(R.id.button_live));
        PushStreamActivity screen = (PushStreamActivity) StartApp.openStarted();
        if (title != null) {
            ((EditText) screen.findViewById(R.id.et_title_of_live)).setText(title);
        }
        // The first Start shows the terms dialog, fetched as the last fragment because no tag is
        // passed. Agreeing lets the second Start go live.
        StartApp.tap(screen.findViewById(R.id.btn_start_stream));
        StartApp.tap(dialog(screen, null).requireView().findViewById(R.id.agreeBtn));
        StartApp.tap(screen.findViewById(R.id.btn_start_stream));
        // Going live is asynchronous; the wait ends once the server lists a live stream for this
        // user.
        StartApp.waitUntil("the stream on the server", () -> LiveServer.store().liveStreamOf(me.id) != null);
        return screen;
    }

    @Test
    public void theBroadcasterListsTheRoomAdminsAndRemovesOne() throws Exception {
        Store.User me = StartApp.signIn("admin-list-streamer");
        PushStreamActivity screen = goLive(me, null);
        Store.Stream live = LiveServer.store().liveStreamOf(me.id);
        // Users 1002 and 1003 become admins directly in the store before the list is opened.
        live.admins.addAll(List.of(1002, 1003));
        // A chat line from 1004 gives a sender to tap, whose popup leads to the control dialog.
        LiveServer.pushGroupChat(live.id, 1004, "hi streamer");
        View chat = screen.findViewById(R.id.view_live_chat_group_list);
        StartApp.waitUntil("Dung's message", () -> StartApp.visibleTexts(chat).stream().anyMatch(t -> t.endsWith("hi streamer")));
        StartApp.tap(StartApp.views(chat, android.widget.TextView.class, true).stream().filter(t -> t.getText().toString().endsWith("hi streamer")).findFirst().get());
        // The popup, the control dialog and the admin list each open from the one before and are
        // found by tag.
        StartApp.tap(dialog(screen, "LivePopupUser").getDialog().findViewById(R.id.controlUserIcon));
        StartApp.tap(dialog(screen, "ControlUserDialog").getDialog().findViewById(R.id.list_admin_button));
        RecyclerView admins = dialog(screen, "AdminListDialog").getDialog().findViewById(R.id.admin_list);
        StartApp.waitUntil("Bob and Chi listed", () -> StartApp.withText(admins, "Bob Gamer") != null && StartApp.withText(admins, "Chi Singer") != null);
        StartApp.tap(admins.getChildAt(0).findViewById(R.id.remove_admin_button));
        // Removing the first listed admin leaves one of the two in the store.
        StartApp.waitUntil("an admin removed", () -> live.admins.size() == 1);
        WebSocketManager.getInstance().disconnect("stream over");
    }

    /** The dialog fragment with that tag, or the last one shown. */
    private static DialogFragment dialog(PushStreamActivity screen, String tag) {
        // Settles first so a dialog that was just shown is attached before the lookup.
        StartApp.settle(300);
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        // With a null tag this takes the last fragment in the manager's list. An empty list throws
        // IndexOutOfBoundsException, and a fragment that is not a DialogFragment fails the cast.
        return (DialogFragment) (tag != null ? screen.getSupportFragmentManager().findFragmentByTag(tag) : shown.get(shown.size() - 1));
    }

    @Test
    public void pkMatchingFindsAStreamerById() throws Exception {
        StartApp.signIn("pk-searcher");
        // The recorder appends each view call to calls; await waits for a call by name and returns
        // it.
        List<StreamingJobs.Call> calls = new ArrayList<>();
        PKMatchingPresenter presenter = new PKMatchingPresenter();
        presenter.attachView(recorder(PKMatchingView.class, calls));

        // Searching for 1002 must list exactly one profile.
        presenter.search("1002", true);
        assertEquals("[Bob Gamer]", names(await(calls, "setData")).toString());
    }

    @Test
    public void aPkRivalIsNamedAndAnAcceptedBattleStarts() throws Exception {
        Store.User me = StartApp.signIn("pk-rival-streamer");
        List<StreamingJobs.Call> calls = new ArrayList<>();
        // A presenter on the default coroutine dispatcher, driven with no screen.
        PushStreamPresenter push = new PushStreamPresenter(Dispatchers.getDefault());
        push.attachView(recorder(PushStreamView.class, calls));
        // The socket must be connected before invites go out or PK events arrive.
        StartApp.waitUntil("connected", () -> WebSocketManager.getInstance().isConnected());
        push.inviteRequest(1003);
        // pk sets only ids, so the display name in the decline callback is filled in by the app.
        LiveServer.pushPk(1003, pk(ZLive.PKEventType.DECLINE, me.id, 1003));
        assertEquals("Chi Singer", ((ZLive.ZUser) await(calls, "onPKDeclineReceived").args.get(0)).getDisplayName());

        LiveServer.pushPk(1002, pk(ZLive.PKEventType.INVITATION, 1002, me.id));
        assertEquals("Bob Gamer", ((ZLive.ZUser) await(calls, "onReceivedInvitation").args.get(0)).getDisplayName());
        // Accepting 1002's invitation links the two streamers, reported through onPKLinkReceived.
        push.acceptPKInvitation(1002);
        await(calls, "onPKLinkReceived");
        // The session start carries 60000 ms, and accepting must pass the same duration to
        // onAcceptPKBattle.
        LiveServer.pushPk(1002, ZLive.ZPKMessage.newBuilder().setType(ZLive.PKEventType.PK_START_SESSION_INVITATION)
                .setPkData(ZLive.PKData.newBuilder().setSession(ZLive.PKData.Session.newBuilder().setDurationMillis(60_000))).build());
        await(calls, "onStartPKBattle");
        push.sendPKBattleAccept();
        assertEquals(60_000, ((ZLive.PKData) await(calls, "onAcceptPKBattle").args.get(0)).getSession().getDurationMillis());
        WebSocketManager.getInstance().disconnect("battle over");
    }

    @Test
    public void anUnlinkedPkPartnerIsNoLongerTheLinkedUser() throws Exception {
        Store.User me = StartApp.signIn("pk-unlinked-streamer");
        List<StreamingJobs.Call> calls = new ArrayList<>();
        PushStreamPresenter push = new PushStreamPresenter(Dispatchers.getDefault());
        push.attachView(recorder(PushStreamView.class, calls));
        StartApp.waitUntil("connected", () -> WebSocketManager.getInstance().isConnected());
        LiveServer.pushPk(1002, pk(ZLive.PKEventType.INVITATION, 1002, me.id));
        await(calls, "onReceivedInvitation");
        push.acceptPKInvitation(1002);
        await(calls, "onPKLinkReceived");
        // An UNLINK from the linked partner must end linking and clear the current linking user.
        LiveServer.pushPk(1002, pk(ZLive.PKEventType.UNLINK, 1002, me.id));
        await(calls, "exitLinking");
        assertFalse(push.getCurrentLinkingUser().isPresent());
        WebSocketManager.getInstance().disconnect("link over");
    }

    private static ZLive.ZPKMessage pk(ZLive.PKEventType type, int source, int target) {
        // Sets only the type and the source and target ids, leaving every other field at its
        // protobuf default.
        return ZLive.ZPKMessage.newBuilder().setType(type).setPkData(ZLive.PKData.newBuilder()
                .setSource(ZLive.ZUser.newBuilder().setId(source)).setTarget(ZLive.ZUser.newBuilder().setId(target))).build();
    }

    @Test
    public void aViewerEquipsAnAvatarBorderFromTheRoomBagThatListsTheInventory() throws Exception {
        Store.User me = StartApp.signIn("bag-viewer");
        // Border 41 goes into the store before the bag loads, so it is listed as owned.
        me.owned.put("avatar-border", new LinkedHashSet<>(List.of(41))); // as won from a Lucky Box
        PlayStreamActivity room = StartApp.openRoom(1001);
        StartApp.tap(room.findViewById(R.id.img_stream_bag));
        DialogFragment bag = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag(EquipmentDialog.Companion.getTAG());
        // The bag's count label must match the number of boxes the store holds for this user.
        StartApp.waitUntil("the inventory's boxes", () -> StartApp.views(bag.requireView(), TextView.class, true).stream()
                .anyMatch(t -> t.getId() == R.id.count && t.getText().toString().equals("" + me.lootBoxes.size())));
        RecyclerView slots = bag.requireView().findViewById(R.id.equipmentCategoryList);
        StartApp.waitUntil("the slots", () -> slots.getChildCount() > 0);
        StartApp.tap(slots.getChildAt(0));
        // The equipment screen is the bag's first child fragment, and the chooser is its child
        // found by tag.
        Fragment equipment = bag.getChildFragmentManager().getFragments().get(0);
        View choose = equipment.getChildFragmentManager().findFragmentByTag(UserEquipmentDialog.Companion.getTAG()).requireView();
        RecyclerView items = choose.findViewById(R.id.equipmentList);
        StartApp.waitUntil("the owned border", () -> items.getChildCount() > 0);
        StartApp.tap(items.getChildAt(0));
        StartApp.tap(choose.findViewById(R.id.chooseBtn));
        // Equipping shows first in the store, then in the app's cached profile.
        StartApp.waitUntil("the border equipped", () -> me.equipped.getOrDefault("avatar-border", List.of()).contains(41));
        StartApp.waitUntil("the border in the profile", () -> UserManager.getCurrentUser().getProfile().getGamiProfile() != null
                && UserManager.getCurrentUser().getProfile().getGamiProfile().getAvatarBorder() == 41);
        LiveServer.store().users.remove(me.id); // the next refresh's profile request fails: no such user
        ((EquipmentFragment) equipment).onEquippingSuccess(); // as the next item's equip answer calls it
        StartApp.settle(500);
        // The user is put back so the store is whole again for the rest of the run.
        LiveServer.store().users.put(me.id, me);
        // The failed refresh must leave the cached border at 41.
        assertEquals(41, UserManager.getCurrentUser().getProfile().getGamiProfile().getAvatarBorder());
    }

    @Test
    public void theBagKeepsOneEquipmentScreenWhenTheScreenTurns() throws Exception {
        StartApp.signIn("bag-turner");
        ActivityController<EquipmentActivity2> bag = Robolectric.buildActivity(EquipmentActivity2.class).setup();
        // recreate tears the activity down and rebuilds it as on a configuration change; the
        // restored fragments must still include exactly one EquipmentFragment.
        bag.recreate();
        assertEquals(1, bag.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof EquipmentFragment).count());
    }

    /**
     * Reads the display names from a setData call's first argument, a list of PKSearchProfileInfo,
     * keeping the list's order.
     */
    private static List<String> names(StreamingJobs.Call setData) {
        List<String> names = new ArrayList<>();
        for (Object info : (List<?>) setData.args.get(0)) {
            names.add(((PKSearchProfileInfo) info).getDisplayName());
        }
        return names;
    }
}
