/*
 * Drives the screen of a user who is broadcasting a live stream: it creates the stream over REST,
 * listens to the shared web socket, and turns incoming protobuf messages into calls on the
 * attached PushStreamView. The constructor builds three shared message streams, filtered by
 * command value 100, 400 and 500. Each subscribe method narrows one of these streams by
 * sub-command, converts the payload, switches to the UI scheduler and hands the result to a handle
 * method. The handlers and the public API methods, which send socket messages or start REST calls,
 * all read and write the same mutable state: streamData, the PK fields, linking, viewCount and
 * startTime. detachView ends every socket and REST subscription and drops any pending image
 * callback, so the view must call it when it goes away.
 */
package vn.soltavel.app.ui.main.streaming.push;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import kotlinx.coroutines.CoroutineDispatcher;

import rx.schedulers.Schedulers;

import rx.subscriptions.CompositeSubscription;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

import vn.soltavel.app.CachedLocation;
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
import vn.soltavel.app.data.model.BadgeInfo;
import vn.soltavel.app.data.model.BigshotGift;
import vn.soltavel.app.data.model.CreateStreamBody;
import vn.soltavel.app.data.model.DeleteStreamData;
import vn.soltavel.app.data.model.DiamondData;
import vn.soltavel.app.data.model.EntertainmentChannel;
import vn.soltavel.app.data.model.Equipment;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.data.model.GuestWinGameData;
import vn.soltavel.app.data.model.IdolOnAppRankingData;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.LiveGiftItemData;
import vn.soltavel.app.data.model.LiveJoinStreamEffectData2;
import vn.soltavel.app.data.model.PaymentResultData;
import vn.soltavel.app.data.model.QuestCompletionData;
import vn.soltavel.app.data.model.RealTimeTopFanNotification;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.data.model.StreamInfo;
import vn.soltavel.app.data.model.StreamerPackageMissionData;
import vn.soltavel.app.data.model.TopFanRankingData;
import vn.soltavel.app.data.model.UserQuest;
import vn.soltavel.app.data.model.WSNotification;
import vn.soltavel.app.data.remote.MessageHelper;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.CreateStreamResponse;
import vn.soltavel.app.data.remote.rest.response.GiftItemListResponse;
import vn.soltavel.app.data.remote.rest.response.ResponseCodes;
import vn.soltavel.app.data.remote.rest.response.SendGiftResponse;
import vn.soltavel.app.data.remote.rest.response.StreamInfoResponse;
import vn.soltavel.app.data.remote.rest.response.StreamerEventsResponse;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.main.streaming.BadgeInfoTransformer;
import vn.soltavel.app.ui.main.streaming.StreamerEventTransformer;
import vn.soltavel.app.ui.main.streaming.WSNotificationTransformer;
import vn.soltavel.app.ui.main.streaming.entranceeffect.EntranceEffectListener;
import vn.soltavel.app.ui.main.streaming.entranceeffect.EntranceEffectSpamResolver;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.GiftStoreCache;
import vn.soltavel.app.utils.Injector;
import vn.soltavel.app.utils.JsonUtils;
import vn.soltavel.app.utils.LiveChatGroupHelper;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.SubscriptionGroups;
import vn.soltavel.app.utils.image.ImageLoader;

/**
 * Implements EntranceEffectListener because the EntranceEffectSpamResolver built in the
 * constructor is given this presenter as its listener, and it reports entrance effects through
 * onViewerJoinStreamEffect.
 */
public final class PushStreamPresenter extends BasePresenter<PushStreamView>
        implements EntranceEffectListener {

    // -------------------------------------------------------------------------
    //
    // Constants and fields
    //
    // -------------------------------------------------------------------------

    private static Logger logger = Logger.getLogger(PushStreamPresenter.class, false);

    /**
     * The application instance rather than an activity, so it can outlive any attached view. It is
     * used for resources, toasts, network checks and the not-enough-diamond dialog.
     */
    private final Context context;

    /**
     * Pixel size returned by AndroidUtilities.getGiftSize. It is passed as both width and height
     * when a gift image is loaded for a chat item.
     */
    private final int giftSize;

    /**
     * Supplies longitude, latitude, city and country to all three create-stream requests.
     */
    private final CachedLocation location;

    /**
     * The current user, read once at construction. The access token, user id and display name used
     * in requests and chat items all come from this object.
     */
    private final User user;

    /**
     * Describes the stream being pushed. Its user id is the value isCurrentStreamId compares
     * incoming ids against, and its stream id is the target of sendGift and chat messages. Both
     * start as the streamer's own id, and switchToEntertainmentChannel replaces both with the
     * channel's stream id.
     */
    private final StreamData streamData;

    private final WebSocketManager webSocketManager;

    private final StreamService streamService;

    /**
     * Turns sub-command 50 messages into Optional<WSNotification>. Absent results are filtered out
     * before they reach handleNotification.
     */
    private final WSNotificationTransformer<ZLive.ZAPIMessage> notificationTransformer = new WSNotificationTransformer<>();

    /**
     * Every socket pipeline is stored under the single key "default_subscription_group", so
     * unsubscribeAll ends all of them at once.
     */
    private final SubscriptionGroups<String, Subscription> subscriptionGroups = new SubscriptionGroups<>();

    /**
     * Holds REST call subscriptions only. detachView unsubscribes it and sets it to null.
     */
    private CompositeSubscription subscriptions;

    /**
     * Stays null until setTopFansCache is called. The viewer-join handler checks it for null, but
     * handleTopFanNotification reads it directly, so it must be set before top-fan notifications
     * of type 3 arrive.
     */
    private TopFansCache topFansCache;

    /**
     * The last PK invitation or link payload. handlePkInvitation and handlePkLink set it, and
     * handlePkAccepted merges the session into it. acceptPKInvitation, declinePKInvitation and
     * unlinkRequest clear it to null, and each of them does nothing while it is already null.
     */
    private ZLive.PKData pkData;

    /**
     * Taken from the session when a PK battle is accepted or started, then sent back to the server
     * by sendPKBattleAccept.
     */
    private String punishment;

    /**
     * Receives viewers who join wearing equipment, for the entrance-effect display.
     */
    private EntranceEffectSpamResolver entranceEffectSpamResolver;

    private ImageLoader imageLoader;

    /**
     * Stays 0 until CreateStreamSubscriber.onSuccess records the wall-clock time, so
     * getDeleteStreamDataLocal reports 0 if creation never succeeded.
     */
    private long startTime = 0;

    /**
     * Set to the size of a full viewer list, or raised by one for each single join, in
     * handleViewerJoin. It is reported by getDeleteStreamDataLocal.
     */
    private int viewCount = 0;

    /**
     * Holds a gift chat item while its image loads, then hands it back to handleChatGroupData on
     * the main thread.
     */
    private final ChatGroupImageHandler chatGroupHandler;

    /**
     * Computation scheduler used with subscribeOn, so parsing and filtering of the three message
     * streams run off the UI thread.
     */
    private final Scheduler scheduler = Schedulers.computation();

    // -------------------------------------------------------------------------
    //
    // PK and linking state
    //
    // -------------------------------------------------------------------------

    private boolean linking = false;

    /**
     * Duration of the PK session in milliseconds, taken from the accepted or started session and
     * included in sendPKBattleAccept.
     */
    private long pkDurationMillis = 0;

    /**
     * Id of the accepted PK session. handlePkEnd reacts to a session end only when the ended
     * session's id equals this value, and then sets it back to null.
     */
    private String sessionId = null;

    /**
     * Field initializers run before the constructor body, so this id is available to every
     * handler. It is compared with gift receivers and viewers, used by getPartner to pick the
     * other party, and sent as source or target in PK messages.
     */
    private int userId = UserManager.getCurrentUser().getUserId();

    /**
     * The partner while a PK link is active, and absent otherwise. handlePkLink sets it only when
     * a view is attached, and handlePkUnlink clears it when the unlinking partner's id matches.
     */
    private Optional<ZLive.ZUser> currentLinkingUser = Optional.absent();

    /**
     * Resolves an equipment id to an Equipment object when an entrance effect is built for a
     * joining viewer.
     */
    private PersonalizeItemsCache.BonusResource<Equipment> equipmentResource = PersonalizeItemsManager.getInstance().getCache().getEquipmentResource();

    // -------------------------------------------------------------------------
    //
    // Constructors
    //
    // -------------------------------------------------------------------------
    public PushStreamPresenter(CoroutineDispatcher restClient) {
        // Initialize

        new Random();

        // Context must be assigned first, because getGiftSize, CachedLocation and initImageLoader
        // below all rely on it.
        context = LiveApplication.getInstance();

        giftSize = AndroidUtilities.getGiftSize(context);
        location = CachedLocation.get(LiveApplication.getInstance());
        user = UserManager.getCurrentUser();

        webSocketManager = WebSocketManager.getInstance();
        streamService = ServiceProvider.getStreamService();

        subscriptions = new CompositeSubscription();

        // Create internal objects

        entranceEffectSpamResolver = new EntranceEffectSpamResolver(this);
        chatGroupHandler = new ChatGroupImageHandler(this);

        imageLoader = initImageLoader();

        // Building stream data

        streamData = new StreamData();
        // Stream id and user id both default to the streamer's id. Chat messages, gifts and the
        // stream-id checks therefore target the user's own stream until
        // switchToEntertainmentChannel changes them.
        streamData.setStreamId(user.getUserId()); // as default
        streamData.setUserId(user.getUserId());
        streamData.setDisplayName(user.getDisplayName());
        streamData.setAvatar(user.getAvatar120());

        // Starts web socket to receive data

        webSocketManager.connect();

        context.getResources().getStringArray(R.array.user_join_stream_messages);

        // subscribe messages
        Observable<ZLive.ZAPIMessage> messagesObservable = observeStreamMessages();
        // The subscriptions are bound last, after streamData, imageLoader and chatGroupHandler
        // exist, because the handlers use all three. The one shared observable is passed to all
        // thirteen subscribe methods, so its parse-and-filter chain runs once per socket message
        // rather than once per subscriber.
        bindMessageSubscriptions(messagesObservable);
        bindShowtimeMessages(observeShowtimeMessages());
        bindPkMessages(observePkMessages());
    }

    // -------------------------------------------------------------------------
    //
    // Message handler
    //
    // -------------------------------------------------------------------------

    private void subscribeStreamScore(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Like every subscribe method here: keep sub-command 500, convert to ZStreamScore, drop
        // absent results, move to the UI thread, skip when no view is attached, then handle.
        // SimpleSubscriber is the terminal subscriber, and the subscription is stored in the
        // default group.
        addSubscription("default_subscription_group",
                messageObservable.filter(this::isStreamScoreMessage).map(MessageHelper::transforeToStreamScore)
                .filter(Optional::isPresent).map(Optional::get).observeOn(SchedulerProvider.ui())
                .filter(this::isViewAttachedForStreamScore).doOnNext(this::handleStreamScore)
                .subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isStreamScoreMessage(ZLive.ZAPIMessage message) {
        // Returns a boxed Boolean so it fits the filter function type used by the RxJava pipeline.
        // The other message predicates below follow the same pattern.
        return message.getSubCmd() == 500;
    }

    /**
     * The argument is ignored. A separate attach check exists for each element type so that a
     * method reference fits each pipeline's filter step.
     */
    private Boolean isViewAttachedForStreamScore(ZLive.ZStreamScore score) {
        return this.isViewAttached();
    }

    private void handleStreamScore(ZLive.ZStreamScore score) {
        // The score and stream id are passed on unchanged. Unlike the gift and heart handlers, no
        // stream-id check is applied here.
        int scoreValue = score.getScore();
        int streamId = score.getStreamId();
        if (isViewAttached()) {
            view.handleReceivedStreamScore(streamId, scoreValue);
        }
    }

    private void subscribeNotifications(Observable<ZLive.ZAPIMessage> messageObservable) {
        addSubscription("default_subscription_group",
                messageObservable.filter(this::isWsNotificationMessage)
                .map(notificationTransformer::transform).filter(Optional::isPresent).map(Optional::get)
                .observeOn(SchedulerProvider.ui())
                .filter(this::isViewAttachedForNotification)
                .doOnNext(this::handleNotification)
                .subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isWsNotificationMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 50;
    }

    private Boolean isViewAttachedForNotification(WSNotification wsNotification) {
        return isViewAttached();
    }

    private void handleNotification(WSNotification wsNotification) {
        // Reads the payload once. A notification with null data is dropped along with the detached
        // case.
        Object data = wsNotification.getData();

        if (!isViewAttached() || data == null) {
            return;
        }

        // Each listed type casts data to one fixed class, so the transformer must produce that
        // class for that type or a ClassCastException is thrown. Types not listed here are
        // ignored.
        switch (wsNotification.getType()) {
            case 3:
                // Type 3 goes through handleTopFanNotification, which also checks the stream id
                // and resolves positions through the cache.
                handleTopFanNotification((RealTimeTopFanNotification) data);
                break;

            case 4:
                view.handleReceiveBadgeEvent((BadgeEvent) data);
                break;

            case 2:
                view.handleReceiveBigshotGift((BigshotGift) data);
                break;

            case 6:
                view.handleReceiveQuestCompleted((QuestCompletionData) data);
                break;

            case 7:
                view.handleReceiveQuestStateChange((UserQuest) data);
                break;

            case 8:
                view.handleReceiveStreamerMissionPackage((StreamerPackageMissionData) data);
                break;

            case 9:
                view.handleReceiveQuestWinGame((GuestWinGameData) data);
                break;

            case 10:
                view.handleReceiveIdolOnTopRanking((IdolOnAppRankingData) data);
                break;

            case 11:
                view.handleReceiveTopFanRanking((TopFanRankingData) data);
                break;
        }
    }

    private void handleTopFanNotification(RealTimeTopFanNotification notification) {
        // The stream-id check uses streamData's user id, so after a switch to the entertainment
        // channel only that channel's notifications pass.
        if (notification == null || !isCurrentStreamId(notification.getStreamId()) || !isViewAttached()) {
            return;
        }

        List<Integer> currentTopFans = notification.getCurrentTopFans();
        List<Integer> topFanIds = new ArrayList<>();
        List<RealTimeTopFanNotification.NewTopFanData> topFans = notification.getTopFans();

        // Top fan positions start at 1
        for (int position = 1; position <= currentTopFans.size(); position++) {
            int idOfTopFan = topFansCache.getIdOfTopFan(position);
            if (idOfTopFan != -1) {
                topFanIds.add(idOfTopFan);
            }
        }

        // Drop weekly top fans
        Iterator<RealTimeTopFanNotification.NewTopFanData> iterator = topFans.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isWeeklyType()) {
                iterator.remove();
            }
        }

        // The view receives the cached ids, the raw current ranking and the filtered new-top-fan
        // data together.
        view.handleRealTimeTopFan(topFanIds, currentTopFans, topFans);
    }

    private void subscribeFreeFlyingCount(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Keeps sub-command 602 and reduces the message to an integer with getNumberFromMessage
        // before it is shown.
        addSubscription("default_subscription_group",
                messageObservable.filter(this::isFreeFlyingCountMessage)
                        .map(MessageHelper::getNumberFromMessage).observeOn(
                        SchedulerProvider.ui()).filter(this::isViewAttachedForFreeFlyingCount)
                        .doOnNext(this::handleFreeFlyingCount).subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isViewAttachedForFreeFlyingCount(Integer integer) {
        return this.isViewAttached();

    }

    private void handleFreeFlyingCount(int freeFlyingCount) {
        // Logs each count on the UI thread before forwarding it.
        logger.i("*** setFreeFlyingMsgCount: %d ***", freeFlyingCount);
        if (isViewAttached()) {
            view.onSetFreeFlyingCount(freeFlyingCount);
        }
    }

    private Boolean isFreeFlyingCountMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 602;
    }

    private void subscribeLevelUp(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Keeps sub-command 9. The number read from the message is passed to the view as the new
        // level.
        addSubscription("default_subscription_group",
                messageObservable.filter(this::isLevelUpMessage)
                        .map(MessageHelper::getNumberFromMessage).observeOn(
                        SchedulerProvider.ui()).filter(this::isViewAttachedForLevelUp)
                        .doOnNext(level -> handleLevelUp(level))
                        .subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isLevelUpMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 9;
    }

    private Boolean isViewAttachedForLevelUp(Integer integer) {
        return this.isViewAttached();
    }

    private void handleLevelUp(int level) {
        if (isViewAttached()) {
            view.onLevelUp(level);
        }
    }

    private void subscribeGiftFreeCount(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Keeps sub-command 14 and converts it to a ZAPIGiftItem. handleFreeGift then accepts only
        // items for the current stream id.
        addSubscription(
                "default_subscription_group",
                messageObservable.filter(this::isGiftFreeCountMessage)
                        .map(MessageHelper::transformToGiftItem).filter(Optional::isPresent).map(Optional::get).observeOn(
                        SchedulerProvider.ui()).filter(this::isViewAttachedForGiftReceived)
                        .doOnNext(this::handleFreeGift).subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isGiftFreeCountMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 14;
    }

    private void handleFreeGift(ZLive.ZAPIGiftItem giftItem) {
        if (isGiftItemForStream(giftItem) && isViewAttached()) {
            // Only the gift id is forwarded, so the view raises its free count for that gift.
            view.onIncreasingGiftFreeCount(giftItem.getGiftId());
        }
    }

    private void subscribeGiftSent(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Keeps sub-command 8. Gift items follow the same conversion as free-gift messages but
        // take the full gift handling path.
        addSubscription(
                "default_subscription_group",
                messageObservable.filter(this::isGiftSentMessage)
                        .map(MessageHelper::transformToGiftItem).filter(Optional::isPresent).map(Optional::get).observeOn(
                        SchedulerProvider.ui()).filter(this::isViewAttachedForGiftItem)
                        .doOnNext(this::handleGiftSent).subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isGiftSentMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 8;
    }

    private Boolean isViewAttachedForGiftReceived(ZLive.ZAPIGiftItem giftItem) {
        return this.isViewAttached();
    }

    private void handleGiftSent(ZLive.ZAPIGiftItem giftItem) {
        if (isGiftItemForStream(giftItem) && isViewAttached()) {
            // The counters are updated only when this user is the receiver. During a PK link,
            // gifts to the partner can also match the stream id.
            if (giftItem.getReceiverId() == userId) {
                view.onSetRoseCount(giftItem.getAttractivePoint());
                view.onSetStarCount(giftItem.getStreamerCarrot());
            }

            // Every gift that matches the stream id is added to the received-gift display, whoever
            // the receiver is.
            view.onAddGiftReceived(new LiveGiftItemData(giftItem));

            // The chat item is built with the stream owner id, the receiver id and the linking
            // flag, so the helper can tell gifts to the partner apart.
            LiveChatGroupData liveChatGroupData = LiveChatGroupHelper
                    .createGiftMessageItem(giftItem, streamData.getUserId(),
                            giftItem.getReceiverId(), linking);
            // load image
            chatGroupHandler.setPendingChatGroupData(liveChatGroupData);
            imageLoader.load(giftItem.getGiftImg(), giftSize, giftSize, chatGroupHandler);
        }
    }

    private void subscribeHeartCount(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Keeps sub-command 7 and converts it to ZAPIStreamData, the same type used by the viewer
        // join and leave pipelines.
        addSubscription("default_subscription_group",
                messageObservable.filter(this::isHeartCountMessage)
                        .map(MessageHelper::transformToStreamData).filter(Optional::isPresent).map(Optional::get).observeOn(
                        SchedulerProvider.ui()).filter(this::isViewAttachedForStreamData)
                        .doOnNext(this::handleHeartCount).subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isHeartCountMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 7;
    }

    private void handleHeartCount(ZLive.ZAPIStreamData streamData) {
        if (isStreamDataForStream(streamData) && isViewAttached()) {
            if (isViewAttached()) {
                // Passes both the heart count and the heart total carried by the message.
                view.onAddHeartCount(streamData.getHeartCount(), streamData.getHeartTotal());
            }
        }
    }

    private void subscribeStreamStats(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Keeps sub-command 3. A second filter after the attach check keeps only stats whose
        // stream id equals the user's own id.
        addSubscription(
                "default_subscription_group",
                messageObservable.filter(this::isStreamStatsMessage)
                        .map(MessageHelper::transformToStreamStats).filter(Optional::isPresent).map(Optional::get).observeOn(
                        SchedulerProvider.ui()).filter(this::isViewAttachedForStreamStats)
                        .filter(this::isStatsForUser).doOnNext(this::handleStreamStats)
                        .subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isStreamStatsMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 3;
    }

    private Boolean isViewAttachedForStreamStats(ZLive.ZAPIStreamStats streamStats) {
        return this.isViewAttached();
    }

    private boolean isStatsForUser(ZLive.ZAPIStreamStats streamStats) {
        // Compares against the user's id rather than streamData. This check still matches the
        // user's own stream after streamData is switched to the entertainment channel.
        return streamStats != null && user.getUserId() == streamStats.getStreamId();
    }

    private void handleStreamStats(ZLive.ZAPIStreamStats stats) {
        // Stats for this stream are passed to onCloseStream. The view decides how the stream is
        // ended.
        view.onCloseStream(stats);
    }

    private void subscribeViewerJoin(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Keeps sub-command 4 and converts it to ZAPIStreamData before handleViewerJoin.
        addSubscription(
                "default_subscription_group",
                messageObservable.filter(this::isViewerJoinMessage)
                        .map(MessageHelper::transformToStreamData).filter(Optional::isPresent).map(Optional::get).observeOn(
                        SchedulerProvider.ui()).filter(this::isViewAttachedForStreamData)
                        .doOnNext(this::handleViewerJoin).subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isViewerJoinMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 4;
    }

    private void handleViewerJoin(ZLive.ZAPIStreamData streamData) {
        // Skips viewers the view already shows, so a repeated join for the same viewer id is
        // ignored.
        if (isViewAttached() && !view.isExistViewer(streamData.getViewerId()) && isStreamDataForStream(
                streamData)) {
            // The attractive point is cast to int and forwarded only when positive. A zero or
            // negative value leaves the displayed count alone. The owner carrot below follows the
            // same rule.
            int increasingRoseCount = (int) streamData.getAttractivePoint();
            if (increasingRoseCount > 0) {
                view.onSetRoseCount(increasingRoseCount);
            }

            long starCount = streamData.getOwnerCarrot();
            if (starCount > 0) {
                view.onSetStarCount((int) starCount);
            }

            // Check if current comming data is showtime player or not:
            // If so, start jointing showtime
            int viewerId = streamData.getPlayerId();
            // When the player id in the message is this user, the view finishes joining showtime
            // with that id.
            if (viewerId == user.getUserId()) {
                view.onFinishJoinShowtimeStream(viewerId);
            }

            // Handling list of viewers joined streams:
            //    - Viewer joined
            //    - List of viewers in stream
            List<ZLive.ZAPIStreamData.StreamViewer> streamViewers = streamData.getStreamViewerList();

            // Returns early on an empty or null list, so viewCount and the top-fan cache are left
            // unchanged.
            if (CollectionUtils.isEmpty(streamViewers)) {
                return;
            }

            int viewersSize = streamViewers.size();

            // A list with more than one entry is treated as the full viewer list and replaces the
            // count. For example, six entries set viewCount to 6, while a single entry adds 1 to
            // the current value.
            if (viewersSize > 1) { // <<<< It's viewer list
                // Update number of viewers
                viewCount = viewersSize;
                view.onSetViewers(streamViewers);
            } else { // <<<< It's viewer joining
                // add viewers
                viewCount += 1;

                ZLive.ZAPIStreamData.StreamViewer streamViewer = streamViewers.get(0);
                view.onAppendViewer(streamViewers.get(0));

                if (streamViewer != null) {
                    // An entrance effect is queued only for a viewer with a non-zero id and at
                    // least one equipment id. Only the first equipment id is looked up.
                    if (streamViewer.getUserId() != 0
                            && streamViewer.getEquipmentIdsList().size() > 0) {
                        if (streamViewer.getUserId()
                                != userId) { // Skip the streamer's own entrance effect
                            Equipment equipment = equipmentResource.getPersonalizeResourceFrom(
                                    streamViewer.getEquipmentIds(0));
                            LiveJoinStreamEffectData2 liveJoinStreamEffectData2 =
                                    new LiveJoinStreamEffectData2(streamViewer, equipment);
                            entranceEffectSpamResolver
                                    .appendEntranceEquipUser(liveJoinStreamEffectData2);
                        }

                    }
                }

            }

            // Both full lists and single joins are added to the top-fan cache, if one has been
            // set.
            if (topFansCache != null) {
                topFansCache.addAll(streamViewers);
            }

        }
    }

    private void subscribeViewerLeave(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Keeps sub-command 5 and converts it to ZAPIStreamData.
        addSubscription(
                "default_subscription_group",
                messageObservable.filter(this::isViewerLeaveMessage)
                        .map(MessageHelper::transformToStreamData).filter(Optional::isPresent).map(Optional::get).observeOn(
                        SchedulerProvider.ui()).filter(this::isViewAttachedForViewerLeave)
                        .doOnNext(this::handleViewerLeave).subscribe(new SimpleSubscriber<>()));
    }

    private void handleViewerLeave(ZLive.ZAPIStreamData streamData) {
        if (isStreamDataForStream(streamData) && isViewAttached()) {
            // Removes the viewer from the view and drops any join prefetch data cached for that
            // viewer id.
            view.onViewerLeave(streamData.getViewerId());

            Injector.provideJoinStreamPrefetchCache()
                    .removeJoinStreamPrefetchDataBy(streamData.getViewerId());
        }
    }

    private Boolean isViewerLeaveMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 5;
    }

    private Boolean isViewAttachedForViewerLeave(ZLive.ZAPIStreamData streamData) {
        return this.isViewAttached();
    }

    private Boolean isViewAttachedForGiftItem(ZLive.ZAPIGiftItem giftItem) {
        return this.isViewAttached();
    }

    private boolean isGiftItemForStream(ZLive.ZAPIGiftItem giftItem) {
        return giftItem != null && isCurrentStreamId(giftItem.getStreamId());
    }

    private boolean isStreamMessage(ZLive.ZAPIMessage message) {
        // Logs the command and sub-command of every parsed message that reaches this filter, then
        // keeps command 100 only.
        logger.d("receive message, cmd= %d, subCmd = %d", message.getCmd(), message.getSubCmd());
        return message.getCmd() == 100;
    }

    private boolean isStreamDataForStream(ZLive.ZAPIStreamData streamData) {
        return streamData != null && isCurrentStreamId(streamData.getStreamId());
    }

    private Boolean isViewAttachedForStreamData(ZLive.ZAPIStreamData streamData) {
        return this.isViewAttached();
    }

    private boolean isCurrentStreamId(int id) {
        // Compares against streamData's user id, which starts as the streamer's id and becomes the
        // channel's stream id after switchToEntertainmentChannel.
        return streamData.getUserId() == id;
    }

    private void subscribeStreamErrors(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Keeps sub-commands 103 and 104 and reduces them to a text message that ends the stream
        // in the view.
        addSubscription("default_subscription_group",
                messageObservable.filter(PushStreamPresenter::isStreamErrorMessage).map(MessageHelper::getStringFromMessage)
                .observeOn(SchedulerProvider.ui()).filter(this::isViewAttachedForMessageString)
                .doOnNext(this::handleStreamError).subscribe(new SimpleSubscriber<>()));
    }

    private static Boolean isStreamErrorMessage(ZLive.ZAPIMessage zapiMessage) {
        // Static, because it reads only the message, so the pipeline refers to it through the
        // class name.
        return zapiMessage.getSubCmd() == 104 || zapiMessage.getSubCmd() == 103;
    }

    private Boolean isViewAttachedForMessageString(String errorMessage) {
        return this.isViewAttached();
    }

    private void subscribeChatGroupMessages(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Keeps sub-command 6 and converts it to ZAPIChatGroupItem for handleChatGroupItem.
        addSubscription(
                "default_subscription_group",
                messageObservable.filter(this::isChatGroupMessage)
                        .map(MessageHelper::transformToChatGroup)
                        .filter(Optional::isPresent).map(Optional::get)
                        .observeOn(SchedulerProvider.ui()).filter(this::isViewAttachedForChatGroupItem)
                        .doOnNext(this::handleChatGroupItem).subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isChatGroupMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 6;
    }

    private Boolean isViewAttachedForChatGroupItem(ZLive.ZAPIChatGroupItem groupItem) {
        return this.isViewAttached();
    }

    private void handleChatGroupItem(ZLive.ZAPIChatGroupItem apiGroupItem) {
        if (!isChatGroupItemForChannel(apiGroupItem)) {
            return;
        }
        if (isViewAttached()) {
            // The item is wrapped with the user's display name, the item's original channel id and
            // the current linking flag.
            LiveChatGroupData chatGroupData =
                    LiveChatGroupHelper.wrap(context, apiGroupItem, getUserDisplayName(),
                            apiGroupItem.getOriginalChannelId(), linking);
            handleChatGroupData(chatGroupData);
        }
    }

    private boolean isChatGroupItemForChannel(ZLive.ZAPIChatGroupItem message) {
        return message != null && isCurrentStreamId(message.getChannelId());
    }

    /**
     * Also called from ChatGroupImageHandler for gift items once their image has loaded, so it
     * repeats the channel and attach checks itself.
     */
    private void handleChatGroupData(LiveChatGroupData chatGroupData) {
        if (!isChatGroupDataForChannel(chatGroupData)) {
            return;
        }
        if (isViewAttached()) {
            // A flying message goes to the flying lane unless it is addressed to the current PK
            // partner. Every message, flying or not, is also appended to the normal chat below.
            if (chatGroupData.isFlying()) {
                if (!isReceiverLinkingUser(chatGroupData)) {
                    if (!chatGroupData.free() && chatGroupData.isMine()) {
                        // reduce diamond
                        int diamondAfterReduce = UserManager.getDiamond() - 10;
                        UserManager.saveDiamond(diamondAfterReduce);
                        view.onSetDiamondCount(diamondAfterReduce);
                    }
                    view.onAppendFlyingMessage(chatGroupData);
                }
            }
            view.onAppendMessage(chatGroupData);
        }
    }

    private boolean isReceiverLinkingUser(LiveChatGroupData chatGroupData) {
        // False whenever no link partner is set, so with no partner every flying message goes to
        // the flying lane.
        return currentLinkingUser.isPresent() && chatGroupData.getReceiverId() == currentLinkingUser.get().getId();
    }

    private boolean isChatGroupDataForChannel(LiveChatGroupData message) {
        return message != null && isCurrentStreamId(message.getChannelId());
    }

    private String getUserDisplayName() {
        if (user != null && !TextUtils.isEmpty(user.getDisplayName())) {
            return user.getDisplayName();
        }
        // Falls back to an empty name when the user is missing or has no display name.
        return "";
    }

    private void subscribePaymentMessages(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Keeps sub-command 10, reads it as a private chat, then parses it as JSON into
        // PaymentResultData. This pipeline has no attach filter, so stored balances update even
        // while no view is attached.
        addSubscription("default_subscription_group",
                messageObservable.filter(this::isPaymentMessage).map(MessageHelper::transformToPrivateChat)
                .filter(Optional::isPresent).map(Optional::get).map(JsonUtils::asPaymentResultData)
                        .filter(Optional::isPresent).map(Optional::get)
                        .observeOn(SchedulerProvider.ui())
                        .doOnNext(this::handlePaymentResult).subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isPaymentMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 10;
    }

    private void handlePaymentResult(PaymentResultData data) {
        // A negative candy value is not stored. The diamond value is always stored, cast to int.
        if (data.getCandy() >= 0L) {
            UserManager.saveCandy(data.getCandy());
        }
        UserManager.saveDiamond((int) data.getDiamond());
        if (isViewAttached()) {
            // The view shows the values read back from UserManager rather than the raw payload.
            view.setCandyCount(UserManager.getCandy());
            view.onSetDiamondCount(UserManager.getDiamond());
        }
    }

    private void subscribeShowtime(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Uses the command-400 stream, keeps sub-command 400, and converts it to ZLiveHouse.
        addSubscription("default_subscription_group",
                messageObservable.filter(this::isShowtimeMessage).map(MessageHelper::transformToShowtime)
                .filter(Optional::isPresent).map(Optional::get).observeOn(SchedulerProvider.ui())
                .filter(this::isViewAttachedForShowtime)
                .doOnNext(this::handleShowtime).subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isShowtimeMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 400;
    }

    private Boolean isViewAttachedForShowtime(ZLive.ZLiveHouse zLiveHouse) {
        return this.isViewAttached();
    }

    private void handleShowtime(ZLive.ZLiveHouse showtime) {
        // Switches on the numeric value of the showtime type. Values other than 0, 1 and 2 are
        // ignored.
        int type = showtime.getType().getNumber();

        switch (type) {
            case 0:
                view.showPrepareShowtime(showtime);
                break;

            case 1:
                // The channel switch happens before the view changes user, so later messages
                // carrying the channel's stream id already pass isCurrentStreamId.
                switchToEntertainmentChannel();
                view.changeShowtimeUser(showtime);
                break;

            case 2:
                view.showGoingToEndShowtime(showtime);
                break;
        }
    }

    private void subscribePkMessages(Observable<ZLive.ZAPIMessage> messageObservable) {
        // Uses the command-500 stream, keeps sub-command 600, and converts it to ZPKMessage.
        addSubscription(
                "default_subscription_group",
                messageObservable.filter(this::isPkMessage).map(MessageHelper::transformToPKMessage)
                .filter(Optional::isPresent).map(Optional::get)
                        .observeOn(SchedulerProvider.ui()).filter(this::isViewAttachedForPkMessage)
                        .doOnNext(this::handlePkMessage).subscribe(new SimpleSubscriber<>()));
    }

    private Boolean isPkMessage(ZLive.ZAPIMessage message) {
        return message.getSubCmd() == 600;
    }

    private Boolean isViewAttachedForPkMessage(ZLive.ZPKMessage zpkMessage) {
        return this.isViewAttached();
    }

    private void handlePkMessage(ZLive.ZPKMessage pkMessage) {
        ZLive.PKData data = pkMessage.getPkData();

        // Dispatches on the PK event type. Types not listed fall to the default branch and are
        // ignored.
        switch (pkMessage.getType()) {
            case ERROR:
                // An ERROR event clears linking and tells an attached view to leave linking mode.
                resetLinking();
                break;

            case LINK:
                handlePkLink(data);
                break;

            case DECLINE:
                handlePkDecline(data);
                break;

            case INVITATION:
                handlePkInvitation(data);
                break;

            case UNLINK:
                handlePkUnlink(data);
                break;

            case PK_UPDATE_SCORE:
                handlePkScoreUpdate(data);
                break;

            case PK_RESET_SESSION:
                handlePkScoreReset(data);
                break;

            case PK_ACCEPT_SESSION_INVITATION:
                handlePkAccepted(data);
                break;

            case PK_START_SESSION_INVITATION:
                handlePkStart(data);
                break;

            case PK_DECLINE_SESSION_INVITATION:
                handlePkInvitationDeclined(data);
                break;

            case PK_END_SESSION:
                handlePkEnd(data);
                break;

            default:
                break;
        }
    }

    private void handlePkEnd(ZLive.PKData data) {
        // A session end is handled only when its id matches the accepted session, which is then
        // cleared. An end without a session is passed on as a disconnect.
        if (data.hasSession()) {
            if (data.getSession().getId().equals(sessionId)) {
                sessionId = null;
                view.onEndPKBattle(data);
            }
        } else {
            view.onEndPKBattleDisconnect(data);
        }
    }

    private void handlePkInvitation(ZLive.PKData pkData) {
        // Invitations are ignored while linked, so an active link cannot be replaced by a new
        // invitation.
        if (linking) {
            return;
        }

        // getPartner picks the party other than userId. If it is absent, the invitation is dropped
        // and pkData keeps its earlier value.
        Optional<ZLive.ZUser> optionalUser = AppExtensionsKt.getPartner(pkData, userId);
        if (!optionalUser.isPresent()) {
            return;
        }
        // Stored so that acceptPKInvitation or declinePKInvitation can act on it. Both of them
        // then clear it.
        this.pkData = pkData;
        if (isViewAttached()) {
            view.onReceivedInvitation(optionalUser.get());
        }
    }

    private void handlePkDecline(ZLive.PKData pkData) {
        if (linking) {
            return;
        }

        Optional<ZLive.ZUser> optionalUser = AppExtensionsKt.getPartner(pkData, userId);
        if (!optionalUser.isPresent()) {
            return;
        }
        if (isViewAttached()) {
            view.onPKDeclineReceived(optionalUser.get());
        }
    }

    private void handlePkLink(ZLive.PKData pkData) {
        // A second LINK event while already linked is ignored.
        if (linking) {
            return;
        }

        // linking and pkData are set even without a view, but the partner is resolved only when a
        // view is attached.
        linking = true;
        this.pkData = pkData;

        if (isViewAttached()) {
            // The flag tells whether the current user is the link target
            currentLinkingUser = AppExtensionsKt.getPartner(pkData, userId);
            if (currentLinkingUser.isPresent()) {
                // The flag is true when the link target's id equals this user's id.
                view.onPKLinkReceived(currentLinkingUser.get(),
                        (pkData.getTarget().getId() == userId));
            }
        }
    }

    private void handlePkUnlink(ZLive.PKData pkData) {
        // linking is cleared on every UNLINK. The partner is cleared and the view exits only when
        // the unlinking partner's id matches the stored one.
        linking = false;

        Optional<ZLive.ZUser> optionalUser = AppExtensionsKt.getPartner(pkData, userId);
        if (optionalUser.isPresent() && currentLinkingUser
                .isPresent() && optionalUser.get().getId() == currentLinkingUser.get().getId()) {
            currentLinkingUser = Optional.absent();
            if (isViewAttached()) {
                view.exitLinking();
            }
        }
    }

    private void handlePkScoreUpdate(ZLive.PKData data) {
        if (isViewAttached()) {
            view.onPKUpdateScoreReceived(data);
        }
    }

    private void handlePkScoreReset(ZLive.PKData pkData) {
        if (isViewAttached()) {
            view.onPKResetScoreReceived(pkData);
        }
    }

    private void handlePkAccepted(ZLive.PKData pkData) {
        // Session id, punishment and duration are saved here and later used by handlePkEnd and
        // sendPKBattleAccept.
        ZLive.PKData.Session session = pkData.getSession();
        sessionId = session.getId();
        punishment = session.getPunishment();
        pkDurationMillis = session.getDurationMillis();
        // Builds a copy of the stored pkData with the accepted session set, keeping its source and
        // target.
        this.pkData = ZLive.PKData.newBuilder(this.pkData).setSession(session).build();
        view.onAcceptPKBattle(this.pkData);
    }

    private void handlePkInvitationDeclined(ZLive.PKData pkData) {
        // Passes the stored pkData to the view, not the incoming payload.
        view.onDeclinePKBattle(this.pkData);
    }

    private void handlePkStart(ZLive.PKData pkData) {
        // Refreshes duration and punishment from the started session but leaves sessionId
        // unchanged.
        ZLive.PKData.Session session = pkData.getSession();
        pkDurationMillis = session.getDurationMillis();
        punishment = session.getPunishment();
        view.onStartPKBattle(pkData);
    }

    private void handleStreamError(String errorMessage) {
        if (isViewAttached()) {
            // Forwards the error text from a 103 or 104 message so the view can end the stream.
            view.onEndStreamWithError(errorMessage);
        }
    }

    private void resetLinking() {
        // Clears only the flag. The stored partner and pkData are kept.
        linking = false;

        if (isViewAttached()) {
            view.exitLinking();
        }
    }

    @Override
    public void attachView(PushStreamView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        // Ends every socket pipeline first, then REST calls, then removes any queued chat-image
        // runnable, and only then detaches the view.
        unsubscribeAll();

        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        if (chatGroupHandler != null) {
            chatGroupHandler.cancel();
        }

        super.detachView();
    }

    /**
     * Parses each raw socket message into an Optional, drops failures and keeps command 100. share
     * lets all thirteen subscribers use one upstream subscription while any of them remains
     * subscribed.
     */
    private Observable<ZLive.ZAPIMessage> observeStreamMessages() {
        return webSocketManager.getMessagesStream().map(MessageHelper::toOptional).filter(Optional::isPresent)
                .map(Optional::get).filter(this::isStreamMessage).subscribeOn(scheduler).share();
    }

    /**
     * Same chain as the stream messages, but it keeps command 400 for showtime handling.
     */
    private Observable<ZLive.ZAPIMessage> observeShowtimeMessages() {
        return webSocketManager.getMessagesStream().map(MessageHelper::toOptional).filter(Optional::isPresent)
                .map(Optional::get).filter(this::isCmd400Message).subscribeOn(scheduler).share();
    }

    private boolean isCmd400Message(ZLive.ZAPIMessage message) {
        return message.getCmd() == 400;
    }

    /**
     * Same chain again, keeping command 500 for PK handling.
     */
    private Observable<ZLive.ZAPIMessage> observePkMessages() {
        return webSocketManager.getMessagesStream().map(MessageHelper::toOptional).filter(Optional::isPresent)
                .map(Optional::get).filter(this::isCmd500Message).subscribeOn(scheduler).share();
    }

    private boolean isCmd500Message(ZLive.ZAPIMessage message) {
        return message.getCmd() == 500;
    }

    /**
     * Binds the thirteen sub-command pipelines to the command-100 stream. All of them go into the
     * default subscription group.
     */
    private void bindMessageSubscriptions(Observable<ZLive.ZAPIMessage> messageObservable) {
        subscribeViewerJoin(messageObservable);
        subscribeViewerLeave(messageObservable);
        subscribeHeartCount(messageObservable);
        subscribeChatGroupMessages(messageObservable);
        subscribeGiftFreeCount(messageObservable);
        subscribeGiftSent(messageObservable);
        subscribeStreamStats(messageObservable);
        subscribeStreamErrors(messageObservable);
        subscribeFreeFlyingCount(messageObservable);
        subscribeLevelUp(messageObservable);
        subscribePaymentMessages(messageObservable);
        subscribeNotifications(messageObservable);
        subscribeStreamScore(messageObservable);
    }

    private void bindPkMessages(Observable<ZLive.ZAPIMessage> messageObservable) {
        subscribePkMessages(messageObservable);
    }

    private void bindShowtimeMessages(Observable<ZLive.ZAPIMessage> showtimeMessage) {
        subscribeShowtime(showtimeMessage);
    }

    private void unsubscribeAll() {
        subscriptionGroups.unsubscribeAll();
    }

    /**
     * Groups subscriptions by key so they can be ended together in unsubscribeAll.
     */
    private void addSubscription(String subscriptionGroup, Subscription subscription) {
        subscriptionGroups.add(subscriptionGroup, subscription);
    }

    /**
     * Shared by every network precheck and by the REST error callbacks.
     */
    private void showNoNetworkToast() {
        AndroidUtilities.showToast(context.getString(R.string.no_network_connection));
    }

    private ImageLoader initImageLoader() {
        // Reuses the existing field or the singleton. If getInstance returns null, the loader is
        // initialised with the context and fetched again.
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
            if (imageLoader == null) {
                ImageLoader.getInstance().init(context);
                imageLoader = ImageLoader.getInstance();
            }
        }
        return imageLoader;
    }

    /**
     * Has to be called before type 3 top-fan notifications arrive, since those read the cache
     * without a null check.
     */
    public void setTopFansCache(TopFansCache topFansCache) {
        this.topFansCache = topFansCache;
    }

    //==========================================================================
    //
    // APIs
    //
    //==========================================================================

    public DeleteStreamData getDeleteStreamDataLocal() {
        // Built locally from presenter state. For example, with 12 viewers counted it reports view
        // count 12, start time as recorded, end time now, and new fans and hearts fixed at 0.
        DeleteStreamData deleteStreamData = new DeleteStreamData();
        deleteStreamData.setViewCount(viewCount);
        deleteStreamData.setEndTime(System.currentTimeMillis());
        deleteStreamData.setStartTime(startTime);
        deleteStreamData.setNewFans(0);
        deleteStreamData.setHeartCount(0);
        return deleteStreamData;
    }

    public long getStartTime() {
        return startTime;
    }

    public void reconnectStream() {
        // With no network it only shows a toast. Otherwise it sends a reconnect message carrying
        // the user's id over the socket.
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }

        sendMessage(MessageHelper.createStreamReconnectMessage(user.getUserId()));
        logger.i("*** reconnectStream");
    }

    /**
     * Called only after a successful create-stream response. The response data is converted by
     * StreamerEventTransformer before it reaches the view.
     */
    private void loadStreamerEvents() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }

        Subscription subscription = streamService.getStreamerEvents().subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new SimpleSubscriber<StreamerEventsResponse>() {
                    @Override
                    public void onNext(StreamerEventsResponse response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.updateStreamerEvents(
                                new StreamerEventTransformer().transform(response.getData()));
                    }
                });

        subscriptions.add(subscription);
    }

    public void sendGift(int giftId, int giftCount, boolean isFreeGift) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            this.showNoNetworkToast();
            return;
        }

        // Targets streamData's stream id. The subscriber keeps the gift id, count and free flag so
        // it can adjust free counts on success.
        Subscription subscription =
                streamService.sendGift(user.getAccessToken(), streamData.getStreamId(), giftId,
                        giftCount).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui())
                        .subscribe(new SendGiftSubscriber(isFreeGift, giftCount, giftId));
        subscriptions.add(subscription);
    }

    public void inviteRequest(int targetId) {
        // Sends a PK INVITATION with this user as source and the chosen user as target.
        sendPKMessage(userId, targetId, ZLive.PKEventType.INVITATION);
    }

    public void sendStartPK(String name, long durationMillis) {
        // Sends the battle invitation name and duration in milliseconds as given, without a
        // network check.
        sendMessage(MessageHelper.createPKBattleInvitationMessage(name, durationMillis));
    }

    public void acceptPKInvitation(int sourceId) {
        // Needs a stored pkData from an invitation or link. It sends ACCEPT with the inviter as
        // source and this user as target, then clears pkData.
        if (pkData != null) {
            this.sendPKMessage(sourceId, userId, ZLive.PKEventType.ACCEPT);
            pkData = null;
        }
    }

    public void unlinkRequest() {
        // Sends UNLINK using the source and target ids of the stored pkData, then clears it.
        if (this.pkData != null) {
            this.sendPKMessage(this.pkData.getSource().getId(), pkData.getTarget().getId(),
                    ZLive.PKEventType.UNLINK);
            pkData = null;
        }
    }

    public void declinePKInvitation(int sourceId) {
        // Sends DECLINE with the inviter as source and this user as target, then clears the stored
        // pkData.
        if (pkData != null) {
            this.sendPKMessage(sourceId, userId, ZLive.PKEventType.DECLINE);
            pkData = null;
        }
    }

    public void fetchGiftStore() {
        // Has no network precheck. When the call fails while offline, GiftStoreSubscriber shows
        // the no-network toast.
        Subscription subscription =
                streamService.getGiftItems(user.getAccessToken()).subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.ui()).subscribe(new GiftStoreSubscriber());
        subscriptions.add(subscription);
    }

    public void fetchStreamInfo() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }

        Subscription subscription = streamService.getStreamInfo(user.getAccessToken(), user.getUserId())
                .subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui()).subscribe(new StreamInfoSubscriber());
        subscriptions.add(subscription);
    }

    public void createStream(String streamTitle) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }

        // The last two request arguments are an empty string and 0, matching the package game and
        // stream type fields that the body-based overload sets.
        Subscription subscription = streamService.createStream(user.getAccessToken(), streamTitle,
                location.getLongitude(), location.getLatitude(), location.getCity(),
                location.getCountry(), "", 0).subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui()).subscribe(new CreateStreamSubscriber());
        subscriptions.add(subscription);
    }

    public void createStreamWithShare(String streamTitle) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }

        // Same request as createStream, plus the share target "fb" and the Facebook token stored
        // in UserManager.
        Subscription subscription = streamService.createStreamAndShare(user.getAccessToken(),
                streamTitle, location.getLongitude(), location.getLatitude(), location.getCity(),
                location.getCountry(), "", 0, "fb", UserManager.getFacebookToken())
                .subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui())
                .subscribe(new CreateStreamSubscriber());
        subscriptions.add(subscription);
    }

    public void createStream(String streamTitle, String tag, boolean share) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showNoNetworkToast();
            return;
        }

        // tag must not be null, because equals is called on it. An empty tag is sent as null, and
        // when share is false both share fields are sent as null.
        final CreateStreamBody body =
                CreateStreamBody.newBuilder().setAuthKey(user.getAccessToken())
                        .setTitle(streamTitle).setLongitude(location.getLongitude())
                        .setLatitude(location.getLatitude()).setCity(location.getCity())
                        .setCountry(location.getCountry()).setPackageGame(null)
                        .setStreamType(0)
                        .setTags(tag.equals("") ? null : tag)
                        .setShare(share ? "fb" : null)
                        .setAccessToken(share ? UserManager.getFacebookToken() : null).build();

        Subscription subscription = streamService.createStream(body.getFields())
                .subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.ui())
                .subscribe(new CreateStreamSubscriber());
        subscriptions.add(subscription);
    }

    public void sendMessagesChatGroup(String message, int target) {
        // An empty message is dropped before the network check, so no toast is shown for it.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        Application application = LiveApplication.getInstance();
        if (!NetworkUtils.isNetworkConnected(application)) {
            AndroidUtilities.showToast(application.getString(R.string.no_network_connection));
            return;
        }

        // Sent to streamData's stream id, with the target passed through unchanged.
        sendMessage(MessageHelper
                .createChatGroupMessage(streamData.getStreamId(), user.getUserId(), message, target));
    }

    public void sendPKMessage(int sourceId, int targetId, ZLive.PKEventType type) {
        sendMessage(MessageHelper.createPKInvitationMessage(sourceId, targetId, type));
    }

    public void sendPKBattleAccept() {
        // Uses the pkData, punishment and duration saved by the accept or start handlers.
        sendMessage(MessageHelper.createBattleAcceptMessage(pkData, punishment, pkDurationMillis));
    }

    public void sendPKBattleDecline() {
        sendMessage(MessageHelper.createBattleDeclineMessage());
    }

    public void sendPKBattleDisconnect() {
        sendMessage(MessageHelper.createBattleDisconnectMessage());
    }

    public void joinShowtime() {
        // Joins the configured entertainment channel's stream. Nothing is sent when no channel is
        // configured.
        EntertainmentChannel channelData = ApplicationConfigs.getConfigs().getEntertainmentChannel();

        if (channelData != null) {
            sendMessage(MessageHelper
                    .createJoinStreamMessage(channelData.getStreamId(), user.getUserId()));
        }
    }

    public Optional<ZLive.ZUser> getCurrentLinkingUser() {
        return currentLinkingUser;
    }

    public ZLive.PKData getPKData() {
        return pkData;
    }

    /**
     * The null check guards the socket manager reference before the bytes are sent.
     */
    private void sendMessage(byte[] message) {
        if (webSocketManager != null) {
            webSocketManager.send(message);
        }
    }

    @Override
    public void onViewerJoinStreamEffect(LiveJoinStreamEffectData2 data) {
        view.onViewerJoinStreamEffect(data);
    }

    /**
     * Points streamData's ids and avatar at the configured channel, keeping the display name. With
     * no channel configured, streamData is left as it was.
     */
    private void switchToEntertainmentChannel() {
        EntertainmentChannel channelData =
                ApplicationConfigs.getConfigs().getEntertainmentChannel();

        if (channelData != null) {
            streamData.setStreamId(channelData.getStreamId());
            streamData.setUserId(channelData.getStreamId());
            streamData.setAvatar(channelData.getIconUrl());
        }
    }

    //==========================================================================
    //
    // Network subscribers
    //
    //==========================================================================

    private final class GiftStoreSubscriber extends ResponseSubscriber<GiftItemListResponse> {
        @Override
        public void onSuccess(GiftItemListResponse response) {
            if (!isViewAttached()) {
                return;
            }

            List<GiftStoreItemData> gifts = response.getData();
            if (response.isSuccessful() && !CollectionUtils.isEmpty(gifts)) {
                GiftStoreCache cache = Injector.provideGiftStoreCache();
                // The shared gift cache is filled only while it is empty, so the first successful
                // list is kept there. The view still receives every new list.
                if (cache.getGiftsList().isEmpty()) {
                    cache.setData(gifts);
                }
                view.onSetGiftStoreData(gifts);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            }
        }
    }

    private final class CreateStreamSubscriber
            extends ResponseSubscriber<CreateStreamResponse> {
        @Override
        public void onFailure(CreateStreamResponse createStreamResponse) {
            // Only create-stream error codes end the stream in the view. Other failures go to the
            // base handling only.
            if (ResponseCodes.isCreateStreamError(createStreamResponse.getCode())) {
               view.onEndStreamWithError(createStreamResponse.getMessage());
            }
            super.onFailure(createStreamResponse);
        }

        @Override
        public void onSuccess(CreateStreamResponse response) {
            StreamInfo streamInfo = response.getData();
            // The start time is recorded before the attach check, so it is set even if the view
            // has already gone.
            startTime = System.currentTimeMillis();

            if (!isViewAttached()) {
                return;
            }

            // Badges, the streamer mission and the event load all depend on the returned
            // StreamInfo. A null value skips all of them.
            if (streamInfo != null) {
                view.onCreateStreamSuccess(streamInfo);

                // Update badges
                List<BadgeInfo> badgeInfoList = streamInfo.getBadgeInfoList();
                if (!CollectionUtils.isEmpty(badgeInfoList)) {
                    BadgeInfoTransformer transformer = new BadgeInfoTransformer();
                    List<Badge> badges = transformer.transform(badgeInfoList);
                    view.onUpdateBadgeView(badges);
                }

                // Set up stream mission
                view.onUpdateStreamerMission(streamInfo.getUserQuest());

                // Load streamer events
                loadStreamerEvents();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // Shows the no-network toast when offline, and a generic stream-start error toast
            // otherwise.
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            } else {
                AndroidUtilities.showToast(context.getString(R.string.stream_start_error));
            }
        }
    }

    private final class StreamInfoSubscriber extends ResponseSubscriber<StreamInfoResponse> {
        @Override
        public void onSuccess(StreamInfoResponse response) {
            // Stream info is forwarded only when a view is attached and data is present.
            if (isViewAttached() && response.getData() != null) {
                view.onStreamInfoUpdate(response.getData());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            }
        }
    }

    private final class SendGiftSubscriber extends ResponseSubscriber<SendGiftResponse> {

        /**
         * Copied from the sendGift arguments so the success path knows which free-gift count to
         * lower.
         */
        private int giftCount;
        private int giftId;
        private boolean isFreeGift;

        @Override
        public void onFailure(SendGiftResponse sendGiftResponse) {
            super.onFailure(sendGiftResponse);
            // A not-enough-diamond failure code shows a confirmation dialog with the application
            // context.
            if (ResponseCodes.isNotEnoughDiamond(sendGiftResponse.getCode())) {
                DialogUtils.showDialogConfirm(context,
                        context.getString(R.string.message_popup_send_not_enough_diamond),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, null);
            }
        }

        @Override
        public void onSuccess(SendGiftResponse response) {
            // This will be updated with reduced diamond/candy
            if (!isViewAttached()) {
                return;
            }

            if (response == null || response.getData() == null) {
                return;
            }

            DiamondData diamondData = response.getData();
            if (isViewAttached()) {
                // Candy and diamonds from the response replace both the displayed and stored
                // values. Diamonds are cast to int when saved.
                long candy = diamondData.getCandy();
                view.setCandyCount(candy);
                UserManager.saveCandy(candy);


                long diamonds = diamondData.getDiamonds();
                view.onSetDiamondCount(diamonds);
                UserManager.saveDiamond((int) diamonds);

                // For a free gift, the view lowers that gift's free count by the amount sent.
                if (isFreeGift) {
                    view.onDecreasingGiftFreeCount(giftId, giftCount);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!NetworkUtils.isNetworkConnected(context)) {
                showNoNetworkToast();
            }
        }

        private SendGiftSubscriber(boolean isFreeGift, int giftCount, int giftId) {
            this.isFreeGift = isFreeGift;
            this.giftCount = giftCount;
            this.giftId = giftId;
        }
    }

    /**
     * Bound to the main looper, so the posted runnable runs on the UI thread. It holds the
     * presenter weakly, so a queued runnable does not keep the presenter alive.
     */
    private static final class ChatGroupImageHandler extends Handler implements ImageLoader.Listener {
        /**
         * Reads pendingChatGroupData when it runs, not when it is posted. If the presenter has
         * been collected, it does nothing.
         */
        private final Runnable pendingRunnable = new Runnable() {
            @Override
            public void run() {
                PushStreamPresenter presenter = presenterRef.get();
                if (presenter != null) {
                    presenter.handleChatGroupData(pendingChatGroupData);
                }
            }
        };

        private final WeakReference<PushStreamPresenter> presenterRef;

        private LiveChatGroupData pendingChatGroupData;

        public ChatGroupImageHandler(PushStreamPresenter presenter) {
            super(Looper.getMainLooper());
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onLoaded(Bitmap bitmap) {
            // A successful image load posts the pending item. The bitmap itself is not passed on.
            this.post(pendingRunnable);
        }

        /**
         * A failed load posts nothing, so the pending gift item never reaches chat.
         */
        @Override
        public void onError(Throwable e) {

        }

        /**
         * Removes a posted but not yet run callback, so no chat item is delivered after
         * detachView.
         */
        public void cancel() {
            removeCallbacks(pendingRunnable);
        }

        public void setPendingChatGroupData(LiveChatGroupData pendingChatGroupData) {
            this.pendingChatGroupData = pendingChatGroupData;
        }
    }
}
