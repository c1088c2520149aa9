/*
 * Turns live-stream group-chat items into display data and styled text. A static initializer loads
 * shared spans, colours, strings, the join-message array, a random generator and the honor icon
 * cache, all from the application singleton, so the application must exist before this class
 * loads. The wrap methods convert incoming protobuf chat items into LiveChatGroupData and derive
 * each item's formatted text from its type code. Other builders create local items with fixed type
 * codes (179, 180, 181, 182, 183, 8). The render methods lay out each item as optional PK star,
 * honor icons, level badge, coloured name and message. formatSystemMessage reuses one static
 * StringBuilder, so its calls must not overlap across threads.
 */
package vn.soltavel.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.SparseIntArray;
import android.view.View;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.User;
import vn.soltavel.app.data.local.PersonalizeBonusResource;
import vn.soltavel.app.data.local.PersonalizeItemsCache;
import vn.soltavel.app.data.local.PersonalizeItemsManager;
import vn.soltavel.app.data.model.AlertMessageData;
import vn.soltavel.app.data.model.HonorIcon;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.streaming.LiveFlyingMessageFreeView;
import vn.soltavel.app.ui.main.streaming.LiveFlyingMessageView;
import vn.soltavel.app.ui.main.streaming.ProtoBufBadgeTransformer;
import vn.soltavel.app.utils.CenteredImageSpan;
import vn.soltavel.app.ui.widget.CenteredLevelImageSpan;
import vn.soltavel.app.ui.widget.CenteredTextWithBackgroundSpan;
import vn.soltavel.app.ui.widget.MoreUrlSpan;
import vn.soltavel.app.utils.image.ImageLoader;
import vn.soltavel.app.utils.image.downloader.SpannableHonorDownloadManager;
import vn.soltavel.app.utils.image.downloader.model.GlideHonorDecorInfo;

public class LiveChatGroupHelper {

	/**
	 * Fixed bounds for every level badge drawable, so all badges measure 32x12 dp whatever the
	 * drawable's own size.
	 */
	private final static int levelIconWidth = AndroidUtilities.dp(32);
	private final static int levelIconHeight = AndroidUtilities.dp(12);
	/**
	 * Width and height, in pixels, of each honor icon span; assigned as 16 dp in the static block.
	 */
	private final static int honorIconSize;


	private static Logger logger = Logger.getLogger(LiveChatGroupHelper.class, false);

	/**
	 * Holds honor icon spans that have already been downloaded; appendHonorIcons queues a download
	 * here when no span is ready yet.
	 */
	private final static SpannableHonorDownloadManager honorDownloadManager;

	/**
	 * One span instance is shared by every action message; it colours only the display name.
	 */
	private final static ForegroundColorSpan actionMessageColorSpan;
	private final static ForegroundColorSpan defaultMessageColorSpan;

	// chat item type -> alert message string resource
	private final static SparseIntArray alertMessageIds = new SparseIntArray();
	/**
	 * Label that opens each system message; its length sets where systemMessageSpan ends.
	 */
	private final static String systemMessageText;
	private final static String seeMoreText;
	/**
	 * Scratch buffer reset by each formatSystemMessage call; the result is copied out by toString
	 * before the buffer is reused.
	 */
	private final static StringBuilder formatBuilder;
	private final static CenteredTextWithBackgroundSpan systemMessageSpan;
	/**
	 * Picks which entry of userJoinMessages a type 11 item shows.
	 */
	private final static Random random;
	/**
	 * If this array were empty, nextInt in wrap would throw, and the item would keep no formatted
	 * text.
	 */
	private final static String[] userJoinMessages;
	private final static PersonalizeItemsCache personalizeCache;
	/**
	 * Used by createTransparentMessage to hide its leading text while keeping the space it takes
	 * up.
	 */
	private final static ForegroundColorSpan transparentColorSpan;

	static {
		AndroidUtilities.dp(16);
		honorIconSize = AndroidUtilities.dp(16);
		AndroidUtilities.dp(16);

		Injector.provideEventBadgeDownloadManager();
		honorDownloadManager = Injector.profileSpannableHonorDownloadManager();
		// Application context, not an activity, so the cached resources and spans outlive any one
		// screen.
		Context context = LiveApplication.getInstance().getApplicationContext();
		Resources resources = context.getResources();
		actionMessageColorSpan =
				new ForegroundColorSpan(resources.getColor(R.color.group_chat_user_name_action_msg));
		defaultMessageColorSpan =
				new ForegroundColorSpan(resources.getColor(R.color.group_chat_user_name_default_msg));
		transparentColorSpan = new ForegroundColorSpan(resources.getColor(android.R.color.transparent));


		// Keys are the chat item types handled by the alert case of wrap; a type missing from this
		// map would make get return 0.
		alertMessageIds.put(9, R.string.kicked_from_stream_chat_group_message);
		alertMessageIds.put(5, R.string.mute_from_stream_by_user_message);
		alertMessageIds.put(12, R.string.unmute_from_stream_by_user_message);
		alertMessageIds.put(10, R.string.room_admin_set);

		systemMessageText = LiveApplication.getInstance().getString(R.string.system_message);
		seeMoreText = LiveApplication.getInstance().getString(R.string.see_more);
		formatBuilder = new StringBuilder();

		int pad = AndroidUtilities.dp(4);
		systemMessageSpan = new CenteredTextWithBackgroundSpan(Color.WHITE,
				ContextCompat.getColor(LiveApplication.getInstance(), R.color.color_ff347a),
				AndroidUtilities.dp(8),
				pad, pad, 0,
				AndroidUtilities.dp(2), AndroidUtilities.dp(8));

		Bitmap heartIconBitmap =
				BitmapUtils.decodeSampledBitmapFromResource(resources, R.drawable.heart_blue,
				AndroidUtilities.dp(16),
				AndroidUtilities.dp(16));
		new CenteredImageSpan(context, heartIconBitmap);


		random = new Random();

		userJoinMessages = context.getResources().getStringArray(R.array.user_join_stream_messages);

		// Lookup source for honor icon resources, keyed by the ids carried on each chat item.
		personalizeCache = PersonalizeItemsManager
				.getInstance()
				.getCache();
	}

	/**
	 * Green star when the receiver is the channel owner or unset (0), red otherwise. Example:
	 * channelId 42 and receiverId 42 gives green; receiverId 77 gives red.
	 */
	private static int getPkStarResId(LiveChatGroupData itemData) {
		return (itemData.getReceiverId() == itemData.getChannelId() || itemData.getReceiverId() == 0) ? R.drawable.ic_pk_star_green_chat: R.drawable.ic_pk_star_red_chat;
	}

	/**
	 * Appends one space carrying a span for each known honor icon. An id whose span is not yet
	 * downloaded only queues a download and adds nothing, so that icon shows up only when the text
	 * is rebuilt later. An empty or null list adds nothing.
	 */
	private static void appendHonorIcons(Context context,
	                                     CustomSpannableStringBuilder userNameSb,
	                                     LiveChatGroupData itemData) {

		List<Integer> honorIconIds = itemData.getProfileHonorIconIdsList();
		if (!CollectionUtils.isEmpty(honorIconIds)) {
			for (Integer honorIconId : honorIconIds) {
				PersonalizeBonusResource honorResource = personalizeCache
						.getHonorIconsResource()
						.getPersonalizeResourceFrom(honorIconId);

				// Unknown ids resolve to the empty HonorIcon sentinel and are skipped; anything
				// else is cast to HonorIcon.
				if (!HonorIcon.empty().equals(honorResource)) {
					HonorIcon valueHonorIcon = (HonorIcon) honorResource;
					GlideHonorDecorInfo honorInfo = new GlideHonorDecorInfo(itemData,
							valueHonorIcon.getIconUrl(),
							honorIconSize, honorIconSize);
					SpannableHonorDownloadManager manager = honorDownloadManager;
					ReplacementSpan honorSpan = manager.getDecorInfo(honorInfo);
					if (honorSpan != null) {
						userNameSb.append(" ", honorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					} else {
						manager.addDownloadItem(context, honorInfo);
					}
				}
			}
		}
	}

	/**
	 * Appends a level badge span chosen from the item's level. If the drawable lookup returns
	 * null, the span is still created with a null drawable.
	 */
	private static void appendLevelIcon(Context context,
	                                    CustomSpannableStringBuilder userNameSb,
	                                    LiveChatGroupData itemData) {
		int level = itemData.getLevel();
		Drawable levelIcon =
				ContextCompat.getDrawable(context, ResourceUtils.getChatGroupLevel(level));
		if (levelIcon != null) {
			levelIcon.setBounds(0, 0, levelIconWidth, levelIconHeight);
		}
		CenteredLevelImageSpan levelIconSpan = new CenteredLevelImageSpan(context, level, levelIcon);
		userNameSb.append(" ", levelIconSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * Builds the name line in the order PK star, honor icons, level badge, then the name in the
	 * action colour, a space and the caller's message. Any exception is logged and null is
	 * returned.
	 */
	public static Spannable createActionMessage(Context context,
	                                            LiveChatGroupData itemData, String message) {
		Spannable messageSpannable = null;
		try {
			CustomSpannableStringBuilder userNameSb = new CustomSpannableStringBuilder("");

			appendPkIcon(context, userNameSb, itemData);

			appendHonorIcons(context, userNameSb, itemData);

			appendLevelIcon(context, userNameSb, itemData);

			userNameSb.append(itemData.getDisplayName(), actionMessageColorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
					.append(" ")
					.append(message);

			messageSpannable = userNameSb.getSpannableStringBuilder();
		} catch (Exception e) {
			logger.i("createDefaultMessage error");
		}
		return messageSpannable;
	}

	/**
	 * Same layout as createActionMessage, but the name uses the default colour and the text comes
	 * from the item's own message. Returns null if building throws.
	 */
	public static Spannable createDefaultMessage(Context context, LiveChatGroupData itemData) {
		Spannable messageSpannable = null;
		try {
			CustomSpannableStringBuilder userNameSb = new CustomSpannableStringBuilder("");

			appendPkIcon(context, userNameSb, itemData);

			appendHonorIcons(context, userNameSb, itemData);

			appendLevelIcon(context, userNameSb, itemData);

			userNameSb.append(itemData.getDisplayName(), defaultMessageColorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
					.append(" ")
					.append(itemData.getMessage());

			messageSpannable = userNameSb.getSpannableStringBuilder();
		} catch (Exception e) {
			logger.i("createDefaultMessage error");
		}
		return messageSpannable;
	}

	/**
	 * Picks a flying view by item type. Type 1 also shows the avatar. Types 3, 4 and 7 show the
	 * text derived by wrap, 180 shows the gift line and 5 shows the mute notice. Any other type
	 * returns null.
	 */
	public static View createFlyingPushGameStreamMessage(Context context, LiveChatGroupData itemData) {
		View flyingMessage = null;
		int vipPriority = itemData.getPriority();
		LiveFlyingMessageFreeView liveFlyingMessageFreeView;
		switch (itemData.getType()) {
			case 0: {
				liveFlyingMessageFreeView = new LiveFlyingMessageFreeView(context);
				liveFlyingMessageFreeView.setData(itemData.getMessage(), itemData.getDisplayName(), vipPriority);
				flyingMessage = liveFlyingMessageFreeView.getView();
				break;
			}
			case 1: {
				LiveFlyingMessageView lMsg = new LiveFlyingMessageView(context);
				lMsg.setData(itemData.getMessage(), itemData.getDisplayName(), itemData.getAvatar(), vipPriority);
				flyingMessage = lMsg.getView();
				break;
			}
			case 3:
			case 4:
			case 7: {
				liveFlyingMessageFreeView = new LiveFlyingMessageFreeView(context);
				liveFlyingMessageFreeView.setData(itemData.getFormatMessage(), itemData.getDisplayName(), vipPriority);
				flyingMessage = liveFlyingMessageFreeView.getView();
				break;
			}

			case 180: {
				liveFlyingMessageFreeView = new LiveFlyingMessageFreeView(context);
				Spannable giftMessageSpannable =
						createGiftMessage(context, itemData.getMessage(), itemData.getDisplayName(), itemData.getGiftImage());
				// When the gift text cannot be built, the view is returned without a message or
				// VIP colour.
				if (giftMessageSpannable != null) {
					liveFlyingMessageFreeView.setMessage(giftMessageSpannable);
					liveFlyingMessageFreeView.setVipTextColor(vipPriority);
				}
				flyingMessage = liveFlyingMessageFreeView.getView();
				break;
			}

			case 5: {
				liveFlyingMessageFreeView = new LiveFlyingMessageFreeView(context);
				String muteChatMessage =
						createMuteChatMessage(context, itemData.getDisplayName(), itemData.getOwnerRoomName());
				liveFlyingMessageFreeView.setMessage(muteChatMessage);
				flyingMessage = liveFlyingMessageFreeView.getView();
				break;
			}
		}
		return flyingMessage;
	}

	/**
	 * Gift line for a chat item: the same prefix as the other render methods, then name, message
	 * and the gift image. Returns null for a null context, or if building throws.
	 */
	public static Spannable createGiftMessage(Context context, LiveChatGroupData itemData) {
		if (context == null) {
			return null;
		}
		Spannable giftMessageSpannable = null;
		try {
			CustomSpannableStringBuilder giftMessage = new CustomSpannableStringBuilder("");

			appendPkIcon(context, giftMessage, itemData);

			appendHonorIcons(context, giftMessage, itemData);

			appendLevelIcon(context, giftMessage, itemData);

			giftMessage.append(itemData.getDisplayName(), defaultMessageColorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
					.append(" ").append(itemData.getMessage())
					.append(" ");
			// Reads only the in-memory cache and never starts a load, so an image that is not yet
			// cached is simply left out.
			Bitmap giftImage =
					ImageLoader.getInstance().getBitmapInMemCache(itemData.getGiftImage());
			if (giftImage != null) {
				CenteredImageSpan giftIconSpan = new CenteredImageSpan(context, giftImage);
				giftMessage.append(" ", giftIconSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			}
			giftMessageSpannable = giftMessage.getSpannableStringBuilder();
		} catch (Exception e) {
			logger.i("giftMessage error");
		}

		return giftMessageSpannable;
	}

	/**
	 * Adds the star span and an extra plain space, only for PK items.
	 */
	private static void appendPkIcon(Context context, CustomSpannableStringBuilder sb, LiveChatGroupData itemData) {
		if (itemData.isPK()) {
			sb.append(" ", new CenteredImageSpan(context, getPkStarResId(itemData)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.append(" ");
		}
	}

	/**
	 * Builds "name message" and puts the gift image over the last space. Example: "An" and "sent
	 * Rose" give "An sent Rose"; the last space is at index 7, so the image spans [7,8). If
	 * giftMessage has no space, the space after the name is replaced. A null displayName makes
	 * length() throw; the error is logged and the text is returned without the name colour.
	 */
	public static Spannable createGiftMessage(Context context, String giftMessage, String displayName, String giftImg) {
		if (context == null) {
			return null;
		}
		Spannable giftMessageSpannable = null;
		try {
			String alertMessage = displayName + " " + giftMessage;
			giftMessageSpannable = new SpannableString(alertMessage);
			Bitmap avatarRemote =
					ImageLoader.getInstance().getBitmapInMemCache(giftImg);
			if (avatarRemote != null) {
				CenteredImageSpan image = new CenteredImageSpan(context, avatarRemote);
				int indexOfGift = alertMessage.lastIndexOf(" ");
				giftMessageSpannable.setSpan(image, indexOfGift, indexOfGift + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			// Inclusive start so text inserted at position 0 also takes the name colour.
			giftMessageSpannable.setSpan(defaultMessageColorSpan, 0, displayName.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		} catch (Exception e) {
			logger.i("giftMessage error");
		}
		return giftMessageSpannable;
	}

	/**
	 * Builds a type 180 chat item from a gift event. The message is the formatted gift string with
	 * the count passed as text, and the gift image and decoration ids are copied across. The
	 * receiver and PK flag are left unset; the overload below adds them.
	 */
	public static LiveChatGroupData createGiftMessageItem(ZLive.ZAPIGiftItem giftItem, int channelId) {
		ZLive.ZAPIChatGroupItem.Builder builder = ZLive.ZAPIChatGroupItem.newBuilder();
		builder.setOwnerAvatar(giftItem.getOwnerAvatar());
		builder.setOwnerId(giftItem.getOwnerId());
		builder.setOwnerName(giftItem.getOwnerName());
		builder.setType(180);
		builder.setChannelId(channelId);

		builder.setVipPriority(giftItem.getVipPriority());
		builder.setOwnerLevel(giftItem.getOwnerLevel());
		// Locale.US keeps number formatting the same whatever the device language.
		String giftMessage = String.format(
				Locale.US,
				LiveApplication.getInstance().getString(R.string.live_gift_message_send),
				giftItem.getGiftName(),
				String.valueOf(giftItem.getCount()));
		builder.setMessage(giftMessage);
		ZLive.ZAPIChatGroupItem itemData = builder.build();
		LiveChatGroupData chatData = new LiveChatGroupData(itemData);
		chatData.setGiftImage(giftItem.getGiftImg());
		new ProtoBufBadgeTransformer();
		chatData.setBadgeIdList(giftItem.getBadgeIdsList());
		chatData.setHonorIconIdList(giftItem.getLiveHonorIconIdsList());
		chatData.setProfileHonorIconIdsList(giftItem.getProfileHonorIconIdsList());
		chatData.setEquipmentIds(giftItem.getEquipmentIdsList());
		chatData.setChatBackgroundId(giftItem.getChatBackgroundId());
		chatData.setAchievement(giftItem.getAchievement());
		chatData.setAvatarBorderId(giftItem.getAvatarBorderId());
		return chatData;
	}

	/**
	 * Reads "count" from a JSON payload into the heart text. Example: {"count":5} formats the
	 * resource with 5. Invalid JSON or a missing key returns null, which makes wrap drop the item;
	 * a non-numeric count becomes 0.
	 */
	public static String createHeartCountMsg(Context context, String message) {
		String heartCountMsg = null;
		try {
			JSONObject o = new JSONObject(message);
			if (o.has("count")) {
				int countHeart = o.optInt("count");
				heartCountMsg = context.getString(R.string.user_sent_heart_count_msg, countHeart);
			}
		} catch (JSONException e) {

		}
		return heartCountMsg;
	}

	/**
	 * Returns the raw protobuf type 182 item, not LiveChatGroupData, so callers must wrap it
	 * themselves.
	 */
	public static ZLive.ZAPIChatGroupItem createJoinStreamMessage(
			int channelId,
			int ownerId,
			int ownerLevel,
			int ownerVipPriority,
			String displayName,
			String msg,
			String avatarUrl) {
		ZLive.ZAPIChatGroupItem itemData =
				ZLive.ZAPIChatGroupItem
						.newBuilder()
						.setChannelId(channelId)
						.setMessage(msg)
						.setOwnerAvatar(avatarUrl)
						.setOwnerId(ownerId)
						.setVipPriority(ownerVipPriority)
						.setOwnerName(displayName)
						.setOwnerLevel(ownerLevel)
						.setType(182)
						.build();
		return itemData;
	}

	/**
	 * Unlike createFlyingPushGameStreamMessage, always returns a view and also handles type 182,
	 * but does not handle type 1. Unmatched types get a view with no data set.
	 */
	public static LiveFlyingMessageFreeView createLiveFlyingMessageFreeView(Context context, LiveChatGroupData itemData) {
		LiveFlyingMessageFreeView liveFlyingMessageFreeView = new LiveFlyingMessageFreeView(context);
		int vipPriority = itemData.getPriority();
		switch (itemData.getType()) {
			case 0: {
				liveFlyingMessageFreeView.setData(itemData.getMessage(), itemData.getDisplayName(), vipPriority);
				break;
			}
			case 182: {
				liveFlyingMessageFreeView.setData(itemData.getMessage(), itemData.getDisplayName(), vipPriority);
				break;
			}
			case 3:
			case 4:
			case 7: {
				liveFlyingMessageFreeView.setData(itemData.getFormatMessage(), itemData.getDisplayName(), vipPriority);
				break;
			}
			case 180: {
				Spannable giftMessageSpannable =
						createGiftMessage(context, itemData.getMessage(), itemData.getDisplayName(), itemData.getGiftImage());
				// isEmpty covers both a null result and an empty one.
				if (!TextUtils.isEmpty(giftMessageSpannable)) {
					liveFlyingMessageFreeView.setMessage(giftMessageSpannable);
					liveFlyingMessageFreeView.setVipTextColor(vipPriority);
				}
				break;
			}
			case 5: {
				String muteChatMessage =
						createMuteChatMessage(context, itemData.getDisplayName(), itemData.getOwnerRoomName());
				liveFlyingMessageFreeView.setMessage(muteChatMessage);
				break;
			}
		}
		return liveFlyingMessageFreeView;
	}

	/**
	 * Builds a type 8 item directly, with the system message already set, so it skips the JSON
	 * parsing and the LEVEL_UP/EVENT check that wrap applies to type 8.
	 */
	public static LiveChatGroupData createLiveScreenSystemMessage(String formatMessage, String nameSeeMore) {
		LiveChatGroupData.SystemMessage systemMessage = new LiveChatGroupData.SystemMessage();
		systemMessage.setMessage(formatMessage);
		systemMessage.setSeeMoreUlr(nameSeeMore);

		ZLive.ZAPIChatGroupItem chatGroupItem = ZLive.ZAPIChatGroupItem.newBuilder()
						.setType(8)
						.build();
		LiveChatGroupData chatGroupData = new LiveChatGroupData(chatGroupItem);
		chatGroupData.setSystemMessage(systemMessage);
		chatGroupData.setFormatMessage(formatMessage);
		return chatGroupData;
	}

	/**
	 * Returns an empty string when either name is null or empty; otherwise it fills the resource
	 * with the user name, then the room owner's name.
	 */
	public static String createMuteChatMessage(Context context, String userDisplayName, String activeOwnerDisplayName) {
		return TextUtils.isEmpty(userDisplayName) || TextUtils.isEmpty(activeOwnerDisplayName) ? "" :
				String.format(Locale.US,
						context.getString(R.string.live_chat_group_message_mute_chat),
						userDisplayName,
						activeOwnerDisplayName);
	}

	/**
	 * Type 183 item carrying only the message; the ids, name and level keep their protobuf
	 * defaults.
	 */
	public static LiveChatGroupData createNotificationMessage(String msg) {
		ZLive.ZAPIChatGroupItem itemData =
				ZLive.ZAPIChatGroupItem
						.newBuilder()
						.setType(183)
						.setMessage(msg)
						.build();
		return new LiveChatGroupData(itemData);
	}

	/**
	 * Reads "social" from a JSON payload into the shared-stream text. Invalid JSON or a missing
	 * key returns null, and wrap then drops the type 7 item.
	 */
	public static String createStreamSharedMsg(Context context, String message) {
		String streamSharedMsg = null;
		try {
			JSONObject o = new JSONObject(message);
			if (o.has("social")) {
				String sharedApp = o.optString("social");
				streamSharedMsg = context.getString(R.string.user_stream_shared_msg, sharedApp);
			}
		} catch (JSONException e) {

		}
		return streamSharedMsg;
	}

	/**
	 * Type 181 item for the current user. The avatar and name are turned from null into empty
	 * strings first, because protobuf string setters reject null.
	 */
	public static LiveChatGroupData createSuggestChatData(String lastMessage, int channelId, User user) {
		ZLive.ZAPIChatGroupItem itemData =
				ZLive.ZAPIChatGroupItem
						.newBuilder()
						.setChannelId(channelId)
						.setMessage(lastMessage)
						.setOwnerAvatar(StringUtils.emptyIfNull(user.getAvatar60()))
						.setOwnerId(user.getUserId())
						.setOwnerName(StringUtils.emptyIfNull(user.getDisplayName()))
						.setOwnerLevel(user.getLevel())
						.setType(181)
						.build();

		return new LiveChatGroupData(itemData);
	}

	/**
	 * Type 179 follow suggestion that uses the streamer as both channel and owner, with level 0.
	 * The long user id is cast to int, which keeps only its low 32 bits, so ids must fit in an
	 * int.
	 */
	public static LiveChatGroupData createSuggestFollowData(StreamData streamItem) {
		String displayName = streamItem.getDisplayName();
		String msg = LiveApplication
				.getInstance()
				.getString(R.string.live_message_follow_suggest);
		// Uses the default locale, unlike the Locale.US formatting used for gift messages.
		String messageSuggestFollow = String.format(msg, displayName);
		String avatar = streamItem.getAvatar();
		long userId = streamItem.getUserId();
		ZLive.ZAPIChatGroupItem chatGroupItem = ZLive.ZAPIChatGroupItem
				.newBuilder()
				.setChannelId((int)userId)
				.setMessage(messageSuggestFollow)
				.setOwnerAvatar(avatar)
				.setOwnerId((int)userId)
				.setOwnerName(displayName)
				.setOwnerLevel(0)
				.setType(179)
				.build();
		return new LiveChatGroupData(chatGroupItem);

	}

	/**
	 * Makes firstMsg invisible but keeps its width, so afterMsg lines up behind it. Example: "Ab"
	 * and "cd" give "Abcd" with [0,2) transparent. A null firstMsg makes length() throw, and null
	 * is returned.
	 */
	public static Spannable createTransparentMessage(String firstMsg, String afterMsg) {
		Spannable spannable = null;
		try {
			String message = firstMsg + afterMsg;
			spannable = new SpannableString(message);
			spannable.setSpan(transparentColorSpan, 0, firstMsg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		} catch (Exception e) {
			spannable = null;
		}
		return spannable;
	}

	/**
	 * Joins the label, a space, msg and, when a URL is given, a space and the see-more text. The
	 * label gets the badge span and the see-more text gets a white link with no underline.
	 * Example: label "Sys", msg "Hi" and see-more "More" give "Sys Hi More", with the label on
	 * [0,3) and the link on [7,11).
	 */
	public static CharSequence formatSystemMessage(String msg, String seeMoreUrl) {
		formatBuilder.setLength(0);
		formatBuilder.append(systemMessageText);
		formatBuilder.append(" ");
		formatBuilder.append(msg);
		if (!TextUtils.isEmpty(seeMoreUrl)) {
			formatBuilder.append(" ");
			formatBuilder.append(seeMoreText);
		}
		SpannableString systemMessageSpan = new SpannableString(formatBuilder.toString());
		// The same span instance is attached to every string this method returns.
		systemMessageSpan.setSpan(LiveChatGroupHelper.systemMessageSpan, 0, systemMessageText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		if (!TextUtils.isEmpty(seeMoreUrl)) {
			MoreUrlSpan moreUrlSpan = new MoreUrlSpan(seeMoreUrl);
			moreUrlSpan.setLinkColor(Color.WHITE);
			moreUrlSpan.setShouldUnderline(false);
			systemMessageSpan.setSpan(moreUrlSpan,
					systemMessageSpan.length() - seeMoreText.length(), systemMessageSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return systemMessageSpan;
	}

	/**
	 * Returns null for a null item or context, and also for types 7, 4 and 8 when their text
	 * cannot be derived. Exceptions inside the switch are swallowed, and the item is returned with
	 * whatever was set before the throw. Alert types whose JSON fails to parse keep no formatted
	 * text.
	 */
	public static LiveChatGroupData wrap(Context context, ZLive.ZAPIChatGroupItem zapiChatGroupItem, String roomName) {
		if (zapiChatGroupItem == null || context == null) {
			return null;
		}

		LiveChatGroupData itemData = new LiveChatGroupData(zapiChatGroupItem);
		itemData.setOwnerRoomName(roomName);
		new ProtoBufBadgeTransformer();
		List<Integer> badgeIdList = zapiChatGroupItem.getBadgeIdsList();
		List<Integer> honorIconIdList = zapiChatGroupItem.getLiveHonorIconIdsList();
		itemData.setBadgeIdList(badgeIdList);
		itemData.setChatBackgroundId(zapiChatGroupItem.getChatBackgroundId());
		itemData.setHonorIconIdList(honorIconIdList);
		itemData.setProfileHonorIconIdsList(zapiChatGroupItem.getProfileHonorIconIdsList());
		itemData.setAchievement(zapiChatGroupItem.getAchievement());
		itemData.setEquipmentIds(zapiChatGroupItem.getEquipmentIdsList());
		itemData.setAvatarBorderId(zapiChatGroupItem.getAvatarBorderId());


		try {
			switch (itemData.getType()) {
				case 7: {
					String streamSharedMsg = createStreamSharedMsg(context, itemData.getMessage());
					if (TextUtils.isEmpty(streamSharedMsg)) {
						return null;
					}
					itemData.setFormatMessage(streamSharedMsg);
					break;
				}
				case 4: {
					String streamSharedMsg = createHeartCountMsg(context, itemData.getMessage());
					if (TextUtils.isEmpty(streamSharedMsg)) {
						return null;
					}
					itemData.setFormatMessage(streamSharedMsg);
					break;
				}
				case 11: {
					// Random pick from the join messages, so the same event can read differently
					// each time.
					int index = random.nextInt(userJoinMessages.length);
					itemData.setFormatMessage(userJoinMessages[index]);
					break;
				}
				case 3: {
					itemData
							.setFormatMessage(context.getString(R.string.live_chat_group_message_follower));
					break;
				}
				case 8: {
					String message = itemData.getMessage();
					LiveChatGroupData.SystemMessage systemMessage = JsonUtils.asSystemMessage(message);
					if (systemMessage == null) {
						return null;
					}
					itemData.setSystemMessage(systemMessage);

					String systemMsg = null;
					// Only LEVEL_UP and EVENT produce text; any other system type leaves systemMsg
					// null, and the item is dropped.
					if ("LEVEL_UP".equals(systemMessage.getType())) {
						systemMsg = context.getString(R.string.user_level_up_msg, systemMessage.getDisplayName(), systemMessage.getLevel());
					} else if ("EVENT".equals(systemMessage.getType())) {
						systemMsg = systemMessage.getMessage();
					}
					if (TextUtils.isEmpty(systemMsg)) {
						return null;
					}
					itemData.setFormatMessage(systemMsg);
					break;
				}
				case 9:
				case 5:
				case 12:
				case 10: {
					AlertMessageData data = JsonUtils.asAlertMessageData(itemData.getMessage());
					if (data != null) {
						// Type 10 formats with the admin name alone; types 9, 5 and 12 take the
						// target user, then the admin.
						int resId = alertMessageIds.get(itemData.getType());
						String formatMessage = itemData.getType() == 10 ?
								context.getString(resId, data.getAdminName()) :
								context.getString(resId, data.getTargetUserName(), data.getAdminName());
						itemData.setFormatMessage(formatMessage);
					}
					break;
				}
			}
		} catch (Exception e) {

		}
		return itemData;
	}

	/**
	 * Adds the PK flag and receiver after the base wrap, passing through a null result.
	 * getPkStarResId reads both when rendering.
	 */
	public static LiveChatGroupData wrap(Context context,
	                                     ZLive.ZAPIChatGroupItem zapiChatGroupItem,
	                                     String ownerRoomName,
	                                     int ownerReceiveId,
	                                     boolean isPK) {
		LiveChatGroupData itemData = wrap(context, zapiChatGroupItem, ownerRoomName);
		if (itemData == null) {
			return null;
		}
		itemData.markAsPK(isPK);
		itemData.setReceiverId(ownerReceiveId);
		return itemData;
	}

	/**
	 * Same as the two-argument builder, plus the receiver and PK flag that decide the star colour.
	 */
	public static LiveChatGroupData createGiftMessageItem(ZLive.ZAPIGiftItem zapiGiftItem, int channelId, int ownerReceiverId, boolean isPK) {
		LiveChatGroupData chatGroupData = createGiftMessageItem(zapiGiftItem, channelId);
		chatGroupData.setReceiverId(ownerReceiverId);
		chatGroupData.markAsPK(isPK);
		return chatGroupData;
	}


}
