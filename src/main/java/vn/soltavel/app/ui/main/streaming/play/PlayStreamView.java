/*
 * Declares the callbacks a play-stream screen exposes for incoming stream state. They include
 * setters that replace a counter or list, appenders for a single chat message, viewer or gift, and
 * handlers that take ZLive protobuf messages or app model objects. There are also three
 * argument-free boolean queries and a show/hide pair for a process dialog. Most members are void,
 * so callers get answers back only through isExistViewer and those boolean queries.
 */
package vn.soltavel.app.ui.main.streaming.play;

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
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.data.model.QuestCompletionData;
import vn.soltavel.app.data.model.RealTimeTopFanNotification;
import vn.soltavel.app.data.model.StreamerEvent;
import vn.soltavel.app.data.model.StreamerPackageMissionData;
import vn.soltavel.app.data.model.TopFanRankingData;
import vn.soltavel.app.data.model.UserQuest;
import vn.soltavel.app.socket.connction.protobuf.ZLive;

import kotlin.Pair;

public interface PlayStreamView {

  void onAddHeartCount(int maxHeartCount, int realHeartCount);

  void onSetRank(int rankData);

  void onSetStreamScore(int streamScore);

  void onSetMessages(List<LiveChatGroupData> chatList);

  void onSetFreeFlyingCount(int flyingFreeCount);

  void onSetRoseCount(long roseCount);

  void onSetStarCount(long starCount);

  /**
   * The viewer list is set wholesale here, grown one entry at a time by onAppendViewer and shrunk
   * by onViewerLeave. onViewerLeave identifies a viewer only by its int id, so an implementation
   * must be able to map that id back to an entry. isExistViewer takes the same int id.
   */
  void onSetViewers(List<ZLive.ZAPIStreamData.StreamViewer> viewerList);

  void onSetGiftStoreData(List<GiftStoreItemData> itemList);

  void onSetFollowState(int streamerId, boolean follow);

  void onSetDiamondCount(long diamondCount);

  void onDecreasingGiftFreeCount(int flyingFreeCount, int giftTypeId);

  void onAddGiftReceived(LiveGiftItemData giftData);

  void onAppendFlyingMessage(LiveChatGroupData chatData);

  void onAppendFlyingMessageFree(LiveChatGroupData chatData);

  void onAppendMessage(LiveChatGroupData chatData);

  void onAppendViewer(ZLive.ZAPIStreamData.StreamViewer viewerData);

  void onViewerLeave(int viewerId);

  void onLevelUp(int level);

  void onSetLiveHonor(String honorDescription);

  void onViewerJoinStreamEffect(LiveJoinStreamEffectData2 model);

  void onStreamBanned();

  void onEndPKBattle(ZLive.PKData config);

  void updateStreamerEvents(Map<Integer, List<StreamerEvent>> events);

  /**
   * Unlike the other members, these three return a boolean and take no argument. The answer comes
   * entirely from the implementation's own state, and what true means is left to each
   * implementation.
   */
  boolean onEndStreamShowing();

  boolean onPlayStreamLandscape();

  boolean onLayoutOverlayHidden();

  void onUnlinkReceived();

  void onPKUpdateScoreReceived(ZLive.PKData value);

  void onAcceptPKBattle(ZLive.PKData value);

  /**
   * Carries eleven values in a fixed positional order. rank, roseValue and starValue are all int,
   * and followState and isVip are both boolean. Swapping two of them at a call site still compiles
   * and goes unnoticed.
   */
  void onJoinStreamSuccess(int viewerId, long diamonds,
                           int rank, int roseValue,
                           int starValue,
                           List<Badge> badges,
                           boolean followState,
                           boolean isVip,
                           List<Integer> honorList,
                           int streamLevelValue,
                           UserQuest.Quest quests);

  boolean isExistViewer(int viewerId);

  // skua viewer ra khoi show
  void handleKickedFromThisStream(String kickedMsg);

  void handleReceivedStreamScore(int hostScore, int guestScore);

  /**
   * The three lists are passed separately. oldTopFan and justComeTopFan hold Integer values, while
   * newTopFan holds NewTopFanData entries.
   */
  void handleRealTimeTopFan(List<Integer> oldTopFan,
                            List<Integer> justComeTopFan,
                            List<RealTimeTopFanNotification.NewTopFanData> newTopFan);

  void handleReceiveTopFanRanking(TopFanRankingData data);

  void handleReceiveQuestStateChange(UserQuest data);

  void handleReceiveQuestWinGame(GuestWinGameData data);

  void handleReceiveQuestCompleted(QuestCompletionData data);

  void handleReceiveStreamerMissionPackage(StreamerPackageMissionData data);

  void handleReceiveBigshotGift(BigshotGift data);

  void handleReceiveBadgeEvent(BadgeEvent data);

  void handleReceiveIdolOnTopRanking(IdolOnAppRankingData data);

  void onShowEvent(List<ZLive.ZAPIStreamData.Event> event);

  void onPKResetScoreReceived(ZLive.PKData value);

  void onEndPKBattleDisconnect(ZLive.PKData value);

  void handleReceiveMissionCompleted();

  void changeShowtimeUser(ZLive.ZLiveHouse newHouse);

  void onUpdateProfileForHeader(Profile profile);

  void showProcessDialog();

  void hideProcessDialog();

  void onCloseStream(ZLive.ZAPIStreamStats stats);

  void onIncreasingGiftFreeCount(int flyingFreeCount);

  void setCandyCount(long cCount);

  /**
   * Both linking callbacks take the caster and a kotlin.Pair of two Integers for the score, read
   * through first and second. exitLinking takes nothing, so the implementation must keep whatever
   * linked state it needs to undo.
   */
  void enterLinking(ZLive.ZUser casterData, Pair<Integer, Integer> scoreData);

  void onPKLinkReceived(ZLive.ZUser casterData, Pair<Integer, Integer> scoreData);

  void enterBattle(ZLive.PKData data);

  void showNotEnoughDiamond();

  void onUpdateShowtimeStreamerProfile(Profile profile);

  void exitLinking();
}
