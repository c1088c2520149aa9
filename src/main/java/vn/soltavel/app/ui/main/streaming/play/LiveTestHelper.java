/*
 * Fabricates live-stream protobuf events and feeds their bytes straight into the shared
 * WebSocketManager's onReceived, so the stream screens get join, leave, chat, heart and gift
 * traffic with no server sending it. Builder methods fill ZLive items with fixed or random values,
 * createMessage wraps each item in a ZAPIMessage with command 100 and a per-event sub-command, and
 * the public get methods pair the two. Once TEST_STREAM is true and setStreamId has been called,
 * startTest or startTestJoinStream send a 20-viewer list and then post a self-reposting Runnable
 * on the handler, which keeps firing until clear removes it. viewerCounter is shared by the join,
 * leave and single-viewer builders, so each call to them advances it by one. The
 * showLiveRemoteNotification methods instead push a fixed play-stream payload through
 * FCMMessageProcessor on a new thread.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.os.Handler;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.streaming.push.PushStreamPresenter;
import vn.soltavel.app.utils.FCMMessageProcessor;
import vn.soltavel.app.utils.Logger;

public class LiveTestHelper {
    static {
        Logger.getLogger(LiveTestHelper.class, false);
    }

    /**
     * Gate for startTest and startTestJoinStream: while false, the default, both return at once
     * and nothing is posted to the handler.
     */
    public boolean TEST_STREAM = false;

    private final Random random = new Random();

    /**
     * Lazily created by getInstance; the public constructors make separate objects that share none
     * of this instance's counter, handler or stream id.
     */
    private static LiveTestHelper instance;

    private int streamId;

    /**
     * Captured when the helper is constructed; every fake message in this class is delivered
     * through its onReceived as a serialized byte array.
     */
    private WebSocketManager webSocketManager = WebSocketManager.getInstance();

    /**
     * Built at construction from the application instance and reused by all four notification
     * methods.
     */
    FCMMessageProcessor fcmProcessor = new FCMMessageProcessor(LiveApplication.getInstance());

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the helper, so all
     * test Runnables run on that thread, and constructing on a thread without a Looper throws.
     */
    private final Handler handler = new Handler();
    /**
     * Next synthetic viewer id; starts at 300 and is incremented after each read, so the first
     * join built gets user id 300, the next 301, and so on.
     */
    private int viewerCounter = 300;

    /**
     * Sends one join event per run and reposts itself every 800 ms, so viewers keep arriving until
     * clear is called; started by startTestJoinStream.
     */
    private final Runnable joinStreamTask = new Runnable() {
        @Override
        public void run() {
            if (webSocketManager != null) {
                webSocketManager.onReceived(getJoinStreamMessage(streamId).toByteArray());
            } else if (webSocketManager != null) {
                webSocketManager.onReceived(getJoinStreamMessage(streamId).toByteArray());
            }
            // Reposting from inside run is what makes the task repeat; removing this line turns it
            // into a single delivery.
            handler.postDelayed(this, 800);
        }
    };

    /**
     * Each run delivers chat, flying chat, a leave, a join and an add-gift, then at most one
     * randomly chosen received gift, then all four received gifts, a heart update and all five
     * story gifts, and reposts itself after 1000 ms.
     */
    private final Runnable fullTestTask = new Runnable() {
        @Override
        public void run() {
            webSocketManager.onReceived(getChatGroupMessage(streamId).toByteArray());
            webSocketManager.onReceived(getChatGroupFlyingMessage(streamId).toByteArray());
            webSocketManager.onReceived(getLeaveStreamMessage(streamId).toByteArray());
            webSocketManager.onReceived(getJoinStreamMessage(streamId).toByteArray());
            webSocketManager.onReceived(getAddGift(streamId).toByteArray());
            // nextInt(203) yields 0 to 202, which picks the extra gift below.
            long s = new Random().nextInt(10 * 20 + 3);
            // s % 2 - 1 == 0 means s is odd, so any odd s sends gift 1; for even s the later
            // checks apply, e.g. s = 8 gives 8 % 3 == 2 and sends gift 2, s = 4 gives 4 % 5 == 4
            // and sends gift 4, and s = 6 matches none, so no extra gift is sent.
            if (s % 2 - 1 == 0) {
                webSocketManager.onReceived(getGiftReceived1(streamId).toByteArray());
            } else if (s % 3 - 2 == 0) {
                webSocketManager.onReceived(getGiftReceived2(streamId).toByteArray());
            } else if (s % 4 - 3 == 0) {
                webSocketManager.onReceived(getGiftReceived3(streamId).toByteArray());
            } else if (s % 5 - 4 == 0) {
                webSocketManager.onReceived(getGiftReceived4(streamId).toByteArray());
            }
            // These four gifts are sent on every run regardless of the random pick above, so a run
            // carries four or five received-gift messages.
            webSocketManager.onReceived(getGiftReceived1(streamId).toByteArray());
            webSocketManager.onReceived(getGiftReceived2(streamId).toByteArray());
            webSocketManager.onReceived(getGiftReceived3(streamId).toByteArray());
            webSocketManager.onReceived(getGiftReceived4(streamId).toByteArray());
            webSocketManager.onReceived(getHeartMessage(streamId).toByteArray());
            // Story gifts carry GS_STORY style and the same sub-command 8 as plain received gifts;
            // the style field is what tells them apart.
            webSocketManager.onReceived(getGiftStory1(streamId).toByteArray());
            webSocketManager.onReceived(getGiftStory2(streamId).toByteArray());
            webSocketManager.onReceived(getGiftStory3(streamId).toByteArray());
            webSocketManager.onReceived(getGiftStory4(streamId).toByteArray());
            webSocketManager.onReceived(getGiftStory5(streamId).toByteArray());
            // The 1000 ms delay spaces out whole bursts; the messages inside one run are delivered
            // back to back on the handler thread.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Same burst as fullTestTask except it sends only the first three story gifts and repeats
     * every 500 ms; it is posted only from the second branch of startTest.
     */
    private final Runnable chatTestTask = new Runnable() {
        @Override
        public void run() {
            webSocketManager.onReceived(getChatGroupMessage(streamId).toByteArray());
            webSocketManager.onReceived(getChatGroupFlyingMessage(streamId).toByteArray());
            webSocketManager.onReceived(getLeaveStreamMessage(streamId).toByteArray());
            webSocketManager.onReceived(getJoinStreamMessage(streamId).toByteArray());
            webSocketManager.onReceived(getAddGift(streamId).toByteArray());
            long s = new Random().nextInt(10 * 20 + 3);
            if (s % 2 - 1 == 0) {
                webSocketManager.onReceived(getGiftReceived1(streamId).toByteArray());
            } else if (s % 3 - 2 == 0) {
                webSocketManager.onReceived(getGiftReceived2(streamId).toByteArray());
            } else if (s % 4 - 3 == 0) {
                webSocketManager.onReceived(getGiftReceived3(streamId).toByteArray());
            } else if (s % 5 - 4 == 0) {
                webSocketManager.onReceived(getGiftReceived4(streamId).toByteArray());
            }
            webSocketManager.onReceived(getGiftReceived1(streamId).toByteArray());
            webSocketManager.onReceived(getGiftReceived2(streamId).toByteArray());
            webSocketManager.onReceived(getGiftReceived3(streamId).toByteArray());
            webSocketManager.onReceived(getGiftReceived4(streamId).toByteArray());
            webSocketManager.onReceived(getHeartMessage(streamId).toByteArray());
            webSocketManager.onReceived(getGiftStory1(streamId).toByteArray());
            webSocketManager.onReceived(getGiftStory2(streamId).toByteArray());
            webSocketManager.onReceived(getGiftStory3(streamId).toByteArray());
            // Half the period of fullTestTask, so this task produces bursts twice as often.
            handler.postDelayed(this, 500);
        }
    };

    public LiveTestHelper() {
    }

    /**
     * Builds a system chat item of type 8 whose message body is a small JSON text and whose owner
     * fields come from the given user, so user must not be null.
     */
    public static ZLive.ZAPIChatGroupItem createEvenChatData(String message, String seeMoreUrl, int channelId, User user) {
        LiveChatGroupData.SystemMessage chatData = new LiveChatGroupData.SystemMessage();
        chatData.setMessage(message);
        chatData.setSeeMoreUlr(seeMoreUrl);
        chatData.setType("EVENT");
        chatData.setLevel(1);
        chatData.setDisplayName("DisplayName");
        chatData.setUserId(110);

        // message and seeMoreUrl are inserted with String.format as quoted JSON strings.
        String content = String.format("{\"type\":'EVENT', \"message\":%s, \"seeMoreUrl\": %s}", JSONObject.quote(message), JSONObject.quote(seeMoreUrl));

        // content quotes both arguments with JSONObject.quote, which escapes and wraps them, e.g.
        // message Hi and url u give {"type":'EVENT', "message":"Hi", "seeMoreUrl": "u"}.
        return ZLive.ZAPIChatGroupItem.newBuilder()
                                      .setChannelId(channelId)
                                      .setMessage(content)
                                      .setOwnerAvatar(user.getAvatar60())
                                      .setOwnerId(user.getUserId())
                                      .setOwnerName(user.getDisplayName())
                                      .setOwnerLevel(user.getLevel())
                                      .setType(8)
                                      .build();
    }

    /**
     * Received-gift item 1; avatar is read from the current user each time it is built, the other
     * fields are fixed, and only streamId varies.
     */
    private ZLive.ZAPIGiftItem buildGiftItem1(int streamId) {
        return ZLive.ZAPIGiftItem.newBuilder()
            .setOwnerAvatar(UserManager.getCurrentUser().getAvatar60())
            .setGiftId(1)
            .setGiftImg("http://static.cdn.example/livestream/gift_icon/01.png")
            .setGiftName("Hoa Hong")
            .setCount(10)
            .setOwnerName("Owner Name")
            .setOwnerId(110)
            .setStreamId(streamId)
            .setOwnerLevel(23).build();
    }

    /**
     * Received-gift item 2 with a fixed avatar and vip priority 15, the highest of the four
     * received gifts; items 3 and 4 use 10 and 5, and item 1 sets none.
     */
    private ZLive.ZAPIGiftItem buildGiftItem2(int streamId) {
        return ZLive.ZAPIGiftItem.newBuilder()
            .setOwnerAvatar("http://3.avatars.example/b/0/c/1/227357_512_3.jpg")
            .setGiftId(2)
            .setGiftImg("http://static.cdn.example/livestream/gift_icon/08.png")
            .setGiftName("Hoa Hong")
            .setCount(59)
            .setOwnerName("Owner Name")
            .setOwnerId(112)
            .setOwnerLevel(78)
            .setVipPriority(15)
            .setStreamId(streamId).build();
    }

    private ZLive.ZAPIGiftItem buildGiftItem3(int streamId) {
        return ZLive.ZAPIGiftItem.newBuilder()
                .setOwnerAvatar("http://4.avatars.example/c/3/7/9/122438_512_2.jpg")
                .setGiftId(3)
                .setGiftImg("http://static.cdn.example/livestream/gift_icon/05.png")
                .setGiftName("Hoa Hong")
                .setCount(99)
                .setOwnerLevel(48)
                .setVipPriority(10)
                .setOwnerName("Owner name")
                .setOwnerId(113)
                .setStreamId(streamId).build();
    }

    private ZLive.ZAPIGiftItem buildGiftItem4(int streamId) {
        return ZLive.ZAPIGiftItem.newBuilder()
                .setVipPriority(5)
                .setOwnerAvatar(UserManager.getCurrentUser().getAvatar60())
                .setGiftId(4)
                .setGiftImg("http://static.cdn.example/livestream/gift_icon/07.png")
                .setGiftName("Hoa Hong")
                .setOwnerLevel(68)
                .setCount(199)
                .setStreamId(streamId)
                .setOwnerName("Owner name")
                .setOwnerId(114).build();
    }

    /**
     * Creates the shared helper on the first call and returns that same object afterwards; the
     * first caller's thread decides which Looper the handler uses.
     */
    public static LiveTestHelper getInstance() {
        if (instance == null) {
            instance = new LiveTestHelper();
        }
        return instance;
    }

    /**
     * Builds a lone viewer with user id 411, the current user's avatar and the given top-fan rank.
     */
    public static ZLive.ZAPIStreamData.StreamViewer getViewerFan(int topFan) {
        return ZLive.ZAPIStreamData.StreamViewer.newBuilder()
                                                .setAvatar(UserManager.getCurrentUser().getAvatar60())
                                                .setTopFan(topFan)
                                                .setUserId(411).build();
    }

    /**
     * Builds a lone viewer with user id 110, top-fan rank 1, a fixed avatar and the given vip
     * priority.
     */
    public static ZLive.ZAPIStreamData.StreamViewer getViewerVip(int vipPriority) {
        return ZLive.ZAPIStreamData.StreamViewer.newBuilder()
                                                .setAvatar("http://1.avatars.example/2/c/d/c/46365_512_29.jpg")
                                                .setTopFan(1)
                                                .setVipPriority(vipPriority)
                                                .setUserId(110).build();
    }

    /**
     * Item used for the add-gift event, sub-command 14 in getAddGift, rather than for the
     * received-gift sub-command 8.
     */
    private ZLive.ZAPIGiftItem buildAddGiftItem(int streamId) {
        return ZLive.ZAPIGiftItem.newBuilder()
            .setOwnerAvatar(UserManager.getCurrentUser().getAvatar60())
            .setGiftId(1)
            .setGiftImg("http://static.cdn.example/livestream/gift_icon/07.png")
            .setGiftName("Hoa Hong")
            .setOwnerLevel(68)
            .setCount(4)
            .setStreamId(streamId)
            .setOwnerName("Owner name")
            .setOwnerId(114).build();
    }

    /**
     * Story gifts 1 to 5 differ only in image source; each sets GS_STORY so receivers handle them
     * as story animations.
     */
    private ZLive.ZAPIGiftItem buildStoryGiftItem1(int streamId) {
        return ZLive.ZAPIGiftItem.newBuilder()
                .setOwnerAvatar(UserManager.getCurrentUser().getAvatar60())
                .setGiftId(1)
                .setGiftImg("https://files.partner.example/File/File/HH300_6s.png")
                .setGiftName("Hoa Hong")
                .setOwnerLevel(68)
                .setCount(4)
                .setStreamId(streamId)
                .setStyle(ZLive.GiftStyle.GS_STORY)
                .setOwnerName("Owner name")
                .setOwnerId(114).build();
    }

    private ZLive.ZAPIGiftItem buildStoryGiftItem2(int streamId) {
        return ZLive.ZAPIGiftItem.newBuilder()
                .setOwnerAvatar(UserManager.getCurrentUser().getAvatar60())
                .setGiftId(1)
                .setGiftImg("https://files.partner.example/File/File/SieuNhanCuopNgYeu_14s.png")
                .setGiftName("Hoa Hong")
                .setOwnerLevel(68)
                .setCount(4)
                .setStreamId(streamId)
                .setStyle(ZLive.GiftStyle.GS_STORY)
                .setOwnerName("Owner Name")
                .setOwnerId(114).build();
    }

    private ZLive.ZAPIGiftItem buildStoryGiftItem3(int streamId) {
        return ZLive.ZAPIGiftItem.newBuilder()
                .setOwnerAvatar(UserManager.getCurrentUser().getAvatar60())
                .setGiftId(1)
                .setGiftImg("https://files.partner.example/File/File/ani_hoangtucauhon.png")
                .setGiftName("Hoa Hong")
                .setOwnerLevel(68)
                .setCount(4)
                .setStyle(ZLive.GiftStyle.GS_STORY)
                .setStreamId(streamId)
                .setOwnerName("Owner name")
                .setOwnerId(114).build();
    }

    private ZLive.ZAPIGiftItem buildStoryGiftItem4(int streamId) {
        return ZLive.ZAPIGiftItem.newBuilder()
                .setOwnerAvatar(UserManager.getCurrentUser().getAvatar60())
                .setGiftId(1)
                .setGiftImg("https://files.partner.example/File/File/lauDaiTangNgDep_10s.png")
                .setGiftName("Hoa Hong")
                .setOwnerLevel(68)
                .setCount(4)
                .setStyle(ZLive.GiftStyle.GS_STORY)
                .setStreamId(streamId)
                .setOwnerName("Owner name")
                .setOwnerId(114).build();
    }

    private ZLive.ZAPIGiftItem buildStoryGiftItem5(int streamId) {
        return ZLive.ZAPIGiftItem.newBuilder()
                .setOwnerAvatar(UserManager.getCurrentUser().getAvatar60())
                .setGiftId(1)
                .setGiftImg("https://files.partner.example/File/File/DanThoNgayTho_4s.png")
                .setGiftName("Hoa Hong")
                .setOwnerLevel(68)
                .setCount(4)
                .setStyle(ZLive.GiftStyle.GS_STORY)
                .setStreamId(streamId)
                .setOwnerName("Owner name")
                .setOwnerId(114).build();
    }

    /**
     * Heart update with a fixed 1000 hearts added and a fixed running total, sent under
     * sub-command 7.
     */
    private ZLive.ZAPIStreamData buildHeartStreamData(int streamId) {
        return ZLive.ZAPIStreamData.newBuilder()
            .setHeartCount(1000)
            .setHeartTotal(545454521)
            .setStreamId(streamId)
            .build();
    }

    /**
     * Builds one stream-data message holding 20 viewers with user ids 0 to 19, used as the opening
     * list before a repeating test starts.
     */
    private ZLive.ZAPIStreamData buildViewerListStreamData(int streamId) {
        List<ZLive.ZAPIStreamData.StreamViewer> streamViewers = new ArrayList<>();

        // Even indices take the first avatar and odd indices the second, so the list alternates
        // between two pictures.
        for (int i = 0; i < 20; i++) {
            ZLive.ZAPIStreamData.StreamViewer.Builder builder = ZLive.ZAPIStreamData.StreamViewer.newBuilder();
            if (i % 2 == 0) {
                builder.setAvatar("http://1.avatars.example/2/c/d/c/46365_512_29.jpg");
            } else if ((i - 1) % 2 == 0) {
                builder.setAvatar("http://1.avatars.example/a/f/8/b/8325_512_15.jpg");
            } else {
                builder.setAvatar("http://1.avatars.example/e/6/a/e/94405_512_5.jpg");
            }
            builder.setUserId(i);
            streamViewers.add(builder.build());
        }

        // random.nextInt(1) is always 0, so the follow flag here is always 1 - 0 + 1 = 2.
        return ZLive.ZAPIStreamData.newBuilder()
                .setStreamId(streamId)
                .addAllStreamViewer(streamViewers)
                .setAttractivePoint(12344545)
                .setFollowFlag(1 - random.nextInt(1) + 1)
                .setOwnerCarrot(21214452).build();
    }

    /**
     * Builds one new viewer per call from the next viewerCounter value, with random top-fan rank,
     * vip priority and equipment, wrapped in stream data for the given stream.
     */
    private ZLive.ZAPIStreamData buildJoinStreamData(int streamId) {
        // Post-increment: the value read is used as this viewer's user id, and the field moves on
        // for the next call.
        int count = viewerCounter++;
        ZLive.ZAPIStreamData.StreamViewer.Builder builder = ZLive.ZAPIStreamData.StreamViewer.newBuilder();
        // Even counts use the first avatar and odd counts the second, e.g. 300 gives the first and
        // 301 the second.
        if (count % 2 == 0) {
            builder.setAvatar("http://1.avatars.example/2/c/d/c/46365_512_29.jpg");
        } else if ((count - 1) % 2 == 0) {
            builder.setAvatar("http://1.avatars.example/a/f/8/b/8325_512_15.jpg");
        } else {
            builder.setAvatar("http://1.avatars.example/e/6/a/e/94405_512_5.jpg");
        }
        builder.setUserId(count);
        // nextInt(10) is 0 to 9, so the rank is 1 to 10.
        builder.setTopFan(10 - random.nextInt(10));

        Random rnd = new Random();
        // Gives 0, 5, 10 or 15 with equal chance.
        int vipPriority = rnd.nextInt(4) * 5;
        builder.setVipPriority(vipPriority);

        String displayName = "";
        // Only viewers with a nonzero vip priority get a display name, e.g. count 305 with
        // priority 10 gives viewer 305; others keep the empty name.
        if (vipPriority > 0) {
            displayName = "viewer " + count;
        }

        String equipment = "";

        ZLive.ZAPIEquipmentInfor.Builder equipmentbuider = ZLive.ZAPIEquipmentInfor.newBuilder();
        // Values 1 to 7 pick an equipment image; 0 matches no case, so equipment stays empty in
        // about one call out of eight.
        switch (rnd.nextInt(8)) {
            case 1:
                equipment = "http://dev.app.example/static/app/vip/vip1_equipment.png";
                break;
            case 2:
                equipment = "http://static.media.example/app/static/images/equipments/xemoto_on.v2.webp";
                break;
            case 3:
                equipment = "http://static.media.example/app/static/images/equipments/xesedan_on.v2.webp";
                break;
            case 4:
                equipment = "http://static.media.example/app/static/images/equipments/tructhang_on.v2.webp";
                break;
            case 5:
                equipment = "http://static.media.example/app/static/images/equipments/xecanhsat_on.v2.webp";
                break;
            case 6:
                equipment = "http://static.media.example/app/static/images/equipments/xebocthep_on.v2.webp";
                break;
            case 7:
                equipment = "http://static.media.example/app/static/images/equipments/taucuopbien_on.v2.webp";
                break;
        }

        // The source is set even when empty, so every join message carries an equipment entry.
        equipmentbuider.setSource(equipment);

        // The viewer builder is added unbuilt; the protobuf builder builds it as part of this
        // message.
        return ZLive.ZAPIStreamData.newBuilder()
                .setStreamId(streamId)
                .addStreamViewer(builder)
                .setAttractivePoint(12344545)
                .setViewerDisplayName(displayName)
                .setEquipment(equipmentbuider)
                .setFollowFlag(1 - random.nextInt(1) + 1)
                .setOwnerCarrot(21214452).build();
    }

    /**
     * Wraps a serialized payload in the envelope onReceived expects: command is always 100 and
     * subcmd picks the event type, 4 join, 5 leave, 6 chat, 7 heart, 8 gift, 14 add gift.
     */
    private static ZLive.ZAPIMessage createMessage(int subcmd, ByteString data) {
        return ZLive.ZAPIMessage.newBuilder()
                                .setCmd(100)
                                .setSubCmd(subcmd)
                                .setData(data).build();
    }

    /**
     * Passing null removes every pending Runnable and message on this handler, which is the only
     * way the self-reposting test tasks stop.
     */
    public void clear() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Add-gift event, sub-command 14.
     */
    public ZLive.ZAPIMessage getAddGift(int streamId){
        ZLive.ZAPIGiftItem giftItem = buildAddGiftItem(streamId);
        return createMessage(14, giftItem.toByteString());
    }
    /**
     * Flying chat shares sub-command 6 with plain chat; the item's type 1, instead of 0, is what
     * distinguishes it.
     */
    public ZLive.ZAPIMessage getChatGroupFlyingMessage(int streamId){
        ZLive.ZAPIChatGroupItem groupItem=getZapiChatGroupItemFlying(streamId);
        return createMessage(6, groupItem.toByteString());
    }
    /**
     * Plain chat event, sub-command 6, built from getZapiChatGroupItem.
     */
    public ZLive.ZAPIMessage getChatGroupMessage(int streamId){
        ZLive.ZAPIChatGroupItem groupItem = getZapiChatGroupItem(streamId);
        return createMessage(6, groupItem.toByteString());
    }
    /**
     * Received-gift events 1 to 4 all use sub-command 8 and differ only in the gift item
     * serialized into them.
     */
    public ZLive.ZAPIMessage getGiftReceived1(int streamId){
        ZLive.ZAPIGiftItem giftItem = buildGiftItem1(streamId);
        return createMessage(8, giftItem.toByteString());
    }

    public ZLive.ZAPIMessage getGiftReceived2(int streamId){
        ZLive.ZAPIGiftItem giftItem = buildGiftItem2(streamId);
        return createMessage(8, giftItem.toByteString());
    }
    public ZLive.ZAPIMessage getGiftReceived3(int streamId){
        ZLive.ZAPIGiftItem giftItem = buildGiftItem3(streamId);
        return createMessage(8, giftItem.toByteString());
    }
    public ZLive.ZAPIMessage getGiftReceived4(int streamId){
        ZLive.ZAPIGiftItem giftItem = buildGiftItem4(streamId);
        return createMessage(8, giftItem.toByteString());
    }

    /**
     * Story gift events also go out under sub-command 8; their GS_STORY style sets them apart from
     * plain received gifts.
     */
    public ZLive.ZAPIMessage getGiftStory1(int streamId){
        ZLive.ZAPIGiftItem giftItem = buildStoryGiftItem1(streamId);
        return createMessage(8, giftItem.toByteString());
    }

    public ZLive.ZAPIMessage getGiftStory2(int streamId) {
        ZLive.ZAPIGiftItem giftItem = buildStoryGiftItem2(streamId);
        return createMessage(8, giftItem.toByteString());
    }

    public ZLive.ZAPIMessage getGiftStory3(int streamId) {
        ZLive.ZAPIGiftItem giftItem = buildStoryGiftItem3(streamId);
        return createMessage(8, giftItem.toByteString());
    }

    public ZLive.ZAPIMessage getGiftStory4(int streamId) {
        ZLive.ZAPIGiftItem giftItem = buildStoryGiftItem4(streamId);
        return createMessage(8, giftItem.toByteString());
    }

    public ZLive.ZAPIMessage getGiftStory5(int streamId) {
        ZLive.ZAPIGiftItem giftItem = buildStoryGiftItem5(streamId);
        return createMessage(8, giftItem.toByteString());
    }
    /**
     * Heart event, sub-command 7.
     */
    public ZLive.ZAPIMessage getHeartMessage(int streamId) {
        ZLive.ZAPIStreamData streamData = buildHeartStreamData(streamId);
        return createMessage(7, streamData.toByteString());
    }
    /**
     * Single-viewer join, sub-command 4; each call takes a new viewerCounter value.
     */
    public ZLive.ZAPIMessage getJoinStreamMessage(int streamId){
        ZLive.ZAPIStreamData streamData = buildJoinStreamData(streamId);
        return createMessage(4, streamData.toByteString());
    }
    /**
     * Uses the same join sub-command 4 as a single join but carries the 20-viewer list, so
     * receivers see many viewers arrive at once.
     */
    public ZLive.ZAPIMessage getJoinStreamMessageList(int streamId){
        ZLive.ZAPIStreamData streamData = buildViewerListStreamData(streamId);
        return createMessage(4, streamData.toByteString());
    }
    /**
     * Leave, sub-command 5, is built by buildJoinStreamData and so takes a fresh counter value,
     * e.g. in a burst the leave gets 300 and the following join 301, not the id of an earlier
     * join.
     */
    public ZLive.ZAPIMessage getLeaveStreamMessage(int streamId){
        ZLive.ZAPIStreamData streamData = buildJoinStreamData(streamId);
        return createMessage(5, streamData.toByteString());
    }
    /**
     * Returns raw stream data rather than a wrapped message; the counter only picks the avatar,
     * while user id 110, top-fan rank 2 and stream id 110 are fixed.
     */
    public ZLive.ZAPIStreamData getStreamViewer110(){
        int count = viewerCounter++;
        ZLive.ZAPIStreamData.StreamViewer.Builder builder = ZLive.ZAPIStreamData.StreamViewer.newBuilder();
        if (count % 2 == 0) {
            builder.setAvatar("http://1.avatars.example/2/c/d/c/46365_512_29.jpg");
        } else if ((count - 1) % 2 == 0) {
            builder.setAvatar("http://1.avatars.example/a/f/8/b/8325_512_15.jpg");
        } else {
            builder.setAvatar("http://1.avatars.example/e/6/a/e/94405_512_5.jpg");
        }
        // user id 110 top fan 2
        builder.setUserId(110);
        builder.setTopFan(2);

        // Stream id is fixed at 110 here, not taken from the streamId field.
        return ZLive.ZAPIStreamData.newBuilder()
                .setStreamId(110)
                .addStreamViewer(builder)
                .setAttractivePoint(12344545)
                .setFollowFlag(2)
                .setOwnerCarrot(21214452).build();
    }
    /**
     * Same as getStreamViewer110 except for user id 411 and top-fan rank 3; stream id is still
     * 110.
     */
    public ZLive.ZAPIStreamData getStreamViewer411(){
        int count = viewerCounter++;
        ZLive.ZAPIStreamData.StreamViewer.Builder builder = ZLive.ZAPIStreamData.StreamViewer.newBuilder();
        if (count % 2 == 0) {
            builder.setAvatar("http://1.avatars.example/2/c/d/c/46365_512_29.jpg");
        } else if ((count - 1) % 2 == 0) {
            builder.setAvatar("http://1.avatars.example/a/f/8/b/8325_512_15.jpg");
        } else {
            builder.setAvatar("http://1.avatars.example/e/6/a/e/94405_512_5.jpg");
        }
        // user id 411 top fan 3
        builder.setUserId(411);
        builder.setTopFan(3);

        return ZLive.ZAPIStreamData.newBuilder()
                .setStreamId(110)
                .addStreamViewer(builder)
                .setAttractivePoint(12344545)
                .setFollowFlag(2)
                .setOwnerCarrot(21214452).build();
    }
    /**
     * Builds a viewer from the given id, priority and avatar, with rank 2, and uses userId as the
     * stream id too; no follow flag is set.
     */
    public ZLive.ZAPIStreamData getStreamViewerVIP1(int userId, int vipPriority, String avatar){
        // Advances the shared counter even though the value is not used, so later join ids skip
        // one.
        viewerCounter++;
        ZLive.ZAPIStreamData.StreamViewer.Builder builder = ZLive.ZAPIStreamData.StreamViewer.newBuilder();
        builder.setAvatar(avatar);
        builder.setUserId(userId);
        builder.setTopFan(2);
        builder.setVipPriority(vipPriority);

        return ZLive.ZAPIStreamData.newBuilder()
                .setStreamId(userId)
                .addStreamViewer(builder)
                .setAttractivePoint(12344545)
                .setOwnerCarrot(21214452).build();
    }
    /**
     * Plain chat item of type 0 on the given channel; the avatar comes from the current user at
     * build time.
     */
    public ZLive.ZAPIChatGroupItem getZapiChatGroupItem(int streamId){
        Random rand = new Random();
        // nextInt(1) always returns 0, so level is always 101 and the name and message always end
        // in 101.
        int level = rand.nextInt(1) + 101;
        ZLive.ZAPIChatGroupItem.Builder builder = ZLive.ZAPIChatGroupItem.newBuilder();
        builder.setMessage(" chao ban You can move around the graph by using the arrow keys. You can move around the graph by using the arrow keys." + level);
        builder.setOwnerName("Owner Name " + level);
        builder.setOwnerAvatar(UserManager.getCurrentUser().getAvatar60());
        builder.setOwnerLevel(level);
        builder.setChannelId(streamId);
        builder.setType(0);
        return builder.build();
    }
    /**
     * Same content as getZapiChatGroupItem but with type 1, the flying variant.
     */
    public ZLive.ZAPIChatGroupItem getZapiChatGroupItemFlying(int streamId){
        Random rand = new Random();
        int level = rand.nextInt(1) + 101;
        ZLive.ZAPIChatGroupItem.Builder builder = ZLive.ZAPIChatGroupItem.newBuilder();
        builder.setMessage(" chao ban You can move around the graph by using the arrow keys. You can move around the graph by using the arrow keys." + level);
        builder.setOwnerName("Owner name " + level);
        builder.setOwnerAvatar(UserManager.getCurrentUser().getAvatar60());
        builder.setOwnerLevel(level);
        // Type 1 is what getChatGroupFlyingMessage relies on to mark the item as flying, since
        // both chat kinds share sub-command 6.
        builder.setType(1);
        builder.setChannelId(streamId);
        return builder.build();
    }

    /**
     * Plain type-0 chat item that also carries a vip priority, for exercising vip chat display.
     */
    public ZLive.ZAPIChatGroupItem getZapiChatGroupItemVip(int streamId, int vipPriority){
        Random rand = new Random();
        int level = rand.nextInt(1) + 101;
        ZLive.ZAPIChatGroupItem.Builder builder = ZLive.ZAPIChatGroupItem.newBuilder();
        builder.setMessage(" chao ban You can move around the graph by using the arrow keys. You can move around the graph by using the arrow keys." + level);
        builder.setOwnerName("Owner Name " + level);
        builder.setOwnerAvatar(UserManager.getCurrentUser().getAvatar60());
        builder.setOwnerLevel(level);
        builder.setVipPriority(vipPriority);
        builder.setChannelId(streamId);
        // Owner id is set equal to the stream id, so the message appears to come from the channel
        // owner.
        builder.setOwnerId(streamId);
        builder.setType(0);
        return builder.build();
    }

    /**
     * Accepts a presenter but neither stores nor uses it; the object gets the same fresh fields as
     * the no-argument constructor.
     */
    public LiveTestHelper(PlayStreamPresenter presenter) {
    }

    public LiveTestHelper(PushStreamPresenter presenter) {
    }
    /**
     * Must be set before startTest or startTestJoinStream; the tasks read this field on each run,
     * so a later change affects the next burst, and until set it is 0.
     */
    public void setStreamId(int streamId){
        this.streamId = streamId;
    }

    /**
     * Builds a fixed play-stream payload and passes it to FCMMessageProcessor on a new background
     * thread, so the caller returns before processing is done.
     */
    public void showLiveRemoteNotification() {
        new Thread(new Runnable () {
            @Override
            public void run () {
                JSONObject data = new JSONObject();
                try {
                    data.put("streamId", 425652);
                    data.put("streamType", 0);
                    data.put("avatar", "http://1.avatars.example/1/7/d/f/22615_512_17.jpg");
                    data.put("displayName", "TESTER");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The first argument, reminder, is passed to processPlayStream together with a
                // title and body; the payload is whatever was put before any exception.
                fcmProcessor.processPlayStream("reminder", "Tester Dang Streaming", "Vao xem ngay nhe", data);

            }
        }).start();

    }
    /**
     * Same flow as showLiveRemoteNotification with a different stream id, avatar, display name and
     * title; variants 3 and 4 differ again only in stream id and title.
     */
    public void showLiveRemoteNotification2() {
        new Thread(new Runnable () {
            @Override
            public void run () {
                JSONObject data = new JSONObject();
                try {
                    data.put("streamId", 419694);
                    data.put("streamType", 0);
                    data.put("avatar", "http://5.avatars.example/7/a/5/7/432539_512_8.jpg");
                    data.put("displayName", "Display name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                fcmProcessor.processPlayStream("reminder", "I am Streaming", "Vao xem ngay nheSDASDASDASDASDSA", data);

            }
        }).start();

    }
    public void showLiveRemoteNotification3() {
        new Thread(new Runnable () {
            @Override
            public void run () {
                JSONObject data = new JSONObject();
                try {
                    data.put("streamId", 421810);
                    data.put("streamType", 0);
                    data.put("avatar", "http://5.avatars.example/7/a/5/7/432539_512_8.jpg");
                    data.put("displayName", "Display name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                fcmProcessor.processPlayStream("reminder", "dEMO DanG Streaming", "Vao xem ngay nheSDASDASDASDASDSA", data);

            }
        }).start();

    }
    public void showLiveRemoteNotification4() {
        new Thread(new Runnable () {
            @Override
            public void run () {
                JSONObject data = new JSONObject();
                try {
                    data.put("streamId", 432806);
                    data.put("streamType", 0);
                    data.put("avatar", "http://5.avatars.example/7/a/5/7/432539_512_8.jpg");
                    data.put("displayName", "Display name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                fcmProcessor.processPlayStream("reminder", "dEMO DanG Streaming", "Vao xem ngay nheSDASDASDASDASDSA", data);

            }
        }).start();

    }
    /**
     * Sends the 20-viewer list at once, then starts the repeating burst task after 1000 ms;
     * calling it twice without clear posts a second copy, doubling the traffic.
     */
    public void startTest() {
        // Does nothing unless TEST_STREAM has been set to true.
        if (!TEST_STREAM) return;
        if (webSocketManager != null) {
            webSocketManager.onReceived(getJoinStreamMessageList(streamId).toByteArray());
            // The first non-null check picks fullTestTask; the second branch would post
            // chatTestTask instead.
            handler.postDelayed(fullTestTask, 1000);
        } else if (webSocketManager != null) {
            webSocketManager.onReceived(getJoinStreamMessageList(streamId).toByteArray());
            handler.postDelayed(chatTestTask, 1000);
        }
    }
    /**
     * Sends the viewer list, then repeats single joins every 800 ms through joinStreamTask until
     * clear is called.
     */
    public void startTestJoinStream() {
        if (!TEST_STREAM) return;
        if (webSocketManager != null) {
            webSocketManager.onReceived(getJoinStreamMessageList(streamId).toByteArray());
            // Both branches post the same task after 1000 ms, so the first join arrives one second
            // after the list.
            handler.postDelayed(joinStreamTask, 1000);

        } else if (webSocketManager != null) {
            webSocketManager.onReceived(getJoinStreamMessageList(streamId).toByteArray());
            handler.postDelayed(joinStreamTask, 1000);
        }
    }

}
