package vn.soltavel.app.ui.main.streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static vn.soltavel.app.ui.main.streaming.StreamingJobs.await;
import static vn.soltavel.app.ui.main.streaming.StreamingJobs.recorder;

import android.Manifest;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.data.model.EquipmentCategoryType;
import vn.soltavel.app.data.model.InventoryItem;
import vn.soltavel.app.data.model.PKSearchProfileInfo;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.streaming.end.EndStreamPresenter;
import vn.soltavel.app.ui.main.streaming.end.EndStreamView;
import vn.soltavel.app.ui.main.streaming.equipment.UserEquipmentDialogPresenter;
import vn.soltavel.app.ui.main.streaming.equipment.UserEquipmentDialogView;
import vn.soltavel.app.ui.main.streaming.equipment.inventory.InventoryPresenter;
import vn.soltavel.app.ui.main.streaming.equipment.inventory.InventoryView;
import vn.soltavel.app.ui.main.streaming.pk.matching.PKMatchingPresenter;
import vn.soltavel.app.ui.main.streaming.pk.matching.PKMatchingView;
import vn.soltavel.app.ui.main.streaming.push.PushStreamActivity;
import vn.soltavel.app.ui.main.streaming.push.PushStreamPresenter;
import vn.soltavel.app.ui.main.streaming.push.PushStreamView;

/**
 * A streamer's jobs: going live and ending the stream (B1), finding a PK partner (B3), and
 * equipping an item and listing the inventory (E6).
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastJobsTest {

    @BeforeClass
    public static void startServer() {
        LiveServer.start();
    }

    @Test
    public void aStreamGoesLiveAndEnds() throws Exception {
        Store.User me = StartApp.signIn("b1-streamer");
        List<StreamingJobs.Call> calls = new ArrayList<>();
        PushStreamPresenter push = new PushStreamPresenter(Dispatchers.getDefault());
        push.attachView(recorder(PushStreamView.class, calls));

        push.createStream("First night live");

        await(calls, "onCreateStreamSuccess");
        Store.Stream live = LiveServer.store().liveStreamOf(me.id);
        assertNotNull(live);
        assertEquals("First night live", live.title);

        EndStreamPresenter end = new EndStreamPresenter();
        end.attachView(recorder(EndStreamView.class, calls));
        end.deleteStream(false);

        await(calls, "deleteStreamSuccess");
        assertFalse(live.live());
    }

    @Test
    public void goLiveOnTheBroadcastScreenAgreesToThePolicyCountsDownAndOpensTheStream() throws Exception {
        Store.User me = StartApp.signIn("b1-screen-streamer");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        PushStreamActivity screen = Robolectric.buildActivity(PushStreamActivity.class,
                PushStreamActivity.intentFor(RuntimeEnvironment.getApplication())).setup().get();
        StartApp.settle(500);
        ((EditText) screen.findViewById(R.id.et_title_of_live)).setText("Screen live");

        StartApp.tap(screen.findViewById(R.id.btn_start_stream));
        DialogFragment policy = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(screen.getSupportFragmentManager().getFragments().size() - 1);
        StartApp.tap(policy.requireView().findViewById(R.id.agreeBtn));
        StartApp.tap(screen.findViewById(R.id.btn_start_stream));

        StartApp.waitUntil("the stream on the server", () -> LiveServer.store().liveStreamOf(me.id) != null);
        assertEquals("Screen live", LiveServer.store().liveStreamOf(me.id).title);
        assertFalse(screen.findViewById(R.id.permission_request_layout).isShown());
    }

    @Test
    public void pkMatchingListsOtherLiveStreamersAndFindsOneById() throws Exception {
        StartApp.signIn("b3-streamer");
        List<StreamingJobs.Call> calls = new ArrayList<>();
        PKMatchingPresenter presenter = new PKMatchingPresenter();
        presenter.attachView(recorder(PKMatchingView.class, calls));

        presenter.fetchStreamList(true);
        assertTrue(names(await(calls, "setData")).contains("Alice Live"));

        calls.clear();
        presenter.search("1002", true);
        assertEquals("[Bob Gamer]", names(await(calls, "setData")).toString());
    }

    @Test
    public void aPkRivalIsNamedAndAnAcceptedBattleStarts() throws Exception { // B3
        Store.User me = StartApp.signIn("b3-rival");
        List<StreamingJobs.Call> calls = new ArrayList<>();
        PushStreamPresenter push = new PushStreamPresenter(Dispatchers.getDefault());
        push.attachView(recorder(PushStreamView.class, calls));
        StartApp.waitUntil("connected", () -> WebSocketManager.getInstance().isConnected());
        push.inviteRequest(1003);
        LiveServer.pushPk(1003, pk(ZLive.PKEventType.DECLINE, me.id, 1003));
        assertEquals("Chi Singer", ((ZLive.ZUser) await(calls, "onPKDeclineReceived").args.get(0)).getDisplayName());

        LiveServer.pushPk(1002, pk(ZLive.PKEventType.INVITATION, 1002, me.id));
        assertEquals("Bob Gamer", ((ZLive.ZUser) await(calls, "onReceivedInvitation").args.get(0)).getDisplayName());
        push.acceptPKInvitation(1002);
        await(calls, "onPKLinkReceived");
        LiveServer.pushPk(1002, ZLive.ZPKMessage.newBuilder().setType(ZLive.PKEventType.PK_START_SESSION_INVITATION)
                .setPkData(ZLive.PKData.newBuilder().setSession(ZLive.PKData.Session.newBuilder().setDurationMillis(60_000))).build());
        await(calls, "onStartPKBattle");
        push.sendPKBattleAccept();
        assertEquals(60_000, ((ZLive.PKData) await(calls, "onAcceptPKBattle").args.get(0)).getSession().getDurationMillis());
        WebSocketManager.getInstance().disconnect("battle over");
    }

    private static ZLive.ZPKMessage pk(ZLive.PKEventType type, int source, int target) {
        return ZLive.ZPKMessage.newBuilder().setType(type).setPkData(ZLive.PKData.newBuilder()
                .setSource(ZLive.ZUser.newBuilder().setId(source)).setTarget(ZLive.ZUser.newBuilder().setId(target))).build();
    }

    @Test
    public void anEquippedBadgeIsKeptOnTheServerAndTheInventoryLists() throws Exception {
        Store.User me = StartApp.signIn("e6-viewer");
        List<StreamingJobs.Call> calls = new ArrayList<>();
        UserEquipmentDialogPresenter presenter = new UserEquipmentDialogPresenter();
        presenter.attachView(recorder(UserEquipmentDialogView.class, calls));

        presenter.equippingItem(21, 1, EquipmentCategoryType.BADGE);

        await(calls, "onEquippingItemSuccess");
        assertTrue(me.equipped.get("badge").contains(21));
        presenter.equippingItem(41, 1, EquipmentCategoryType.AVATAR_BORDER);
        await(calls, "toastText");
        assertFalse(me.equipped.containsKey("avatar-border"));

        InventoryPresenter inventory = new InventoryPresenter();
        inventory.attachView(recorder(InventoryView.class, calls));
        inventory.getInventory();
        InventoryItem box = (InventoryItem) ((List<?>) await(calls, "onSetInventoryData").args.get(0)).get(0);
        assertTrue(box.isLootBox());
        assertEquals(me.lootBoxes, box.getAmount());
    }

    private static List<String> names(StreamingJobs.Call setData) {
        List<String> names = new ArrayList<>();
        for (Object info : (List<?>) setData.args.get(0)) {
            names.add(((PKSearchProfileInfo) info).getDisplayName());
        }
        return names;
    }
}
