/*
 * Drives a viewer's live-stream screen by turning binary socket messages from an EventSource into
 * calls on a PlayStreamView, and by sending join, leave, heart, chat and REST requests back. The
 * constructor connects the event source and builds three shared message chains, filtered by cmd
 * 100, 400 and 500. It fans each chain into per-subcommand RxJava pipelines that parse on a
 * computation thread, switch to the UI thread, and drop messages while no view is attached or the
 * end-of-stream screen shows, before calling a handler. Pipelines live in named SubscriptionGroups
 * so the overlay and landscape ones can be removed and rebuilt on their own, while one-off REST
 * calls go into a CompositeSubscription. Handlers share mutable state: streamId, the top-fans
 * cache, and the PK link fields isLinking, linkingUser, pkData and battleSessionId, of which
 * setStreamId and setTopFansCache must be filled before joinStream.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.common.base.Optional;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Random;

import kotlinx.coroutines.CoroutineDispatcher;

import rx.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.subscriptions.CompositeSubscription;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.PersonalizeItemsCache;
import vn.soltavel.app.data.local.PersonalizeItemsManager;
import vn.soltavel.app.data.local.cache.TopFansCache;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.Badge;
import vn.soltavel.app.data.model.BadgeEvent;
import vn.soltavel.app.data.model.BigshotGift;
import vn.soltavel.app.data.model.DiamondData;
import vn.soltavel.app.data.model.EntertainmentChannel;
import vn.soltavel.app.data.model.Equipment;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.data.model.GuestWinGameData;
import vn.soltavel.app.data.model.HonorIcon;
import vn.soltavel.app.data.model.IdolOnAppRankingData;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.LiveGiftItemData;
import vn.soltavel.app.data.model.LiveJoinStreamEffectData2;
import vn.soltavel.app.data.model.PaymentResultData;
import vn.soltavel.app.data.model.QuestCompletionData;
import vn.soltavel.app.data.model.RealTimeTopFanNotification;
import vn.soltavel.app.data.model.StreamInfo;
import vn.soltavel.app.data.model.StreamerPackageMissionData;
import vn.soltavel.app.data.model.TopFanRankingData;
import vn.soltavel.app.data.model.UserQuest;
import vn.soltavel.app.data.model.WSNotification;
import vn.soltavel.app.data.remote.EventSource;
import vn.soltavel.app.data.remote.MessageHelper;
import vn.soltavel.app.data.remote.oksse.EventSourceProvider;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.GiftItemListResponse;
import vn.soltavel.app.data.remote.rest.response.ProfileResponse;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.data.remote.rest.response.ResponseCodes;
import vn.soltavel.app.data.remote.rest.response.SendGiftResponse;
import vn.soltavel.app.data.remote.rest.response.StreamInfoResponse;
import vn.soltavel.app.data.remote.rest.response.StreamerEventsResponse;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.socket.connction.protobuf.ZLive.BadgeInfo;
import vn.soltavel.app.socket.connction.protobuf.ZLive.PKData;
import vn.soltavel.app.socket.connction.protobuf.ZLive.ZAPIChatGroupItem;
import vn.soltavel.app.socket.connction.protobuf.ZLive.ZAPIGiftItem;
import vn.soltavel.app.socket.connction.protobuf.ZLive.ZAPIMessage;
import vn.soltavel.app.socket.connction.protobuf.ZLive.ZAPIStreamData;
import vn.soltavel.app.socket.connction.protobuf.ZLive.ZAPIStreamData.StreamViewer;
import vn.soltavel.app.socket.connction.protobuf.ZLive.ZAPIStreamStats;
import vn.soltavel.app.socket.connction.protobuf.ZLive.ZLiveHouse;
import vn.soltavel.app.socket.connction.protobuf.ZLive.ZPKMessage;
import vn.soltavel.app.socket.connction.protobuf.ZLive.ZStreamScore;
import vn.soltavel.app.socket.connction.protobuf.ZLive.ZUser;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.main.streaming.ProtoBufBadgeTransformer;
import vn.soltavel.app.ui.main.streaming.StreamerEventTransformer;
import vn.soltavel.app.ui.main.streaming.WSNotificationTransformer;
import vn.soltavel.app.ui.main.streaming.entranceeffect.EntranceEffectListener;
import vn.soltavel.app.ui.main.streaming.entranceeffect.EntranceEffectSpamResolver;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.GiftStoreCache;
import vn.soltavel.app.utils.Injector;
import vn.soltavel.app.utils.JsonUtils;
import vn.soltavel.app.utils.LiveChatGroupHelper;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.SubscriptionGroups;
import vn.soltavel.app.utils.image.ImageLoader;

public class PlayStreamPresenter extends BasePresenter<PlayStreamView> implements EntranceEffectListener {
    private static Logger logger = Logger.getLogger(PlayStreamPresenter.class, false);

    /**
     * Group keys for subscriptionGroups: the default group holds the pipelines built once in the
     * constructor, while the overlay and landscape groups hold pipelines the view can drop and
     * rebuild through the public subscribe and unsubscribe methods.
     */
    private static final String DEFAULT_SUBSCRIPTION_GROUP = "default_subscription_group";
    private static final String OVERLAY_GROUP = "overlay_group";
    private static final String LANDSCAPE_GROUP = "landscape_group";

    private final Context context = LiveApplication.getInstance();
    /**
     * Size from AndroidUtilities.getGiftSize, passed as both width and height whenever a gift
     * image is loaded.
     */
    private final int giftSize;
    /**
     * Read once at construction; the access token and user id sent with every request and socket
     * message come from this object.
     */
    private final User currentUser;
    private final StreamService streamService;
    private final UserService userService;
    /**
     * Set by setTopFansCache; joinStream clears it, join payloads add their viewers to it, and
     * top-fan notifications read ranked ids from it.
     */
    private TopFansCache topFansCache;
    /**
     * Room name passed into each wrapped chat message by handleChatGroupItem.
     */
    private String ownerRoomName;
    /**
     * Id that every stream-scoped message is compared against; it stays 0 until setStreamId runs.
     */
    private int streamId;
    /**
     * Holds the REST subscriptions; detachView unsubscribes it and sets it to null, after which
     * the request methods that add to it must not run.
     */
    private CompositeSubscription disposables;
    /**
     * Time in milliseconds of the last sendHeart that passed the throttle; 0 means none yet, which
     * isHeartThrottleElapsed treats as elapsed.
     */
    private long lastHeartTime = 0;
    private ImageLoader imageLoader;
    /**
     * Connected in the constructor; joins, leaves, hearts and chat go out through its send method,
     * and every incoming pipeline reads its message stream.
     */
    private EventSource eventSource;

    /**
     * Decodes subcommand 50 messages into typed WSNotification objects.
     */
    private final WSNotificationTransformer<ZAPIMessage> wsTransformer = new WSNotificationTransformer<>();
    private final SubscriptionGroups<String, Subscription> subscriptionGroups = new SubscriptionGroups<>();
    /**
     * Computation scheduler on which the socket message chains are subscribed before each pipeline
     * hops to the UI thread.
     */
    private final Scheduler scheduler;

    private final Random random = new Random();

    /**
     * Partner streamer in the current PK link; absent until a link or a join carrying a PK session
     * names one, and left unchanged by unlink, error and leave.
     */
    private Optional<ZUser> linkingUser = Optional.absent();
    /**
     * Last PK data taken from a link or join; handleAcceptPkInvitation copies it and swaps in the
     * accepted session.
     */
    private ZLive.PKData pkData;
    /**
     * True while this stream is linked with another streamer; handlePkLink ignores further links
     * while it is set, and chat and gift messages are wrapped with its value.
     */
    private boolean isLinking = false;
    /**
     * Id of the PK battle in progress; handlePkEnd only ends a battle whose session id matches,
     * then resets this to null.
     */
    private String battleSessionId = null;

    private PersonalizeItemsCache personalizeCache;
    /**
     * Lookups from the numeric ids in join payloads to honor icons and equipment, used for the
     * honor display and entrance effects.
     */
    private PersonalizeItemsCache.BonusResource<HonorIcon> honorIconResource;
    private PersonalizeItemsCache.BonusResource<Equipment> equipmentResource;
    /**
     * Receives entrance effects built from join payloads and calls back onViewerJoinStreamEffect;
     * it is reset on leave and destroyed on detach.
     */
    private EntranceEffectSpamResolver entranceSpamResolver;

    /**
     * Queues gift chat messages until their gift image has loaded, then delivers them on the main
     * thread.
     */
    private final LiveGiftImageHandler imageHandler;

    /**
     * Loads services and personalization resources, connects an event source chosen by login
     * state, and wires every message pipeline at once, so messages can arrive before a view is
     * attached; the attached filters in each pipeline drop those. attachView does not rebuild
     * these pipelines, so after detachView this presenter receives no more socket messages.
     */
    @SuppressWarnings("deprecation")
    public PlayStreamPresenter(CoroutineDispatcher componentHolder) {
        giftSize = AndroidUtilities.getGiftSize(context);
        currentUser = UserManager.getCurrentUser();
        streamService = ServiceProvider.getStreamService();
        userService = ServiceProvider.getUserService();
        disposables = new CompositeSubscription();
        scheduler = Schedulers.computation();

        personalizeCache = PersonalizeItemsManager.getInstance().getCache();
        honorIconResource = personalizeCache.getHonorIconsResource();
        equipmentResource = personalizeCache.getEquipmentResource();
        entranceSpamResolver = new EntranceEffectSpamResolver(this);
        imageHandler = new LiveGiftImageHandler(this);
        imageLoader = ensureImageLoader();
        eventSource = EventSourceProvider.provide(UserManager.isUserLoggedIn() ? 1 : 2);
        eventSource.connect();

        String[] messages = context.getResources().getStringArray(R.array.user_join_stream_messages);

        Observable<ZAPIMessage> observableCmd100 = observeCmd100Messages();
        subscribeAllMessages(observableCmd100);

        Observable<ZAPIMessage> observableCmd400 = observeCmd400Messages();
        subscribeShowtimeMessages(observableCmd400);

        Observable<ZAPIMessage> observableCmd500 = observeCmd500Messages();
        subscribePkMessages(observableCmd500);
    }

    private void subscribePkMessages(Observable<ZAPIMessage> observableCmd500) {
        subscribePkSession(observableCmd500);
    }

    /**
     * These one-line predicates ignore their argument and exist only to fit a filter call; in each
     * pipeline that has both, the attached check runs before the matching not-ending check, which
     * calls view without a null check of its own.
     */
    private Boolean isViewAttachedForStreamData(ZAPIStreamData data) {return isViewAttached();
    }

    private void subscribeShowtimeMessages(Observable<ZAPIMessage> observableCmd400) {
        subscribeShowtime(observableCmd400);
    }

    private Boolean isNotEndingStreamData(ZAPIStreamData data) {return !view.onEndStreamShowing();
    }

    /**
     * The cmd values 100, 400 and 500 decide which of the three shared chains a message joins; the
     * subCmd helpers below then pick one pipeline inside a chain.
     */
    private boolean isCmd100(ZAPIMessage message) {
        return message.getCmd() == 100;
    }

    private static Boolean isSubCmd500(ZAPIMessage message) {return message.getSubCmd() == 500;
    }

    private boolean isCmd500(ZAPIMessage message) {
        return message.getCmd() == 500;
    }

    private Boolean isScoreViewAttached(ZStreamScore streamScore) {return isViewAttached();
    }

    /**
     * True only when a PK partner is known and the chat's receiver id equals that partner's id;
     * such flying messages are not shown as flying.
     */
    private boolean isChatFromLinkedUser(LiveChatGroupData message) {
        return linkingUser.isPresent() && message.getReceiverId() == linkingUser.get().getId();
    }

    private Boolean isScoreNotEnding(ZStreamScore streamScore) {return !view.onEndStreamShowing();
    }

    private boolean isCmd400(ZAPIMessage message) {
        return message.getCmd() == 400;
    }

    private static Boolean isSubCmd50(ZAPIMessage message) {return message.getSubCmd() == 50;
    }

    /**
     * Routes one wrapped chat message for this stream to the view. A flying message not addressed
     * to the linked partner is shown as flying, and when it is paid and sent by this user the
     * local diamond count drops by 10, for example 150 becomes 140 in UserManager and on screen.
     * The second branch runs for every message: in landscape a plain non-flying, non-system
     * message goes to the free flying lane, and everything else, flying messages included, is
     * appended to the chat list.
     */
    private void dispatchChatMessage(LiveChatGroupData message) {
        if (isChatForCurrentChannel(message) && isViewAttached()) {
            if (message.isFlying() && !isChatFromLinkedUser(message)) {
                if (!message.free() && message.isMine()) {
                    int diamond = UserManager.getDiamond();
                    UserManager.saveDiamond(diamond - 10);
                    view.onSetDiamondCount(diamond - 10);
                }

                view.onAppendFlyingMessage(message);
            }

            if (view.onPlayStreamLandscape() && !message.isFlying() && message.getType() != LiveChatGroupData.SYSTEM_MESSAGE_TYPE) {
                view.onAppendFlyingMessageFree(message);

            } else {
                view.onAppendMessage(message);
            }
        }
    }

    private boolean isCurrentStreamId(int id) {
        return streamId == id;
    }

    private Boolean isNotificationViewAttached(WSNotification notification) {return isViewAttached();
    }

    /**
     * Allows a heart when none was sent yet or at least 1000 ms have passed; with a last send at
     * 10,000 ms, a tap at 10,600 gives 600 and is refused, while a tap at 11,000 gives 1,000 and
     * is allowed.
     */
    private boolean isHeartThrottleElapsed() {
        long now = System.currentTimeMillis();
        long lastTime = lastHeartTime;
        return (now - lastTime) >= 1000 || lastTime == 0;
    }

    private boolean isChatForCurrentChannel(LiveChatGroupData message) {
        return message != null && isCurrentStreamId(message.getChannelId());
    }

    private Boolean isNotificationNotEnding(WSNotification notification) {return !view.onEndStreamShowing();
    }

    /**
     * Only a kick naming this stream reaches the view, together with the stream owner's name.
     */
    private void handleKickedFromStream(ZAPIStreamData data) {
        if (streamId == data.getStreamId() && isViewAttached())
            view.handleKickedFromThisStream(data.getOwnerName());
    }

    private boolean isChatItemForChannel(ZAPIChatGroupItem message) {
        return message != null && isCurrentStreamId(message.getChannelId());
    }

    /**
     * Maps each PK message type to its handler; a type not listed here is ignored.
     */
    private void dispatchPkMessage(ZPKMessage pkMessage) {
        PKData data = pkMessage.getPkData();

        switch (pkMessage.getType()) {
            case LINK:
                handlePkLink(data);
                break;
            case UNLINK:
                handlePkUnlink(data);
                break;
            case ERROR:
                handlePkError();
                break;
            case PK_UPDATE_SCORE:
                handlePkUpdateScore(data);
                break;
            case PK_RESET_SESSION:
                handlePkResetScore(data);
                break;
            case PK_ACCEPT_SESSION_INVITATION:
                handleAcceptPkInvitation(data);
                break;
            case PK_END_SESSION:
                handlePkEnd(data);
                break;
        }
    }

    /**
     * Subcommand 14 carries a gift item; for gifts of this stream the view's free count for that
     * gift id is increased. Empty parse results are dropped by the Optional filter before the hop
     * to the UI thread.
     */
    private void subscribeGiftMessages(Observable<ZAPIMessage> observable) {
        addSubscription(
                DEFAULT_SUBSCRIPTION_GROUP, observable
                        .filter(message -> isSubCmd14(message))
                        .map(MessageHelper::transformToGiftItem)
                        .filter(Optional::isPresent).map(Optional::get)
                        .observeOn(SchedulerProvider.ui())
                        .filter(item -> isGiftViewAttached(item))
                        .filter(item -> isGiftFlowNotEnding(item))
                        .doOnNext(item -> handleIncreasingGiftFreeCount(item))
                        .subscribe(new SimpleSubscriber<>()));
    }

    private boolean isGiftForStream(ZAPIGiftItem item) {
        return item != null && isCurrentStreamId(item.getStreamId());
    }

    /**
     * Passes the score's own stream id to the view without comparing it with streamId, so scores
     * for any stream id are forwarded.
     */
    private void handleStreamScore(ZStreamScore streamScore) {
        int score = streamScore.getScore();
        int streamId = streamScore.getStreamId();
        if (isViewAttached())
            view.handleReceivedStreamScore(streamId, score);
    }

    /**
     * Subcommand 6 carries group chat; this pipeline sits in the overlay group, so
     * unsubscribeOverlaySubscriptions stops chat delivery until subscribeOverlaySubscriptions
     * builds it again.
     */
    private void subscribeOverlayChatMessages(Observable<ZAPIMessage> observable) {
        addSubscription(OVERLAY_GROUP, observable
                .filter(message -> isSubCmd6(message))
                .map(MessageHelper::transformToChatGroup)
                .filter(item -> item.isPresent())
                .map(Optional::get)
                .observeOn(SchedulerProvider.ui())
                .filter(item -> isChatItemViewAttached(item))
                .filter(item -> isChatItemNotEnding(item))
                .doOnNext(item -> handleChatGroupItem(item))
                .subscribe(new SimpleSubscriber<>()));
    }

    private boolean isDataForCurrentStream(ZAPIStreamData data) {
        return data != null && isCurrentStreamId(data.getStreamId());
    }

    /**
     * Casts the payload to the class matching the numeric type and hands it to the view; types
     * outside 2 to 11 fall through with no effect. Type 3 goes through handleTopFanNotification
     * for a stream check first, while the others reach the view directly. A payload of another
     * class would throw ClassCastException inside doOnNext, which reaches the subscriber as an
     * error and ends this pipeline.
     */
    private void dispatchNotification(WSNotification notification) {
        Object data = notification.getData();
        if (!isViewAttached() || data == null)
            return;

        switch (notification.getType()) {
            case 3:
                RealTimeTopFanNotification topFanData = (RealTimeTopFanNotification) data;
                handleTopFanNotification(topFanData);
                break;
            case 4:
                BadgeEvent badgeEvent = (BadgeEvent) data;
                view.handleReceiveBadgeEvent(badgeEvent);
                break;
            case 5:
                view.handleReceiveMissionCompleted();
                break;
            case 7:
                UserQuest newQuest = (UserQuest) data;
                view.handleReceiveQuestStateChange(newQuest);
                break;
            case 6:
                QuestCompletionData completionData = (QuestCompletionData) data;
                view.handleReceiveQuestCompleted(completionData);
                break;
            case 9:
                GuestWinGameData winData = (GuestWinGameData) data;
                view.handleReceiveQuestWinGame(winData);
                break;
            case 10:
                IdolOnAppRankingData idolOnRanking = (IdolOnAppRankingData) data;
                view.handleReceiveIdolOnTopRanking(idolOnRanking);
                break;
            case 11:
                TopFanRankingData topFanRanking = (TopFanRankingData) data;
                view.handleReceiveTopFanRanking(topFanRanking);
                break;
            case 2:
                BigshotGift bigshot = (BigshotGift) data;
                view.handleReceiveBigshotGift(bigshot);
                break;
            case 8:
                StreamerPackageMissionData packageMissionData = (StreamerPackageMissionData) data;
                view.handleReceiveStreamerMissionPackage(packageMissionData);
                break;
        }
    }

    /**
     * Subcommand 3 carries stream stats; stats naming this stream are passed to the view's
     * onCloseStream.
     */
    @SuppressWarnings("unchecked") private void subscribeStreamStats(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                .filter(message -> isSubCmd3(message))
                .map(MessageHelper::transformToStreamStats)
                .filter(item -> item.isPresent())
                .map(Optional::get)
                .observeOn(SchedulerProvider.ui())
                .filter(stats -> isStatsViewAttached(stats))
                .filter(stats -> isStatsNotEnding(stats))
                .doOnNext(stats -> handleStreamStats(stats))
                .subscribe(new SimpleSubscriber()));
    }

    private boolean isStatsForCurrentStream(ZAPIStreamStats stats) {
        return stats != null && isCurrentStreamId(stats.getStreamId());
    }

    /**
     * Registers a subscription under a group key so the whole group can later be unsubscribed at
     * once.
     */
    private void addSubscription(String group, Subscription subscription) {
        subscriptionGroups.add(group, subscription);
    }

    /**
     * Subcommand 602 carries a single number that the view shows as the free flying count.
     */
    private void subscribeCountMessages(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                .filter(message -> isSubCmd602(message))
                .map(MessageHelper::getNumberFromMessage)
                .observeOn(SchedulerProvider.ui())
                .filter(integer -> isIntegerViewAttached(integer))
                .filter(integer -> isIntegerNotEnding(integer))
                .doOnNext(integer -> handleFreeFlyingCount(integer))
                .subscribe(new SimpleSubscriber<>()));
    }

    private static Boolean isSubCmd14(ZAPIMessage message) {return message.getSubCmd() == 14;
    }

    /**
     * Sends raw bytes over the event source only when a connection exists, otherwise shows the
     * no-network toast; nothing is queued for later.
     */
    private void sendIfNetworkAvailable(byte[] payload) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }

        eventSource.send(payload);
    }

    /**
     * Subcommand 4 is the join-stream payload; see handleJoinStreamReceived.
     */
    private void subscribeJoinStreamData(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                .filter(message -> isSubCmd4(message))
                .map(MessageHelper::transformToStreamData)
                .filter(item -> item.isPresent())
                .map(Optional::get)
                .observeOn(SchedulerProvider.ui())
                .filter(streamData -> isStreamDataAttached(streamData))
                .filter(streamData -> isStreamDataNotEnding(streamData))
                .doOnNext(data -> handleJoinStreamReceived(data))
                .subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isGiftViewAttached(ZAPIGiftItem gift) {return isViewAttached();
    }

    private void handleFreeFlyingCount(int integer) {
        if (isViewAttached())
            view.onSetFreeFlyingCount(integer);
    }

    /**
     * Subcommand 5 reuses the stream-data parser; handleViewerLeave reads only the viewer id from
     * it.
     */
    private void subscribeViewerLeave(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                .filter(message -> isSubCmd5(message))
                .map(MessageHelper::transformToStreamData)
                .filter(item -> item.isPresent())
                .map(Optional::get)
                .observeOn(SchedulerProvider.ui())
                .filter(data -> isViewerDataAvailable(data))
                .filter(data -> isViewerDataNotEnding(data))
                .doOnNext(data -> handleViewerLeave(data))
                .subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isGiftFlowNotEnding(ZAPIGiftItem gift) {return !view.onEndStreamShowing();
    }

    private void showNoNetworkToast() {
        AndroidUtilities.showToast(context.getString(R.string.no_network_connection));
    }

    /**
     * Subcommand 9 carries a number passed straight to the view as the new level.
     */
    private void subscribeLevelUp(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                .filter(message -> isSubCmd9(message))
                .map(MessageHelper::getNumberFromMessage)
                .observeOn(SchedulerProvider.ui())
                .filter(iLevel -> isLevelUpViewAttached(iLevel))
                .filter(iLevel -> isLevelUpNotEnding(iLevel))
                .doOnNext(iLevel -> handleLevelUp(iLevel))
                .subscribe(new SimpleSubscriber<>()));
    }

    private static Boolean isSubCmd6(ZAPIMessage message) {return message.getSubCmd() == 6;
    }

    private void removeSubscriptionGroup(String group) {
        subscriptionGroups.unsubscribe(group);
    }

    /**
     * Subcommand 601 needs no parsing; any such message shows the mute toast, with no stream id
     * check.
     */
    private void subscribeMuteChat(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                .filter(message -> isSubCmd601(message))
                .observeOn(SchedulerProvider.ui())
                .filter(message -> isMuteChatViewAttached(message))
                .filter(message -> isMuteChatNotEnding(message))
                .doOnNext(message -> handleMuteChatMessage(message))
                .subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isChatItemViewAttached(ZAPIChatGroupItem chatItem) {return isViewAttached();
    }

    private void unsubscribeAllGroups() {
        subscriptionGroups.unsubscribeAll();
    }

    /**
     * Runs on the cmd 500 chain: subcommand 600 holds a PK message, which dispatchPkMessage routes
     * by type.
     */
    private void subscribePkSession(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                .filter(message -> isSubCmd600(message))
                .map(MessageHelper::transformToPKMessage)
                .filter(pkMessage -> pkMessage.isPresent())
                .map(Optional::get)
                .observeOn(SchedulerProvider.ui())
                .filter(message -> isPkViewAttached(message))
                .filter(message -> isPkNotEnding(message))
                .doOnNext(message -> dispatchPkMessage(message))
                .subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isChatItemNotEnding(ZAPIChatGroupItem chatItem) {return !view.onEndStreamShowing();
    }

    /**
     * Subcommand 10 holds JSON text, extracted as private chat and then parsed into payment data;
     * either step yielding absent drops the message. This pipeline has no attached filter, so only
     * the not-ending check gates handlePaymentResult, which saves balances even when no view is
     * attached.
     */
    private void subscribePaymentResult(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                .filter(message -> isSubCmd10(message))
                .map(MessageHelper::transformToPrivateChat)
                .filter(chat -> chat.isPresent())
                .map(chat -> chat.get())
                .map(json -> JsonUtils.asPaymentResultData(json))
                .filter(data -> data.isPresent())
                .map(data -> data.get())
                .observeOn(SchedulerProvider.ui())
                .filter(data -> isPaymentNotEnding(data))
                .doOnNext(data -> handlePaymentResult(data))
                .subscribe(new SimpleSubscriber<>()));
    }

    private static Boolean isSubCmd3(ZAPIMessage message) {return message.getSubCmd() == 3;
    }

    /**
     * Subcommand 8 is a received gift, shown by handleGiftItem.
     */
    private void subscribeGiftReceived(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                .filter(message -> isSubCmd8(message))
                .map(MessageHelper::transformToGiftItem)
                .filter(giftItem -> giftItem.isPresent())
                .map(Optional::get)
                .observeOn(SchedulerProvider.ui())
                .filter(item -> isGiftItemAttached(item))
                .filter(item -> isGiftReceivedNotEnding(item))
                .doOnNext(item -> handleGiftItem(item))
                .subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isStatsViewAttached(ZAPIStreamStats stats) {return isViewAttached();
    }

    /**
     * Subcommand 7 carries heart counts. The same Subscription object is stored under both the
     * overlay and landscape keys, so it is listed in either group's removal; each call builds a
     * fresh one.
     */
    private void subscribeOverlayStream(Observable<ZAPIMessage> observable) {
        Subscription subscription = observable
                .filter(message -> isSubCmd7(message))
                .map(MessageHelper::transformToStreamData)
                .filter(item -> item.isPresent())
                .map(Optional::get)
                .observeOn(SchedulerProvider.ui())
                .filter(data -> isOverlayDataAttached(data))
                .filter(data -> isOverlayDataNotEnding(data))
                .doOnNext(data -> handleHeartCount(data))
                .subscribe(new SimpleSubscriber<>());

        addSubscription(OVERLAY_GROUP, subscription);
        addSubscription(LANDSCAPE_GROUP, subscription);
    }

    private Boolean isStatsNotEnding(ZAPIStreamStats stats) {return !view.onEndStreamShowing();
    }

    /**
     * On the cmd 400 chain, subcommand 400 carries a live-house update that handleShowtime filters
     * by type.
     */
    private void subscribeShowtime(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                .filter(message -> isSubCmd400(message))
                .map(MessageHelper::transformToShowtime)
                .filter(item -> item.isPresent())
                .map(Optional::get)
                .observeOn(SchedulerProvider.ui())
                .filter(house -> isShowtimeAttached(house))
                .filter(house -> isShowtimeNotEnding(house))
                .doOnNext(house -> handleShowtime(house))
                .subscribe());
    }

    private static Boolean isSubCmd602(ZAPIMessage message) {return message.getSubCmd() == 602;
    }

    /**
     * Subcommand 401 reuses the stream-data parser and is handled as a kick notice by
     * handleKickedFromStream.
     */
    private void subscribeKickedFromStream(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                .filter(message -> isSubCmd401(message))
                .map(MessageHelper::transformToStreamData)
                .filter(item -> item.isPresent())
                .map(Optional::get)
                .observeOn(SchedulerProvider.ui())
                .filter(data -> isViewAttachedForStreamData(data))
                .filter(data -> isNotEndingStreamData(data))
                .doOnNext(data -> handleKickedFromStream(data))
                .subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isIntegerViewAttached(Integer value) {return isViewAttached();
    }

    /**
     * On the cmd 100 chain, subcommand 500 carries a stream score; it does not overlap with
     * subcommand 600, which is read only on the cmd 500 chain.
     */
    private void subscribeStreamScore(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                        .filter(message -> isSubCmd500(message))
                        .map(MessageHelper::transforeToStreamScore)
                        .filter(score -> score.isPresent())
                        .map(Optional::get)
                        .observeOn(SchedulerProvider.ui())
                        .filter(score -> isScoreViewAttached(score))
                        .filter(score -> isScoreNotEnding(score))
                        .doOnNext(score -> handleStreamScore(score))
                        .subscribe(new SimpleSubscriber<>())
        );
    }

    private Boolean isIntegerNotEnding(Integer value) {return !view.onEndStreamShowing();
    }

    /**
     * Subcommand 50 is decoded by wsTransformer into a typed WSNotification, then split by type in
     * dispatchNotification.
     */
    private void subscribeNotifications(Observable<ZAPIMessage> observable) {
        addSubscription(DEFAULT_SUBSCRIPTION_GROUP, observable
                .filter(message -> isSubCmd50(message))
                .map(wsTransformer::transform)
                .filter(item -> item.isPresent())
                .map(Optional::get)
                .observeOn(SchedulerProvider.ui())
                .filter(item -> isNotificationViewAttached(item))
                .filter(item -> isNotificationNotEnding(item))
                .doOnNext(item -> dispatchNotification(item))
                .subscribe(new SimpleSubscriber<>()));
    }

    private static Boolean isSubCmd4(ZAPIMessage message) {return message.getSubCmd() == 4;
    }

    /**
     * Returns the cached loader when set, otherwise the shared ImageLoader instance; when that
     * first lookup yields null, init(context) is called on a new getInstance() result and the
     * instance is read again.
     */
    private ImageLoader ensureImageLoader() {
        if (imageLoader != null) return imageLoader;

        if ((imageLoader = ImageLoader.getInstance()) == null) {
            ImageLoader.getInstance().init(context);
            imageLoader = ImageLoader.getInstance();
        }

        return imageLoader;
    }

    private Boolean isStreamDataAttached(ZAPIStreamData data) {return isViewAttached();
    }

    /**
     * Builds one filtered view of the event source: messages that toOptional cannot parse are
     * dropped, then only cmd 100 passes. share() lets every pipeline subscribed to this returned
     * Observable use one upstream subscription, while each further call, as the overlay methods
     * make, builds a separate chain.
     */
    private Observable<ZAPIMessage> observeCmd100Messages() {
        return eventSource
                .getMessagesStream()
                .map(MessageHelper::toOptional)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .filter(message -> isCmd100(message))
                .subscribeOn(scheduler)
                .share();
    }

    private Boolean isStreamDataNotEnding(ZAPIStreamData data) {return !view.onEndStreamShowing();
    }

    /**
     * Same construction as the cmd 100 chain but keeps cmd 500, the chain read by
     * subscribePkSession.
     */
    private Observable<ZAPIMessage> observeCmd500Messages() {
        return eventSource
                .getMessagesStream()
                .map(MessageHelper::toOptional)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .filter(message -> isCmd500(message))
                .subscribeOn(scheduler)
                .share();
    }

    private static Boolean isSubCmd5(ZAPIMessage message) {return message.getSubCmd() == 5;
    }

    /**
     * Linear search by user id against UserManager's current user; returns null when that user is
     * not in the list.
     */
    private ZAPIStreamData.StreamViewer findCurrentUserViewer(List<ZAPIStreamData.StreamViewer> viewers) {
        for (ZAPIStreamData.StreamViewer viewer : viewers) {
            if (viewer.getUserId() == UserManager.getCurrentUser().getUserId())
                return viewer;
        }

        return null;
    }

    private Boolean isViewerDataAvailable(ZAPIStreamData data) {return isViewAttached();
    }

    /**
     * Same construction again, keeping cmd 400 for the showtime pipeline.
     */
    private Observable<ZAPIMessage> observeCmd400Messages() {
        return eventSource
                .getMessagesStream()
                .map(MessageHelper::toOptional)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .filter(message -> isCmd400(message))
                .subscribeOn(scheduler)
                .share();
    }

    private Boolean isViewerDataNotEnding(ZAPIStreamData data) {return !view.onEndStreamShowing();
    }

    /**
     * REST fallback that joinStream runs for guests; its result reaches the view through
     * StreamInfoSubscriber.
     */
    private void fetchStreamInfo() {
        Subscription subscription = streamService.getStreamInfo(null, streamId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new StreamInfoSubscriber());

        disposables.add(subscription);
    }

    private static Boolean isSubCmd9(ZAPIMessage message) {return message.getSubCmd() == 9;
    }

    /**
     * Requests streamer events only when online; the transformer is created once per call and
     * applied when the single response arrives.
     */
    private void fetchStreamerEvents() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }

        final StreamerEventTransformer transformer = new StreamerEventTransformer();
        Subscription subscription = streamService.getStreamerEvents()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new SimpleSubscriber<StreamerEventsResponse>() {
                    @Override public void onNext(StreamerEventsResponse response) {
                        if (!isViewAttached())
                            return;

                        view.updateStreamerEvents(transformer.transform(response.getData()));
                    }
                });

        disposables.add(subscription);
    }

    private Boolean isLevelUpViewAttached(Integer level) {return isViewAttached();
    }

    private void handleIncreasingGiftFreeCount(ZAPIGiftItem item) {
        if (isGiftForStream(item) && isViewAttached())
            view.onIncreasingGiftFreeCount(item.getGiftId());
    }

    private Boolean isLevelUpNotEnding(Integer level) {return !view.onEndStreamShowing();
    }

    /**
     * Synchronized on the presenter, as handleViewerLeave is. Wraps the raw item with the room
     * name, the item's original channel id and the current link state, then routes it through
     * dispatchChatMessage.
     */
    private synchronized void handleChatGroupItem(ZAPIChatGroupItem item) {
        if (!isChatItemForChannel(item) || !isViewAttached())
            return;

        LiveChatGroupData data = LiveChatGroupHelper.wrap(context, item, ownerRoomName, item.getOriginalChannelId(), isLinking);
        dispatchChatMessage(data);
    }

    private static Boolean isSubCmd601(ZAPIMessage message) {return message.getSubCmd() == 601;
    }

    /**
     * Stats reach the view only when they name this stream.
     */
    private void handleStreamStats(ZAPIStreamStats stats) {
        if (isStatsForCurrentStream(stats) && isViewAttached())
            view.onCloseStream(stats);
    }

    private Boolean isMuteChatViewAttached(ZAPIMessage message) {return isViewAttached();
    }

    /**
     * For gifts of this stream, a receiver id equal to streamId updates the rose and star
     * counters, the gift joins the received list at once, and its chat line is queued so it
     * appears only after the image load ends. Queueing comes before the load call so the message
     * is already waiting when the loader calls back.
     */
    private void handleGiftItem(ZAPIGiftItem gift) {
        if (isGiftForStream(gift) && isViewAttached()) {

            if (gift.getReceiverId() == streamId) {
                view.onSetRoseCount(gift.getAttractivePoint());
                view.onSetStarCount(gift.getStreamerCarrot());
            }

            view.onAddGiftReceived(new LiveGiftItemData(gift));

            // the gift message is shown once its image has been loaded
            imageHandler.setPendingData(LiveChatGroupHelper.createGiftMessageItem(gift, streamId, gift.getReceiverId(), isLinking));
            imageLoader.load(gift.getGiftImg(), giftSize, giftSize, imageHandler);
        }
    }

    private Boolean isMuteChatNotEnding(ZAPIMessage message) {return !view.onEndStreamShowing();
    }

    /**
     * Hearts for this stream update both the added count and the running total.
     */
    private void handleHeartCount(ZAPIStreamData data) {
        if (isDataForCurrentStream(data) && isViewAttached()) {
            if (isViewAttached())
                view.onAddHeartCount(data.getHeartCount(), data.getHeartTotal());
        }
    }

    private void handleMuteChatMessage(ZAPIMessage message) {
        showMuteChatToast();
    }

    /**
     * Applies a join payload for this stream: counters, the full join result, the viewer list with
     * entrance effects and honor, the top-fans cache, and any PK session in progress. A payload
     * whose viewer the view already lists is skipped entirely.
     */
    private void handleJoinStreamReceived(ZAPIStreamData data) {
        if (!isDataForCurrentStream(data) || !isViewAttached())
            return;

        if (view.isExistViewer(data.getViewerId()))
            return;

        // Each counter reaches its own setter only when positive, so zero keeps what the view
        // shows; the unfiltered values still go to onJoinStreamSuccess below.
        int attractivePoint = (int) data.getAttractivePoint();
        if (attractivePoint > 0) view.onSetRoseCount(attractivePoint);

        long starCount = data.getOwnerCarrot();
        if (starCount > 0) view.onSetStarCount(starCount);

        int rank = data.getAppRanking().getRank();
        if (rank > 0) view.onSetRank(rank);

        int followFlag = data.getFollowFlag();
        List<BadgeInfo> badges = data.getBadgesList();

        // The full join result is sent only when the follow flag is non-zero and a badge list
        // exists; isFollow is true only for flag 1, so a flag of 2 reports not following. Streamer
        // events are fetched only on this path.
        if (followFlag != 0 && badges != null) {
            boolean isFollow = followFlag == 1;

            ProtoBufBadgeTransformer transformer = new ProtoBufBadgeTransformer();
            List<Badge> badgeList = transformer.transform(badges);

            view.onJoinStreamSuccess(
                    attractivePoint,
                    starCount,
                    rank,
                    data.getStreamScore(),
                    data.getVipPriority(),
                    badgeList,
                    isFollow,
                    data.getRotatable(),
                    data.getGreetingMessageIdsList(),
                    data.getPlayerId(),
                    UserQuest.Quest.from(data.getUserQuest()));

            fetchStreamerEvents();
        }

        List<StreamViewer> viewers = data.getStreamViewerList();
        if (!CollectionUtils.isEmpty(viewers)) {
            // More than one viewer replaces the whole list; the current user's own entry then gets
            // an entrance effect from its first equipment id, and the first live honor icon id
            // sets the honor when it resolves to a non-empty icon with a non-empty URL.
            if (viewers.size() > 1) {
                view.onSetViewers(viewers);

                StreamViewer currentUserViewer = findCurrentUserViewer(viewers);
                if (currentUserViewer != null && currentUserViewer.getEquipmentIdsList().size() > 0) {
                    Equipment matchingEquip = equipmentResource.getPersonalizeResourceFrom(currentUserViewer.getEquipmentIds(0));
                    entranceSpamResolver.appendEntranceEquipUser(new LiveJoinStreamEffectData2(currentUserViewer, matchingEquip));
                }

                List<Integer> liveHonorIcons = data.getLiveHonorIconIdsList();
                if (!CollectionUtils.isEmpty(liveHonorIcons)) {
                    int liveHonorIconId = liveHonorIcons.get(0);
                    HonorIcon liveHonor = honorIconResource.getPersonalizeResourceFrom(liveHonorIconId);

                    if (!HonorIcon.empty().equals(liveHonor)) {
                        String honorUrlPrefix = liveHonor.getFullHonorUrl();
                        if (!honorUrlPrefix.isEmpty())
                            view.onSetLiveHonor(honorUrlPrefix);
                    }
                }

            } else {
                // A single viewer is appended instead, and gets an entrance effect when it has a
                // non-zero user id and at least one equipment id.
                StreamViewer viewer = viewers.get(0);
                view.onAppendViewer(viewer);

                if (viewer != null && viewer.getUserId() != 0 && viewer.getEquipmentIdsList().size() > 0) {
                    int equipmentIdFromViewer = viewer.getEquipmentIds(0);

                    Equipment matchingEquip = equipmentResource.getPersonalizeResourceFrom(equipmentIdFromViewer);
                    entranceSpamResolver.appendEntranceEquipUser(
                            new LiveJoinStreamEffectData2(viewer, matchingEquip));
                }
            }
        }

        // Runs even when the viewer list is empty, after the view has been updated.
        topFansCache.addAll(viewers);

        logger.d("handleJoinStreamReceived()");

        // A PK session in the join payload puts the screen straight into linking, and into battle
        // when the session id is non-empty. pkData is stored even when no partner is found or no
        // view is attached, but linkingUser, isLinking and battleSessionId change only when both
        // hold.
        ZLive.PKData pkData = data.getMultiStreamersMessage().getPkData();

        if (pkData.hasSession()) {
            logger.d("handleJoinStreamReceived has session");

            final Optional<ZUser> otherStreamer = AppExtensionsKt.getPartner(pkData, streamId);
            this.pkData = pkData;
            ZLive.PKData.Session session = pkData.getSession();

            logger.d("handleJoinStreamReceived sessionId=%s, sourceScore=%d, targetScore=%d",
                    session.getId(), session.getSourceUserPkSession().getScore(), session.getTargetUserPkSession().getScore());

            if (isViewAttached() && otherStreamer.isPresent()) {
                linkingUser = otherStreamer;
                isLinking = true;
                view.enterLinking(otherStreamer.get(), AppExtensionsKt.getPKScores(pkData, linkingUser.get().getId()));
                logger.d("handleJoinStreamReceived enter linking");

                if (!pkData.getSession().getId().isEmpty()) {
                    battleSessionId = pkData.getSession().getId();
                    view.enterBattle(pkData);
                    logger.d("handleJoinStreamReceived enter battle");
                }
            }
        }
    }

    private static Boolean isSubCmd600(ZAPIMessage message) {return message.getSubCmd() == 600;
    }

    /**
     * Synchronized like handleChatGroupItem; leave messages for other streams are ignored.
     */
    private synchronized void handleViewerLeave(ZAPIStreamData data) {
        if (!isDataForCurrentStream(data) || !isViewAttached())
            return;

        view.onViewerLeave(data.getViewerId());
        // drop the viewer's prefetched join data
        Injector.provideJoinStreamPrefetchCache().removeJoinStreamPrefetchDataBy(data.getViewerId());
    }

    private Boolean isPkViewAttached(ZPKMessage pkMessage) {return isViewAttached();
    }

    private void handleLevelUp(int integer) {
        if (isViewAttached())
            view.onLevelUp(integer);
    }

    private Boolean isPkNotEnding(ZPKMessage pkMessage) {return !view.onEndStreamShowing();
    }

    private void showMuteChatToast() {
        AndroidUtilities.showToast(context.getString(R.string.live_message_mute_chat));
    }

    private static Boolean isSubCmd10(ZAPIMessage message) {return message.getSubCmd() == 10;
    }

    /**
     * Keeps the accepted session id for handlePkEnd and rebuilds pkData from the stored copy with
     * only its session replaced, so fields from the earlier link stay.
     */
    private void handleAcceptPkInvitation(PKData data) {
        ZLive.PKData.Session session = data.getSession();
        battleSessionId = session.getId();
        pkData = PKData.newBuilder(pkData).setSession(session).build();
        view.onAcceptPKBattle(pkData);
    }

    private Boolean isPaymentNotEnding(PaymentResultData result) {return !view.onEndStreamShowing();
    }

    /**
     * A session whose id matches battleSessionId ends that battle and clears the id, a session
     * with any other id is ignored, and data without a session is reported as a disconnect end.
     * While no battle is recorded, battleSessionId is null and equals never matches, so only the
     * disconnect branch can act.
     */
    private void handlePkEnd(PKData data) {
        if (data.hasSession()) {
            if (data.getSession().getId().equals(battleSessionId)) {
                battleSessionId = null;
                view.onEndPKBattle(data);
            }
        } else {
            view.onEndPKBattleDisconnect(data);
        }
    }

    private static Boolean isSubCmd8(ZAPIMessage message) {return message.getSubCmd() == 8;
    }

    /**
     * Clears the link flag so a later link is accepted again; linkingUser keeps its value.
     */
    private void handlePkError() {
        isLinking = false;
        if (isViewAttached()) {
            view.exitLinking();
        }
    }

    private Boolean isGiftItemAttached(ZAPIGiftItem gift) {return isViewAttached();
    }

    /**
     * Accepts only the first link while none is active. isLinking and pkData are set even without
     * a view, but linkingUser is refreshed only while one is attached, so a link received while
     * detached keeps the previous partner.
     */
    private void handlePkLink(PKData data) {
        if (isLinking)
            return;

        isLinking = true;
        pkData = data;

        if (isViewAttached()) {
            linkingUser = AppExtensionsKt.getPartner(data, streamId);
            if (linkingUser.isPresent()) {
                view.onPKLinkReceived(linkingUser.get(), AppExtensionsKt.getPKScores(data, linkingUser.get().getId()));
            }
        }
    }

    private Boolean isGiftReceivedNotEnding(ZAPIGiftItem gift) {return !view.onEndStreamShowing();
    }

    private void handlePkResetScore(PKData data) {
        if (isViewAttached()) {
            view.onPKResetScoreReceived(data);
        }
    }

    private Boolean isOverlayDataAttached(ZAPIStreamData data) {return isViewAttached();
    }

    /**
     * Always clears the link flag, but tells the view only when the partner named in the unlink is
     * the one stored in linkingUser; linkingUser itself is not reset.
     */
    private void handlePkUnlink(PKData data) {
        isLinking = false;
        Optional<ZUser> streamer = AppExtensionsKt.getPartner(data, streamId);

        if (isViewAttached() && linkingUser.isPresent() && streamer.isPresent() && linkingUser.get().getId() == streamer.get().getId()) {
            view.onUnlinkReceived();
        }
    }

    private Boolean isOverlayDataNotEnding(ZAPIStreamData data) {return !view.onEndStreamShowing();
    }

    private void handlePkUpdateScore(PKData data) {
        if (isViewAttached()) {
            view.onPKUpdateScoreReceived(data);
        }
    }

    private static Boolean isSubCmd7(ZAPIMessage message) {return message.getSubCmd() == 7;
    }

    /**
     * Writes the balances carried by a payment into UserManager, then shows the stored values. A
     * negative candy value leaves stored candy unchanged; diamonds are always saved after
     * narrowing to int, so a value above Integer.MAX_VALUE wraps.
     */
    private void handlePaymentResult(final PaymentResultData data) {
        if (data.getCandy() >= 0)
            UserManager.saveCandy(data.getCandy());

        UserManager.saveDiamond((int) data.getDiamond());

        if (isViewAttached()) {
            view.setCandyCount(UserManager.getCandy());
            view.onSetDiamondCount(UserManager.getDiamond());
        }
    }

    private static Boolean isSubCmd400(ZAPIMessage message) {return message.getSubCmd() == 400;
    }

    /**
     * For this stream only, collects the cached top-fan ids for ranks 1 through n, where n is the
     * size of the current list, skipping ranks the cache reports as -1. With three current fans
     * and a cache holding only ranks 1 and 3, topFans becomes those two ids. The cached ids, the
     * notification's current ids and the filtered new-fan list then go to the view.
     */
    private void handleTopFanNotification(RealTimeTopFanNotification data) {
        if (data == null || !isCurrentStreamId(data.getStreamId()) ||
                !isViewAttached())
            return;

        List<Integer> currentTopFans = data.getCurrentTopFans();
        List<Integer> topFans = new ArrayList<>();

        List<RealTimeTopFanNotification.NewTopFanData> newTopFans = data.getTopFans();

        for (int i = 0; i < currentTopFans.size(); ++i) {
            int idOfTopFan = topFansCache.getIdOfTopFan(i + 1);
            if (idOfTopFan != -1) {
                topFans.add(idOfTopFan);
            }
        }

        // remove 'weekly' type
        Iterator<RealTimeTopFanNotification.NewTopFanData> iterator = newTopFans.iterator();
        // Removes in place through the iterator, so the list returned by getTopFans must support
        // removal and is changed for anything else holding it.
        while (iterator.hasNext()) {
            if (iterator.next().isWeeklyType())
                iterator.remove();
        }

        view.handleRealTimeTopFan(topFans, currentTopFans, newTopFans);
    }

    private Boolean isShowtimeAttached(ZLiveHouse house) {return isViewAttached();
    }

    /**
     * Only live-house type number 1 changes the showtime user; other types are logged and dropped.
     */
    private void handleShowtime(ZLiveHouse house) {
        int type = house.getType().getNumber();
        if (type != 1) {
            logger.d("handleShowtime(), type = %d", type);
            return;
        }

        view.changeShowtimeUser(house);
    }

    private Boolean isShowtimeNotEnding(ZLiveHouse house) {return !view.onEndStreamShowing();
    }

    /**
     * Fourteen pipelines share the one cmd 100 chain; each filters a different subcommand, so
     * their order only sets subscription order.
     */
    private void subscribeAllMessages(Observable<ZAPIMessage> observable) {
        subscribeJoinStreamData(observable);
        subscribeViewerLeave(observable);
        subscribeOverlayStream(observable);
        subscribeOverlayChatMessages(observable);
        subscribeGiftMessages(observable);
        subscribeGiftReceived(observable);
        subscribeStreamStats(observable);
        subscribeMuteChat(observable);
        subscribeCountMessages(observable);
        subscribeLevelUp(observable);
        subscribePaymentResult(observable);
        subscribeKickedFromStream(observable);
        subscribeNotifications(observable);
        subscribeStreamScore(observable);
    }

    private static Boolean isSubCmd401(ZAPIMessage message) {return message.getSubCmd() == 401;
    }

    /**
     * Posts a ban report as a multipart form: access token, view count, ban type and day count as
     * plain-text parts, and the file as an image part named after the file. Either a missing
     * network or a detached view shows the no-network toast and returns before the progress dialog
     * opens; BanStreamerSubscriber closes that dialog.
     */
    public void banStreamer(final int views, int banStreamerType, int numberDays, final File file) {
        if (!NetworkUtils.isNetworkConnected(context) || !isViewAttached()) {
            showNoNetworkToast();
            return;
        }

        view.showProcessDialog();

        RequestBody rbAccessToken = RequestBody.create(MediaType.parse("text/plain"), currentUser.getAccessToken());
        RequestBody rbViews = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(views));
        RequestBody rbBanStreamerType = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(banStreamerType));
        RequestBody rbNumberDays = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(numberDays));

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        Subscription subscription = userService.banStreamer(rbAccessToken, rbViews, rbBanStreamerType, rbNumberDays, null, imageBodyPart)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new BanStreamerSubscriber(file));

        disposables.add(subscription);
    }

    /**
     * Tears down in this order: pending gift messages and their posted delivery, the
     * entrance-effect resolver, every subscription group, then the REST subscriptions, before the
     * base class detaches. disposables is left null, so the REST methods must not be called
     * afterwards.
     */
    @Override public void detachView() {
        if (imageHandler != null)
            imageHandler.cancelPending();

        entranceSpamResolver.onDestroy();
        unsubscribeAllGroups();
        if (disposables != null) {
            disposables.unsubscribe();
            disposables = null;
        }

        super.detachView();
    }

    /**
     * Loads the gift store without a network check; errors reach GiftStoreSubscriber.
     */
    public void fetchGiftStore() {
        Subscription subscription = streamService.getGiftItems(currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new GiftStoreSubscriber());

        disposables.add(subscription);
    }

    /**
     * Both profile methods call the same endpoint and differ only in the subscriber, and so in
     * which view method receives the data.
     */
    public void fetchProfileForHeader(int userId) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }

        Subscription subscription = userService.getProfile(currentUser.getAccessToken(), userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ProfileHeaderSubscriber());

        disposables.add(subscription);
    }

    public void fetchShowtimeStreamerProfile(int userId) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }

        Subscription subscription = userService.getProfile(currentUser.getAccessToken(), userId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ShowtimeProfileSubscriber());

        disposables.add(subscription);
    }

    /**
     * follow and unFollow skip the network check; their subscribers update the view and the stored
     * following total.
     */
    public void follow(int userId) {
        Subscription subscription = userService.follow(userId, currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new FollowSubscriber(userId));

        disposables.add(subscription);
    }

    /**
     * Returns the stored partner, which can still be the last partner after an unlink or leave.
     */
    public Optional<ZUser> getCurrentLinkingUser() {
        return linkingUser;
    }

    /**
     * Joins the entertainment channel's stream from the app configs rather than streamId; nothing
     * is sent when that channel is not configured.
     */
    public void joinShowtime() {
        final EntertainmentChannel channel = ApplicationConfigs.getConfigs().getEntertainmentChannel();
        if (channel != null) {
            sendIfNetworkAvailable(MessageHelper.createJoinStreamMessage(channel.getStreamId(), currentUser.getUserId()));
        }
    }

    /**
     * Needs streamId and topFansCache set first. Clears the top-fans cache before sending so the
     * join reply refills it, sends without a network check, and for guests also fetches stream
     * info over REST.
     */
    public void joinStream() {
        logger.e("*** joinStream ***");

        // clear cache
        topFansCache.clear();

        byte[] message = MessageHelper.createJoinStreamMessage(streamId, currentUser.getUserId());
        eventSource.send(message);

        if (!UserManager.isUserLoggedIn()) {
            fetchStreamInfo();
        }
    }

    /**
     * Sends the leave message and resets the link flag and pending entrance effects; linkingUser,
     * pkData and battleSessionId keep their values.
     */
    public void leaveStream() {
        logger.e("*** leaveStream ***");

        byte[] message = MessageHelper.createLeaveStreamMessage(streamId, currentUser.getUserId());
        eventSource.send(message);
        isLinking = false;
        entranceSpamResolver.reset();
    }

    /**
     * Callback from EntranceEffectSpamResolver, forwarded without an attached check.
     */
    @Override public void onViewerJoinStreamEffect(LiveJoinStreamEffectData2 effectData) {
        view.onViewerJoinStreamEffect(effectData);
    }

    /**
     * Requests the gift for this stream; SendGiftSubscriber updates balances and free-gift counts
     * from the reply.
     */
    public void sendGift(int giftId, int amount, boolean isFreeGift) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }

        Subscription subscription = streamService.sendGift(currentUser.getAccessToken(), streamId, giftId, amount)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new SendGiftSubscriber(isFreeGift, amount, giftId));

        disposables.add(subscription);
    }

    /**
     * The timestamp is taken before the network check, so an offline tap still starts a new
     * one-second window.
     */
    public void sendHeart() {
        if (!isHeartThrottleElapsed())
            return;

        lastHeartTime = System.currentTimeMillis();

        sendIfNetworkAvailable(MessageHelper.createSendHeartMessage(streamId, currentUser.getUserId()));
    }

    /**
     * Null or empty text is ignored before any network check.
     */
    public void sendMessagesChatGroup(String message, int type) {
        if (TextUtils.isEmpty(message))
            return;

        if (!NetworkUtils.isNetworkConnected(LiveApplication.getInstance())) {
            showNoNetworkToast();
            return;
        }

        sendIfNetworkAvailable(MessageHelper.createChatGroupMessage(streamId, currentUser.getUserId(), message, type));
    }

    public void setOwnerRoomName(final String ownerRoomName) {
        this.ownerRoomName = ownerRoomName;
    }

    /**
     * Must be set before joinStream; each incoming message is compared with the value held at the
     * moment it arrives.
     */
    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    /**
     * must be called before joinStream or any join or top-fan message; joinStream,
     * handleJoinStreamReceived and handleTopFanNotification dereference topFansCache without a
     * null check.
     */
    public void setTopFansCache(TopFansCache cache) {
        this.topFansCache = cache;
    }

    public void shareStream(String message) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }

        Subscription subscription = streamService.shareStream(currentUser.getAccessToken(), streamId, message)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ShareStreamSubscriber());

        disposables.add(subscription);
    }

    /**
     * Rebuilds the heart and chat overlay pipelines on a new cmd 100 chain, pairing with
     * unsubscribeOverlaySubscriptions; each call adds new subscriptions.
     */
    public void subscribeOverlaySubscriptions() {
        Observable<ZAPIMessage> observableCmd100 = observeCmd100Messages();
        subscribeOverlayStream(observableCmd100);
        subscribeOverlayChatMessages(observableCmd100);
    }

    /**
     * Rebuilds only the heart-count pipeline, again stored under both the overlay and landscape
     * keys.
     */
    public void subscribePortraitSubscription() {
        Observable<ZAPIMessage> observable = observeCmd100Messages();
        subscribeOverlayStream(observable);
    }

    public void unFollow(int userId) {
        Subscription subscription = userService.unfollow(userId, currentUser.getAccessToken())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new UnfollowSubscriber(userId));

        disposables.add(subscription);
    }

    /**
     * Removes the overlay group, which holds the chat pipeline and the heart pipeline.
     */
    public void unsubscribeOverlaySubscriptions() {
        removeSubscriptionGroup(OVERLAY_GROUP);
    }

    /**
     * Removes the landscape group, which holds only heart pipelines.
     */
    public void unsubscribePortraitSubscription() {
        removeSubscriptionGroup(LANDSCAPE_GROUP);
    }

    /**
     * Only delegates; the pipelines built in the constructor are not recreated here.
     */
    @Override public void attachView(PlayStreamView view) {
        super.attachView(view);
    }

    /**
     * Fills the join result from REST for guests, with zero rank and VIP priority, empty badge and
     * greeting lists, and rotation off.
     */
    private final class StreamInfoSubscriber extends ResponseSubscriber<StreamInfoResponse> {
        @Override public void onSuccess(StreamInfoResponse response) {
            StreamInfo data = response.getData();
            if (!isViewAttached() || data == null)
                return;

            // playerId is 0 when the viewer owns the stream, otherwise the owner id: user 7 in a
            // stream owned by 42 gives 42, while user 42 gives 0.
            int playerId = data.getUserId() == data.getStreamOwnerId() ? 0 : data.getStreamOwnerId();
            UserQuest userQuest = data.getUserQuest();

            view.onJoinStreamSuccess(data.getFlower(), data.getTotalStar(), 0,
                    data.getStreamScore(), 0, new ArrayList<>(), data.isFollow(), false,
                    new ArrayList<>(), playerId, userQuest != null ? userQuest.getQuest() : null);
        }

        /**
         * Runs the base error handling, then shows the toast only when the failure came with no
         * connection.
         */
        @Override public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            }
        }
    }

    /**
     * Share results are not shown; only an error while offline produces a toast.
     */
    private class ShareStreamSubscriber extends ResponseSubscriber<Response> {
        @Override public void onSuccess(Response response) {
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            }
        }
    }

    /**
     * Closes the progress dialog on every outcome and shows a success or failure toast; a server
     * message, when present, is toasted before the generic failure text.
     */
    private class BanStreamerSubscriber extends ResponseSubscriber<Response> {
        File file;

        public BanStreamerSubscriber(File file) {
            super();
            this.file = file;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();

            if (isViewAttached())
                view.hideProcessDialog();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            }

            if (!isViewAttached())
                return;

            view.hideProcessDialog();
            AndroidUtilities.showToast(context.getString(R.string.ban_streamer_failed));
        }

        @Override
        public void onFailure(Response response) {
            super.onFailure(response);
            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                AndroidUtilities.showToast(response.getMessage());
            }
            if (!isViewAttached())
                return;

            view.hideProcessDialog();
            AndroidUtilities.showToast(context.getString(R.string.ban_streamer_failed));
        }

        /**
         * The report file is marked for deletion at JVM exit, and only after success.
         */
        @Override
        public void onSuccess(Response response) {
            if (file != null) {
                file.deleteOnExit();
            }
            if (!isViewAttached())
                return;

            view.hideProcessDialog();
            AndroidUtilities.showToast(context.getString(R.string.ban_streamer_success));
        }
    }

    /**
     * Lowers the stored following total on success even when no view is attached or the response
     * is null; only the view update needs both.
     */
    private class UnfollowSubscriber extends ResponseSubscriber<Response> {
        private final int userId;

        UnfollowSubscriber(int userId) {
            this.userId = userId;
        }

        @Override public void onSuccess(Response response) {
            if (isViewAttached() && response != null)
                view.onSetFollowState(userId, false);

            UserManager.decreaseTotalFollowing(1);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            }

        }
    }

    private final class ShowtimeProfileSubscriber extends ResponseSubscriber<ProfileResponse> {
        @Override public void onSuccess(ProfileResponse response) {
            if (!isViewAttached())
                return;

            if (response.getData() != null)
                view.onUpdateShowtimeStreamerProfile(response.getData());
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            }

        }
    }

    private final class ProfileHeaderSubscriber extends ResponseSubscriber<ProfileResponse> {
        @Override public void onSuccess(ProfileResponse response) {
            if (!isViewAttached())
                return;

            if (response.getData() != null)
                view.onUpdateProfileForHeader(response.getData());
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            }

        }
    }

    /**
     * Unlike UnfollowSubscriber, the following total rises only when a view is attached and the
     * response is non-null.
     */
    private final class FollowSubscriber extends ResponseSubscriber<Response> {
        private final int userId;

        FollowSubscriber(int userId) {
            this.userId = userId;
        }

        @Override public void onSuccess(Response response) {
            if (isViewAttached() && response != null) {
                view.onSetFollowState(userId, true);
                UserManager.increaseTotalFollowing(1);
            }
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            }

        }
    }

    /**
     * Remembers what was sent so a free gift's count can be reduced by the amount after success.
     */
    private final class SendGiftSubscriber extends ResponseSubscriber<SendGiftResponse> {
        private boolean isFreeGift;
        private int count;
        private int giftId;

        private SendGiftSubscriber(boolean isFreeGift, int count, int giftId) {
            this.isFreeGift = isFreeGift;
            this.count = count;
            this.giftId = giftId;
        }

        /**
         * Shows the not-enough-diamond prompt only for that response code and only while a view is
         * attached.
         */
        @Override public void onFailure(SendGiftResponse response) {
            super.onFailure(response);
            if (ResponseCodes.isNotEnoughDiamond(response.getCode()) && isViewAttached())
                view.showNotEnoughDiamond();
        }

        /**
         * Shows and stores both balances from the reply; diamonds are narrowed to int for
         * UserManager while the view gets the full long.
         */
        @Override public void onSuccess(SendGiftResponse response) {
            if (!isViewAttached() || response == null || response.getData() == null)
                return;

            DiamondData data = response.getData();

            if (!isViewAttached())
                return;

            long candy = data.getCandy();
            view.setCandyCount(candy);
            UserManager.saveCandy(candy);

            long diamond = data.getDiamonds();
            view.onSetDiamondCount(diamond);
            UserManager.saveDiamond((int) diamond);

            if (isFreeGift) {
                view.onDecreasingGiftFreeCount(giftId, count);
            }
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            }

        }
    }

    /**
     * The shared gift-store cache is filled only when empty, so the first successful load wins,
     * while the view still gets each fresh list. Unsuccessful or empty replies change nothing.
     */
    private final class GiftStoreSubscriber extends ResponseSubscriber<GiftItemListResponse> {
        @Override public void onSuccess(GiftItemListResponse response) {
            if (!isViewAttached())
                return;

            List<GiftStoreItemData> data = response.getData();
            if (!response.isSuccessful() || CollectionUtils.isEmpty(data))
                return;

            GiftStoreCache cache = Injector.provideGiftStoreCache();
            if (cache.getGiftsList().isEmpty()) {
                cache.setData(data);
            }

            view.onSetGiftStoreData(data);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            }

        }
    }

    /**
     * Runs on the main looper and holds the presenter weakly, so posted work does not keep it
     * alive. Messages are delivered in queue order, one per load callback, not in the order images
     * finish.
     */
    private static final class LiveGiftImageHandler extends Handler implements ImageLoader.Listener {
        private final WeakReference<PlayStreamPresenter> presenterRef;
        /**
         * One Runnable instance is posted for every load, which lets cancelPending remove all
         * pending deliveries with a single removeCallbacks. If the queue is empty, poll gives null
         * and dispatchChatMessage drops it at its null check.
         */
        private final Runnable deliverRunnable = new Runnable() {
            @Override public void run() {
                // each run takes the oldest message queued by setPendingData.
                LiveChatGroupData data = pendingQueue.poll();
                PlayStreamPresenter presenter = presenterRef.get();
                if (presenter != null)
                    presenter.dispatchChatMessage(data);
            }
        };

        private final Queue<LiveChatGroupData> pendingQueue = new LinkedList<>();

        public LiveGiftImageHandler(PlayStreamPresenter presenter) {
            super(Looper.getMainLooper());
            this.presenterRef = new WeakReference<>(presenter);
        }

        public void cancelPending() {
            removeCallbacks(deliverRunnable);
            pendingQueue.clear();
        }

        public void setPendingData(LiveChatGroupData data) {
            pendingQueue.add(data);
        }

        @Override public void onLoaded(Bitmap bitmap) {
            post(deliverRunnable);
        }

        /**
         * A failed load drops the oldest queued message without showing it, so later callbacks
         * stay paired with later messages.
         */
        @Override public void onError(Throwable e) {
            post(new Runnable() {
                @Override public void run() {
                    pendingQueue.poll();
                }
            });
        }
    }
}
