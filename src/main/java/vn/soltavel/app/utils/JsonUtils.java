/*
 * Parses JSON strings from websocket and chat payloads into app model objects, and serializes fan
 * lists and system messages back, all through one shared Gson instance that has a custom parser
 * for chat backgrounds. Most parse methods catch any exception and return null, or an absent
 * Optional, so callers must handle null. asSystemMessage and asTopFans instead let parse
 * exceptions reach the caller. Several notification parsers also copy the envelope's broadcast
 * info onto the payload, so the payload carries it by itself.
 */
package vn.soltavel.app.utils;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.local.ChatUIBackground;
import vn.soltavel.app.data.model.AlertMessageData;
import vn.soltavel.app.data.model.BadgeEvent;
import vn.soltavel.app.data.model.BigshotGift;
import vn.soltavel.app.data.model.Fan;
import vn.soltavel.app.data.model.FriendShipEvent;
import vn.soltavel.app.data.model.GuestWinGameData;
import vn.soltavel.app.data.model.IdolOnAppRankingData;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.OfficialNewsData;
import vn.soltavel.app.data.model.PaymentResultData;
import vn.soltavel.app.data.model.QuestCompletionData;
import vn.soltavel.app.data.model.RealTimeTopFanNotification;
import vn.soltavel.app.data.model.StreamerPackageMissionData;
import vn.soltavel.app.data.model.TopFanRankingData;
import vn.soltavel.app.data.model.UserQuest;
import vn.soltavel.app.data.model.WSNotification;
import vn.soltavel.app.socket.connction.protobuf.ZLive;

public final class JsonUtils {
  /**
   * Shared by every method. Any ChatUIBackground met during parsing, whether top-level or nested
   * in a field, is read by ChatBackgroundParser.
   */
  private static final Gson gson = new GsonBuilder()
      .registerTypeAdapter(ChatUIBackground.class, new ChatBackgroundParser())
      .create();
  /**
   * Anonymous TypeToken subclasses keep the generic type arguments that erasure would drop. These
   * two tokens are built once, while the notification parsers build theirs on each call.
   */
  private static final Type systemMessageType = new TypeToken<LiveChatGroupData.SystemMessage>() {}.getType();
  private static final Type topFansType = new TypeToken<ArrayList<Fan>>() {}.getType();

  private JsonUtils() {
  }

  public static AlertMessageData asAlertMessageData(String json) {
    try {
      return gson.fromJson(json, AlertMessageData.class);
    } catch (Exception e) {
      return null;
    }
  }

  public static WSNotification<BadgeEvent> asBadgeEventNotification(String json) {
    try {
      return gson.fromJson(json, new TypeToken<WSNotification<BadgeEvent>>() {}.getType());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public static WSNotification<BigshotGift> asBigshotNotification(String json) {
    try {
      WSNotification<BigshotGift> res = gson.fromJson(json, new TypeToken<WSNotification<BigshotGift>>() {}.getType());
      // Gson returns null for a null input string, so res can be null; the NullPointerException
      // that follows is caught below and the method returns null. Broadcast info is copied only
      // when both the envelope and the payload fields are set; otherwise res is returned
      // unchanged.
      if (res.getBroadCastInfo() != null && res.getData() != null) {
        res.getData().setBroadcastInfo(res.getBroadCastInfo());
      }
      return res;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public static ChatUIBackground asChatUIBackground(String json) {
    try {
      return gson.fromJson(json, ChatUIBackground.class);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public static WSNotification<FriendShipEvent> asFriendShipNotification(String json) {
    try {
      return gson.fromJson(json, new TypeToken<WSNotification<FriendShipEvent>>() {}.getType());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public static WSNotification<IdolOnAppRankingData> asIdolOnAppRanking(String json) {
    try {
      WSNotification<IdolOnAppRankingData> res = gson.fromJson(json, new TypeToken<WSNotification<IdolOnAppRankingData>>() {}.getType());
      // This is the same copy step as in asBigshotNotification, applied to the ranking payload,
      // and it has the same null handling.
      if (res.getBroadCastInfo() != null && res.getData() != null) {
        res.getData().setBroadcastInfo(res.getBroadCastInfo());
      }
      return res;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public static WSNotification<StreamerPackageMissionData> asIdolPackageMission(String json) {
    try {
      WSNotification<StreamerPackageMissionData> res = gson.fromJson(json, new TypeToken<WSNotification<StreamerPackageMissionData>>() {}.getType());
      if (res.getBroadCastInfo() != null && res.getData() != null) {
        res.getData().setBroadcastInfo(res.getBroadCastInfo());
      }
      return res;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public static OfficialNewsData asOfficialNewsData(String json) {
    try {
      return gson.fromJson(json, OfficialNewsData.class);
    } catch (Exception e) {
      return null;
    }
  }

  public static Optional<PaymentResultData> asPaymentResultData(ZLive.ZAPIPrivateChatItem item) {
    try {
      String jsonData = item.getJsonData();
      // Any failure, including a null item or malformed JSON, becomes absent. fromNullable also
      // turns a null parse result into absent rather than throwing.
      return Optional.fromNullable(gson.fromJson(jsonData, PaymentResultData.class));
    } catch (Exception e) {
      return Optional.absent();
    }
  }

  public static WSNotification<QuestCompletionData> asQuestCompleted(String json) {
    try {
      return gson.fromJson(json, new TypeToken<WSNotification<QuestCompletionData>>() {}.getType());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public static WSNotification<GuestWinGameData> asQuestWinGame(String json) {
    try {
      WSNotification<GuestWinGameData> res = gson.fromJson(json, new TypeToken<WSNotification<GuestWinGameData>>() {}.getType());
      if (res.getBroadCastInfo() != null && res.getData() != null) {
        res.getData().setBroadcastInfo(res.getBroadCastInfo());
      }
      return res;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static WSNotification<RealTimeTopFanNotification> asRealTimeTopFanNotification(String json) {
    try {
      return gson.fromJson(json, new TypeToken<WSNotification<RealTimeTopFanNotification>>() {}.getType());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public static LiveChatGroupData.SystemMessage asSystemMessage(String json) {
    // There is no try/catch here, so malformed JSON raises Gson's exception to the caller, unlike
    // the null-returning parsers.
    return gson.fromJson(json, systemMessageType);
  }

  public static WSNotification<TopFanRankingData> asTopFanRankingChange(String json) {
    try {
      WSNotification<TopFanRankingData> res = gson.fromJson(json, new TypeToken<WSNotification<TopFanRankingData>>() {}.getType());
      if (res.getBroadCastInfo() != null && res.getData() != null) {
        res.getData().setBroadcastInfo(res.getBroadCastInfo());
      }
      return res;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public static List<Fan> asTopFans(String json) {
    // Parse errors propagate here as well. The result is an ArrayList<Fan> because topFansType
    // names that class.
    return gson.fromJson(json, topFansType);
  }

  public static WSNotification<UserQuest> asUserQuest(String json) {
    try {
      return gson.fromJson(json, new TypeToken<WSNotification<UserQuest>>() {}.getType());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public static WSNotification asWebsocketNotification(String json) {
    try {
      // The raw class is used, so Gson is given no type argument for the generic payload. Failures
      // return null without printing a stack trace.
      return gson.fromJson(json, WSNotification.class);
    } catch (Exception e) {
      return null;
    }
  }

  public static String toJson(List<Fan> fans) {
    // Uses the same Gson configuration as the parsers, so this output can be passed back to
    // asTopFans.
    return gson.toJson(fans);
  }

  public static String toJson(LiveChatGroupData.SystemMessage systemMessage) {
    return gson.toJson(systemMessage);
  }
}
