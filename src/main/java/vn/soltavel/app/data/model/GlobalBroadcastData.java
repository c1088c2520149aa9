/*
 * Turns several kinds of server broadcast events into one display model for a global broadcast
 * banner. Each static from overload reads the event's user, streamer, text and presentation parts.
 * It builds the message through a private builder that formats a string resource and colours
 * names, amounts or ranks inside it, then fills a fresh instance through the private constructor.
 * The result carries the two people to show, an optional background URL and display duration, an
 * end icon, and a click action for the UI: switch room, open a game page at webViewUrl, or show
 * the top-fan ranking. There are no setters, so fields stay as the factory left them.
 */
package vn.soltavel.app.data.model;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.R;
import vn.soltavel.app.data.local.BadgesManager;
import vn.soltavel.app.utils.Injector;
import vn.soltavel.app.utils.StringUtils;

/**
 * This class will contain all data for online show the Global Broadcast
 */

public class GlobalBroadcastData {

    /**
     * Text to show. Most factories store a SpannableString with coloured spans. The quest factory
     * stores a plain formatted string. The bigshot and badge factories store "" when their
     * required event parts are missing.
     */
    private CharSequence message;
    /**
     * Null for guest-win events and when bigshot or badge data lacks required parts. For idol
     * ranking, top fan and package mission events it is the same Person object as sender.
     */
    private Person streamer;
    private Person sender;
    /**
     * Copied from the event's BroadCastInfo when one is present. Otherwise it stays null, or ""
     * for bigshot events, and duration stays 0.
     */
    private String background;
    private long duration;
    /**
     * The gift image for bigshot events and the game icon for guest-win events. Other factories
     * leave it null, and the bigshot factory leaves "" when the gift cannot be resolved.
     */
    private String endWebpIcon;
    /**
     * NONE survives only for quest completion events, since every other factory assigns an action.
     */
    private ClickAction clickAction = ClickAction.NONE;
    /**
     * Set only by the guest-win factory, to the game URL, and paired there with SHOW_GAME.
     */
    private String webViewUrl;

    /**
     * Private so that instances come only from the from factories, which write the fields
     * directly.
     */
    private GlobalBroadcastData() {
    }

    /**
     * Formats one of two badge templates and colours the new owner, badge title and old owner
     * white. An empty old owner selects the template without a previous holder, and both templates
     * receive the same three arguments. Each span covers the first occurrence of its argument, and
     * the index is used without a range check. Each non-empty argument therefore has to appear in
     * the formatted text.
     */
    private static CharSequence buildBadgeMessage(Context context, String username,
                                                  String badgeTitle, String oldOwner) {
        String fmt;
        if (TextUtils.isEmpty(oldOwner)) {
            fmt = context.getString(R.string.badge_event_no_old_owner_message, username,
                    badgeTitle, oldOwner);
        } else {
            fmt = context.getString(R.string.badge_event_broadcast_message, username,
                    badgeTitle, oldOwner);
        }

        SpannableString spannableText = new SpannableString(fmt);

        if (!TextUtils.isEmpty(username)) {
            // indexOf finds the first match, so if the name also occurs earlier in the template
            // wording, that earlier spot is coloured.
            int start = fmt.indexOf(username);
            spannableText.setSpan(new ForegroundColorSpan(Color.WHITE), start,
                    start + username.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (!TextUtils.isEmpty(badgeTitle)) {
            int start = fmt.indexOf(badgeTitle);
            spannableText.setSpan(new ForegroundColorSpan(Color.WHITE), start,
                    start + badgeTitle.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (!TextUtils.isEmpty(oldOwner)) {
            int start = fmt.indexOf(oldOwner);
            spannableText.setSpan(new ForegroundColorSpan(Color.WHITE), start,
                    start + oldOwner.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableText;
    }

    /**
     * Builds the bigshot gift text from sender, gift name, quantity and receiving streamer. The
     * sender and streamer names take the text colour, and the gift name through its quantity takes
     * the gift colour. Each span is set only when StringUtils.rangeCheck accepts its start, end
     * and the text length. A name missing from the text (indexOf gives -1) therefore reaches that
     * check rather than going straight to setSpan.
     */
    private static CharSequence buildBigshotMessage(Context context, String username,
                                                    String giftname, int quantity,
                                                    String anchorName) {
        String fmt = context.getString(R.string.bigshot_broadcast_message, username, giftname,
                quantity, anchorName);
        // Length of the formatted text, given as the upper bound to every range check below.
        int lengthOfStr = fmt.length();
        SpannableString spannableText = new SpannableString(fmt);

        ForegroundColorSpan contentTextColor = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.text_global_broadcast));
        ForegroundColorSpan giftTextColor = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.gift_global_broadcast));

        if (!TextUtils.isEmpty(username)) {
            int start = fmt.indexOf(username);
            int end = start + username.length();
            if (StringUtils.rangeCheck(start, end, lengthOfStr)) {
                spannableText.setSpan(contentTextColor, start, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        // The gift span runs from the gift name to the end of the first occurrence of the quantity
        // digits after the gift name. For example, a gift name at 10 and "12" at 18 give the range 10 to 20. The
        // template is expected to put the quantity after the gift name.
        if (!TextUtils.isEmpty(giftname)) {
            String quantityStr = String.valueOf(quantity);
            int start = fmt.indexOf(giftname);
            // When the quantity digits are not found after the gift name, indexOf returns -1. With
            // quantity 5 that makes end 0, which is left to the range check.
            int end = fmt.indexOf(quantityStr, start + giftname.length()) + quantityStr.length();
            if (StringUtils.rangeCheck(start, end, lengthOfStr)) {
                spannableText.setSpan(giftTextColor, start, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        if (!TextUtils.isEmpty(anchorName)) {
            // For example, a name of length 4 starting at 30 gives the span 30 to 35.
            int length = anchorName.length();
            int start = fmt.indexOf(anchorName);
            int end = start + length + 1; // also colour the character after the name
            if (StringUtils.rangeCheck(start, end, lengthOfStr)) {
                spannableText.setSpan(contentTextColor, start, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return spannableText;
    }

    /**
     * Formats the guest-win template with the winner's name, amount and game name. The name takes
     * the text colour and the game name the gift colour, each at its first occurrence and only
     * when the range check passes. The amount appears in the text but is not coloured.
     */
    private static CharSequence buildGuestWinMessage(Context context, String displayName,
                                                     int amount, String gameName) {
        String fmt = context.getString(R.string.guest_win_game_broadcast_message, displayName,
                amount, gameName);
        int lengthOfStr = fmt.length();
        SpannableString spannableText = new SpannableString(fmt);

        ForegroundColorSpan contentTextColor = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.text_global_broadcast));
        ForegroundColorSpan giftTextColor = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.gift_global_broadcast));

        if (!TextUtils.isEmpty(displayName)) {
            int start = fmt.indexOf(displayName);
            int end = start + displayName.length();
            if (StringUtils.rangeCheck(start, end, lengthOfStr)) {
                spannableText.setSpan(contentTextColor, start, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        if (!TextUtils.isEmpty(gameName)) {
            int length = gameName.length();
            int start = fmt.indexOf(gameName);
            int end = start + length;
            if (StringUtils.rangeCheck(start, end, lengthOfStr)) {
                spannableText.setSpan(giftTextColor, start, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableText;
    }

    /**
     * Picks the daily or weekly template by exact, case-sensitive match on type. Any other value,
     * including "daily" in lower case, falls through to the monthly template, and a null type
     * throws NullPointerException from the string switch. The display name is coloured at its
     * first occurrence and the rank at its last.
     */
    private static CharSequence buildIdolRankingMessage(Context context, String displayName, int rank,
                                                        String type) {
        String fmt;
        switch (type) {
            case "DAILY":
                fmt = context.getString(R.string.streamer_on_top_app_ranking_daily_broadcast,
                        displayName, rank);
                break;
            case "WEEKLY":
                fmt = context.getString(R.string.streamer_on_top_app_ranking_weekly_broadcast,
                        displayName, rank);
                break;
            default:
                fmt = context.getString(R.string.streamer_on_top_app_ranking_monthly_broadcast,
                        displayName, rank);
                break;
        }
        int lengthOfStr = fmt.length();
        SpannableString spannableText = new SpannableString(fmt);

        ForegroundColorSpan contentTextColor = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.text_global_broadcast));
        ForegroundColorSpan giftTextColor = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.gift_global_broadcast));

        if (!TextUtils.isEmpty(displayName)) {
            int start = fmt.indexOf(displayName);
            int end = start + displayName.length();
            if (StringUtils.rangeCheck(start, end, lengthOfStr)) {
                spannableText.setSpan(contentTextColor, start, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        // The rank is searched from the end so that digits inside the display name do not take the
        // rank colour when the rank is printed after the name. For example, in "Mia7 is top 7"
        // with rank 7, lastIndexOf gives 12 and the span is 12 to 13. No emptiness check is
        // needed, because String.valueOf always yields at least one digit.
        String rankStr = String.valueOf(rank);
        int length = rankStr.length();
        int start = fmt.lastIndexOf(rankStr);
        int end = start + length;
        if (StringUtils.rangeCheck(start, end, lengthOfStr)) {
            spannableText.setSpan(giftTextColor, start, end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableText;
    }


    /**
     * Formats the mission-opened template from the streamer's name and the mission title. The name
     * takes the text colour and the title the gift colour, each at its first occurrence and only
     * when the range check passes.
     */
    private static CharSequence buildMissionMessage(Context context, String displayName, String title) {
        String fmt = context.getString(R.string.streamer_open_mission_broadcast,
                displayName, title);
        int lengthOfStr = fmt.length();
        SpannableString spannableText = new SpannableString(fmt);

        ForegroundColorSpan contentTextColor = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.text_global_broadcast));
        ForegroundColorSpan giftTextColor = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.gift_global_broadcast));

        if (!TextUtils.isEmpty(displayName)) {
            int start = fmt.indexOf(displayName);
            int end = start + displayName.length();
            if (StringUtils.rangeCheck(start, end, lengthOfStr)) {
                spannableText.setSpan(contentTextColor, start, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        if (!TextUtils.isEmpty(title)) {
            int length = title.length();
            int start = fmt.indexOf(title);
            int end = start + length;
            if (StringUtils.rangeCheck(start, end, lengthOfStr)) {
                spannableText.setSpan(giftTextColor, start, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableText;
    }

    /**
     * Formats a single top-fan template with the display name and rank. It colours them like the
     * idol ranking builder: the name at its first occurrence, the rank digits at their last.
     */
    private static CharSequence buildTopFanMessage(Context context, String displayName, int rank,
                                                   String type) {
        String fmt;
        fmt = context.getString(R.string.user_on_top_fan_ranking_broadcast, displayName,
                rank);
        int lengthOfStr = fmt.length();
        SpannableString spannableText = new SpannableString(fmt);

        ForegroundColorSpan contentTextColor = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.text_global_broadcast));
        ForegroundColorSpan giftTextColor = new ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.gift_global_broadcast));

        if (!TextUtils.isEmpty(displayName)) {
            int start = fmt.indexOf(displayName);
            int end = start + displayName.length();
            if (StringUtils.rangeCheck(start, end, lengthOfStr)) {
                spannableText.setSpan(contentTextColor, start, end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        String rankStr = String.valueOf(rank);
        int length = rankStr.length();
        int start = fmt.lastIndexOf(rankStr);
        int end = start + length;
        if (StringUtils.rangeCheck(start, end, lengthOfStr)) {
            spannableText.setSpan(giftTextColor, start, end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableText;
    }


    /**
     * Needs the gift, sender and streamer parts together. If any of them is null, every field
     * keeps its empty default ("" text and icon, null people, zero duration), yet the click action
     * is still SWITCH_ROOM. The gift name is looked up in the gift store cache by gift id and is
     * "" when the item is not cached.
     */
    public static GlobalBroadcastData from(Context context, BigshotGift data) {
        GlobalBroadcastData broadcastData = new GlobalBroadcastData();

        BigshotGift.GiftData giftData = data.getGift();
        BigshotGift.SenderData senderData = data.getSender();
        StreamerData anchorData = data.getStreamer();

        CharSequence message = "";
        Person streamer = null;
        Person sender = null;
        String background = "";
        long duration = 0;
        String endWebpIcon = "";

        if (giftData != null && senderData != null && anchorData != null) {
            GiftStoreItemData giftItem = Injector.provideGiftStoreCache()
                    .getItemWithId(giftData.getId());
            String giftname = giftItem == null ? "" : giftItem.getGiftName();
            message = buildBigshotMessage(context, senderData.getDisplayName(), giftname,
                    giftData.getQuantity(),
                    anchorData.getDisplayName());

            // The streamer Person gets -1 as avatar border id, while the sender's border id comes
            // from the event.
            streamer = new Person(anchorData.getId(), anchorData.getAvatar(), anchorData
                    .getDisplayName(), anchorData.getLevel(), -1);
            sender = new Person(senderData.getId(), senderData.getAvatar(), senderData
                    .getDisplayName(), senderData.getLevel(), senderData.getAvatarBorderId());

            BroadCastInfo broadCastInfo = data.getBroadcastInfo();
            if (broadCastInfo != null) {
                background = broadCastInfo.getBackgroundUrl();
                duration = broadCastInfo.getDuration();
            }

            // When the event gift has no icon, the cached store item's WebP URL is used if the
            // item exists; otherwise "" remains. When an icon is present, the value of
            // getThumnail() is used instead.
            if (data.getGift().getIcon() == null) {
                if (giftItem != null) {
                    endWebpIcon = giftItem.getWebpGiftUrl();
                }
            } else {
                endWebpIcon = data.getGift().getThumnail();
            }
        }

        broadcastData.message = message;
        broadcastData.streamer = streamer;
        broadcastData.sender = sender;
        broadcastData.background = background;
        broadcastData.duration = duration;
        broadcastData.endWebpIcon = endWebpIcon;
        broadcastData.clickAction = ClickAction.SWITCH_ROOM;
        return broadcastData;
    }

    /**
     * Builds a plain, uncoloured message from the quest template, passing the display name as both
     * the first and third argument. Only message and streamer are set: sender, background and icon
     * stay null, duration stays 0 and the click action stays NONE. Streamer and quest data are
     * read without null checks, so both must be present.
     */
    public static GlobalBroadcastData from(Context context, QuestCompletionData data) {
        GlobalBroadcastData broadcastData = new GlobalBroadcastData();

        QuestCompletionData.StreamerData streamer = data.getStreamerData();
        QuestCompletionData.QuestData quest = data.getQuestData();
        String displayName = streamer.getDisplayName();

        CharSequence message = context.getString(R.string.streamer_mission_broadcast,
                displayName, quest.getName(), displayName);

        Person p = new Person(streamer.getId(), displayName, displayName, -1, -1);

        broadcastData.message = message;
        broadcastData.streamer = p;
        return broadcastData;
    }

    /**
     * Requires badge, new owner and streamer. Without them the message stays "" and both people
     * stay null, yet the click action is SWITCH_ROOM either way. A missing old owner is allowed
     * and passes "", which selects the no-previous-owner template. The badge title comes from
     * BadgesManager by badge id and is "" when there is no info or localization.
     */
    public static GlobalBroadcastData from(Context context, BadgeEvent event) {
        GlobalBroadcastData broadcastData = new GlobalBroadcastData();

        BadgeEvent.Badge badge = event.getBadge();
        BadgeEvent.User newOwner = event.getNewOwner();
        BadgeEvent.User oldOwner = event.getOldOwner();
        BadgeEvent.User streamer = event.getStreamer();

        CharSequence message = "";
        Person streamerData = null;
        Person new_owner = null;

        if (badge != null && newOwner != null && streamer != null) {
            String badgeTitle = "";
            BadgeInfoData.Badges badgeInfo =
                    BadgesManager.getBadgeInfo(badge.getId());
            if (badgeInfo != null) {
                BadgeInfoData.Badges.Localization localization = badgeInfo.getLocalization();
                if (localization != null) {
                    badgeTitle = localization.getName();
                }
            }

            String username = newOwner.getDisplayName();
            String oldOwnerStr = "";
            if (oldOwner != null) {
                oldOwnerStr = oldOwner.getDisplayName();
            }
            message = buildBadgeMessage(context, username, badgeTitle, oldOwnerStr);

            // Level and avatar border are fixed at -1 for both people built here.
            streamerData = new Person(streamer.getId(), streamer.getAvatar(), streamer
                    .getDisplayName(), -1, -1);

            new_owner = new Person(newOwner.getId(), newOwner.getAvatar(), newOwner
                    .getDisplayName(), -1, -1);
        }
        broadcastData.message = message;
        broadcastData.sender = new_owner;
        broadcastData.streamer = streamerData;
        broadcastData.clickAction = ClickAction.SWITCH_ROOM;
        return broadcastData;
    }

    /**
     * User info and game info are read without null checks; only BroadCastInfo is optional. The
     * winner becomes the sender and the streamer stays null. The game URL and icon feed webViewUrl
     * and endWebpIcon for the SHOW_GAME action.
     */
    public static GlobalBroadcastData from(Context context, GuestWinGameData data) {
        GlobalBroadcastData broadcastData = new GlobalBroadcastData();

        BroadcastUserInfo userData = data.getUserInfo();
        String displayName = userData.getDisplayName();
        String avatar = userData.getAvatar();

        String gameName = data.getGameInfo().getGameName();
        int amount = data.getGameInfo().getAmount();
        String gameUrl = data.getGameInfo().getUrl();
        String gameIcon = data.getGameInfo().getIcon();

        broadcastData.message = buildGuestWinMessage(context, displayName, amount, gameName);
        broadcastData.sender = new Person(userData.getId(), avatar, displayName, userData
                .getLevel(), userData.getAvatarBorderId());

        BroadCastInfo broadCastInfo = data.getBroadcastInfo();
        if (broadCastInfo != null) {
            broadcastData.background = broadCastInfo.getBackgroundUrl();
            broadcastData.duration = broadCastInfo.getDuration();
        }

        broadcastData.endWebpIcon = gameIcon;
        broadcastData.clickAction = GlobalBroadcastData.ClickAction.SHOW_GAME;
        broadcastData.webViewUrl = gameUrl;
        return broadcastData;
    }

    /**
     * Uses one Person object as both streamer and sender, and takes the message title from the
     * mission package. The mission and streamer parts are read without null checks.
     */
    public static GlobalBroadcastData from(Context context, StreamerPackageMissionData data) {
        GlobalBroadcastData broadcastData = new GlobalBroadcastData();

        Package mission = data.getMissionPackage();
        StreamerData streamerData = data.getStreamer();
        Person person = new Person(streamerData.getId(), streamerData.getAvatar(), streamerData
                .getDisplayName(), streamerData.getLevel(), streamerData.getAvatarBorderId());

        BroadCastInfo broadCastInfo = data.getBroadcastInfo();

        broadcastData.message = buildMissionMessage(context, streamerData.getDisplayName(),
                mission.getTitle());
        broadcastData.streamer = person;
        broadcastData.sender = person;

        if (broadCastInfo != null) {
            broadcastData.background = broadCastInfo.getBackgroundUrl();
            broadcastData.duration = broadCastInfo.getDuration();
        }
        broadcastData.clickAction = GlobalBroadcastData.ClickAction.SWITCH_ROOM;
        return broadcastData;
    }

    /**
     * Like the package mission factory, one Person is both streamer and sender. The rank and
     * period type both come from the app ranking part.
     */
    public static GlobalBroadcastData from(Context context, IdolOnAppRankingData data) {
        GlobalBroadcastData broadcastData = new GlobalBroadcastData();

        RankingInfo appRanking = data.getAppRanking();
        BroadcastUserInfo userInfo = data.getUserInfo();
        Person userPerson = new Person(userInfo.getId(), userInfo.getAvatar(), userInfo
                .getDisplayName(), userInfo.getLevel(), userInfo.getAvatarBorderId());

        BroadCastInfo broadCastInfo = data.getBroadcastInfo();

        broadcastData.message = buildIdolRankingMessage(context, userInfo.getDisplayName(),
                appRanking.getRank(), appRanking.getType());
        broadcastData.streamer = userPerson;
        broadcastData.sender = userPerson;

        if (broadCastInfo != null) {
            broadcastData.background = broadCastInfo.getBackgroundUrl();
            broadcastData.duration = broadCastInfo.getDuration();
        }
        broadcastData.clickAction = GlobalBroadcastData.ClickAction.SWITCH_ROOM;
        return broadcastData;
    }

    /**
     * Same shape as the idol ranking factory, but uses the top-fan ranking and the SHOW_TOP_FAN
     * action.
     */
    public static GlobalBroadcastData from(Context context, TopFanRankingData data) {
        GlobalBroadcastData broadcastData = new GlobalBroadcastData();

        RankingInfo topfanRanking = data.getTopfanRanking();
        BroadcastUserInfo userInfo = data.getUserInfo();
        Person userPerson = new Person(userInfo.getId(), userInfo.getAvatar(), userInfo
                .getDisplayName(), userInfo.getLevel(), userInfo.getAvatarBorderId());

        BroadCastInfo broadCastInfo = data.getBroadcastInfo();

        broadcastData.message = buildTopFanMessage(context, userInfo.getDisplayName(),
                topfanRanking.getRank(), topfanRanking.getType());
        broadcastData.streamer = userPerson;
        broadcastData.sender = userPerson;

        if (broadCastInfo != null) {
            broadcastData.background = broadCastInfo.getBackgroundUrl();
            broadcastData.duration = broadCastInfo.getDuration();
        }
        broadcastData.clickAction = GlobalBroadcastData.ClickAction.SHOW_TOP_FAN;
        return broadcastData;
    }

    public CharSequence getMessage() {
        return message;
    }

    public Person getStreamer() {
        return streamer;
    }

    public Person getSender() {
        return sender;
    }

    public String getBackground() {
        return background;
    }

    public long getDuration() {
        return duration;
    }

    public String getEndWebpIcon() {
        return endWebpIcon;
    }

    public GlobalBroadcastData.ClickAction getClickAction() {
        return clickAction;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }


    // enum to contain all click action for global broadcast
    public enum ClickAction {
        /**
         * Set by the bigshot, badge, package mission and idol ranking factories.
         */
        SWITCH_ROOM,
        SHOW_GAME,
        SHOW_TOP_FAN,
        NONE
    }

    /**
     * Immutable snapshot of one user shown in the banner. Factories pass -1 for level or avatar
     * border when the event does not provide them.
     */
    public static class Person {

        private final String avatar;
        private final String displayName;
        /**
         * Holds the constructor's userId argument: the streamer's id for streamer persons and the
         * user's id for sender persons.
         */
        private final int streamId;
        private final int level;
        private final int avatarBorderId;

        public Person(int userId, String avatar, String displayName, int level,
                      int avatarBorderId) {
            this.streamId = userId;
            this.avatar = avatar;
            this.displayName = displayName;
            this.level = level;
            this.avatarBorderId = avatarBorderId;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAvatarBorderId() {
            return avatarBorderId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getLevel() {
            return level;
        }

        public int getStreamId() {
            return streamId;
        }
    }
}
