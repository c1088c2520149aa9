/*
 * Lists the calls a live-broadcast host screen accepts as updates arrive during its stream. They
 * cover chat, viewers, scores and rank, currency and gift counts, gifts, stream start and end,
 * showtime, PK battles, quests, badges, missions and rankings. Only isExistViewer returns a value;
 * every other member is a notification with no result.
 */
package vn.soltavel.app.ui.main.streaming.push;

import java.util.List;
import java.util.Map;

import vn.soltavel.app.data.model.Badge;
import vn.soltavel.app.data.model.BadgeEvent;
import vn.soltavel.app.data.model.BigshotGift;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.data.model.GuestWinGameData;
import vn.soltavel.app.data.model.IdolOnAppRankingData;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.LiveGiftItemData;
import vn.soltavel.app.data.model.LiveJoinStreamEffectData2;
import vn.soltavel.app.data.model.QuestCompletionData;
import vn.soltavel.app.data.model.RealTimeTopFanNotification;
import vn.soltavel.app.data.model.StreamInfo;
import vn.soltavel.app.data.model.StreamerEvent;
import vn.soltavel.app.data.model.StreamerPackageMissionData;
import vn.soltavel.app.data.model.TopFanRankingData;
import vn.soltavel.app.data.model.UserQuest;
import vn.soltavel.app.socket.connction.protobuf.ZLive;

public interface PushStreamView {

    void onSetRank(int rank);

    /**
     * The whole message list is replaced here, while the two append methods each add a single
     * message.
     */
    void onSetMessages(List<LiveChatGroupData> messages);

    void onAppendMessage(LiveChatGroupData messageData);

    void onAppendFlyingMessage(LiveChatGroupData messageData);

    /**
     * The full viewer list is replaced here, whereas onAppendViewer and onViewerLeave change one
     * viewer at a time.
     */
    void onSetViewers(List<ZLive.ZAPIStreamData.StreamViewer> seats);

    /**
     * The only query in the interface, letting a caller ask whether a viewer id is already
     * present.
     */
    boolean isExistViewer(final int userId);

    void onAppendViewer(ZLive.ZAPIStreamData.StreamViewer streamViewer);

    void onViewerLeave(int id);

    void onUpdateStreamerMission(UserQuest userQuest);

    void onViewerJoinStreamEffect(LiveJoinStreamEffectData2 data);

    void onUpdateBadgeView(List<Badge> currentBadgeList);

    /**
     * Carries the rank and the score together, where onSetStreamScore sets only the score.
     */
    void handleReceivedStreamScore(int rank, int score);

    void onAddHeartCount(int tappedUserId, int tap);

    void onSetStreamScore(int score);

    /**
     * Diamond, rose and star counts are passed as long values.
     */
    void onSetDiamondCount(long diamondCount);

    void onSetRoseCount(long roseCount);

    void onSetStarCount(long starCount);

    void onSetGiftStoreData(List<GiftStoreItemData> result);

    /**
     * One call raises the free count for a gift id, while the other lowers an id by a given count.
     */
    void onIncreasingGiftFreeCount(int giftId);

    void onDecreasingGiftFreeCount(final int id, final int count);

    void onSetFreeFlyingCount(int freeFlyingCount);

    void onLevelUp(int newLevel);

    void onAddGiftReceived(LiveGiftItemData giftItem);

    /**
     * There are two ways to end a stream: a normal close with stream stats, or an error with a
     * message.
     */
    void onCloseStream(ZLive.ZAPIStreamStats zAPIStreamStats);

    void onEndStreamWithError(String message);

    void changeShowtimeUser(ZLive.ZLiveHouse newHost);

    void setCandyCount(long  candyCount);

    void onShowEvent(List<StreamInfo.Event> events);

    void updateStreamerEvents(Map<Integer, List<StreamerEvent>> events);

    void onCreateStreamSuccess(StreamInfo streamInfo);

    void onStreamInfoUpdate(StreamInfo streamInfo);

    void onFinishJoinShowtimeStream(int houseUserId);

    // PK
    void onReceivedInvitation(ZLive.ZUser linkingUser);
    void handleReceiveQuestCompleted(QuestCompletionData questCompletionData);
    void onStartPKBattle(ZLive.PKData pkData);
    void onAcceptPKBattle(ZLive.PKData pkData);
    /**
     * isSender tells the implementation whether the local user sent the link.
     */
    void onPKLinkReceived(ZLive.ZUser sender, boolean isSender);
    void onPKUpdateScoreReceived(ZLive.PKData pkData);
    void onPKResetScoreReceived(ZLive.PKData pkData);
    void onEndPKBattle(ZLive.PKData pkData);
    /**
     * This is a second end-of-battle callback, separate from onEndPKBattle, for a battle that
     * ended by disconnect.
     */
    void onEndPKBattleDisconnect(ZLive.PKData pkData);
    void handleReceiveQuestStateChange(UserQuest questStateChange);
    void showPKUnlinkDialog(ZLive.ZUser userUnLink);
    void exitLinking();
    void onPKDeclineReceived(ZLive.ZUser pkDeclineUser);
    void onDeclinePKBattle(ZLive.PKData pkData);

    void showPrepareShowtime(ZLive.ZLiveHouse showtimeHouseAvalon);

    void showGoingToEndShowtime(ZLive.ZLiveHouse showtimeHouseAvalon);

    void handleReceiveStreamerMissionPackage(StreamerPackageMissionData streamerMissionData);

    void handleReceiveBadgeEvent(BadgeEvent badgeEvent);

    void handleReceiveTopFanRanking(TopFanRankingData topFanRankingData);

    void handleReceiveIdolOnTopRanking(IdolOnAppRankingData idolTopRankingData);

    /**
     * Three lists arrive together: user ids currently top fans, user ids that were top fans
     * before, and newly added top-fan entries.
     */
    void handleRealTimeTopFan(List<Integer> beingTopFanUserIds, List<Integer> preTopFanUserIds, List<RealTimeTopFanNotification.NewTopFanData> newUserIds);

    void handleReceiveBigshotGift(BigshotGift bigshotGift);

    void handleReceiveQuestWinGame(GuestWinGameData guestWinGameData);

}
