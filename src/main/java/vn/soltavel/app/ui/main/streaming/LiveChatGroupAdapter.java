/*
 * Feeds a RecyclerView of live-stream chat rows. Adapter position 0 is a fixed policy row, and
 * each later position p shows message p - 1. add appends under a lock and drops the oldest 30 once
 * the list would pass 150 entries, and every notify call keeps that offset of one. getItemViewType
 * maps each message's type to one of several view holders, which onCreateViewHolder builds and
 * onBindViewHolder fills; unknown types fall back to an empty row. The adapter listens to the
 * event-badge and honor download managers from construction until destroy, and redraws a message's
 * row when one of its images finishes downloading.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.ChatUIBackground;
import vn.soltavel.app.data.local.PersonalizeItemsCache;
import vn.soltavel.app.data.local.PersonalizeItemsManager;
import vn.soltavel.app.data.local.cache.TopFansCache;
import vn.soltavel.app.data.model.ChatBackground;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.model.PersonalizeClickData;
import vn.soltavel.app.data.model.TopFan;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.ui.widget.InterceptedClickListener;
import vn.soltavel.app.ui.widget.UnknownViewHolder;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Injector;
import vn.soltavel.app.utils.JsonUtils;
import vn.soltavel.app.utils.LiveChatGroupHelper;
import vn.soltavel.app.utils.ResourceUtils;
import vn.soltavel.app.utils.image.downloader.SpannableEventBadgeDownloadManager;
import vn.soltavel.app.utils.image.downloader.SpannableHonorDownloadManager;
import vn.soltavel.app.utils.image.downloader.model.GlideBadgeInfo;
import vn.soltavel.app.utils.image.downloader.model.GlideHonorDecorInfo;

/**
 * Both download managers call back into the two onSuccess and onFailure overloads here, which are
 * told apart only by their argument type.
 */
public class LiveChatGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        SpannableEventBadgeDownloadManager.DownloadStatusListener, SpannableHonorDownloadManager.DownloadStatusListener {

    /**
     * Message index i appears at adapter position i + 1 because of the policy row. The starting
     * capacity matches the 150-entry cap enforced in add. setMessage can replace this list object
     * outright.
     */
    private List<LiveChatGroupData> messages = new ArrayList<>(150);
    /**
     * Guards the size check, trim and append in add, and the search-and-remove in
     * notifySuggestItemRemoved, so those sequences do not interleave with each other.
     */
    private final Object lock = new Object();
    private final LayoutInflater inflater;
    /**
     * Handed to the clickable holders when they are created. Each holder keeps the value it
     * received, so setTopFansCache only reaches holders built afterwards.
     */
    @Nullable
    private TopFansCache topFansCache;
    /**
     * Captured by the default, action and gift holders at creation time, like topFansCache. Set it
     * before rows are created for it to take effect on them.
     */
    @Nullable
    private LiveViewOnClick.OnClickViewerListener clickViewerListener;
    /**
     * Captured by each suggest-chat holder at creation time.
     */
    @Nullable
    private LiveViewOnClick.OnClickSuggestMessageListener suggestMessageListener;
    /**
     * Captured by each suggest-follow holder at creation time.
     */
    @Nullable
    private LiveViewOnClick.OnClickFollowListener clickFollowListener;
    /**
     * A single adapter-wide flag, passed to every follow-suggestion row on bind. It chooses
     * between the message-plus-button state and the following state, and clear resets it to false.
     */
    private boolean hasFollow;

    private final SpannableEventBadgeDownloadManager eventBadgeDownloadManager = Injector.provideEventBadgeDownloadManager();
    private final SpannableHonorDownloadManager honorDownloadManager = Injector.profileSpannableHonorDownloadManager();

    private final List<Integer> heartDrawables;

    /**
     * Resolves a message's chat-background id for the default and gift rows. A result equal to
     * ChatBackground.empty() makes those rows fall back to their default styling.
     */
    private final PersonalizeItemsCache.PersonalDataResource<ChatBackground> chatBackgroundsResource;

    /**
     * Registers this adapter with both download managers, so destroy is needed to unregister it.
     * Also loads the heart drawables and the chat-background lookup from the personalize cache.
     */
    public LiveChatGroupAdapter(Context context) {
        new Random();
        inflater = LayoutInflater.from(context);

        Resources resources = LiveApplication.getInstance().getApplicationContext().getResources();

        float maxWidth = resources.getDimension(R.dimen.live_default_message_row_width);

        float maxHeight = resources.getDimension(R.dimen.live_default_message_row_height);
        eventBadgeDownloadManager.registerDownloadStatusListener(this);
        honorDownloadManager.registerDownloadStatusListener(this);

        ResourceUtils.getChatGroupLevelRes();
        ResourceUtils.getChatGroupVipRes();
        heartDrawables = ResourceUtils.getChatGroupHeartDrawables();

        PersonalizeItemsCache itemsCache = PersonalizeItemsManager.getInstance().getCache();
        chatBackgroundsResource = itemsCache.getChatBackgroundsResource();
    }

    /**
     * Null messages are ignored. Example: with 150 stored, newSize is 151 > 150, so indices 0..29
     * are cleared, leaving 120, and the append makes 121.
     */
    public void add(LiveChatGroupData message) {
        if (message == null) return;

        boolean isOverMaxSize = false;
        synchronized (lock) {
            int newSize = messages.size() + 1;

            // Drop the 30 oldest messages once the list would exceed 150 entries
            if (newSize > 150) {
                isOverMaxSize = true;
                messages.subList(0, 30).clear();
            }

            messages.add(message);
        }

        // The cleared entries were message indices 0..29, which sit at adapter positions 1..30
        // behind the policy row, hence the range starts at 1. Both notifications are sent after
        // the lock is released.
        if (isOverMaxSize) {
            notifyItemRangeRemoved(1, 30);
        }
        // This is the adapter position of the appended message. With 121 messages, getItemCount()
        // is 122, so the insert is reported at position 121.
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Resets hasFollow, empties the list and redraws everything, after which only the policy row
     * remains.
     */
    public void clear() {
        setHasFollow(false);
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * Drops the adapter's listener references and detaches it from both download managers, undoing
     * the registration made in the constructor.
     */
    public void destroy() {
        setSuggestMessageListener(null);
        setOnClickViewerListener(null);
        setClickFollowListener(null);
        eventBadgeDownloadManager.unregisterDownloadStatusListener();
        honorDownloadManager.unregisterDownloadStatusListener();
    }

    @Override
    public int getItemCount() {
        // The extra one is the policy row, so the count is 1 even when there are no messages.
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the policy row
        if (position == 0) return LiveChatGroupData.POLICY_MESSAGE_TYPE;

        // A missing entry yields -1, and onCreateViewHolder sends that to the empty
        // UnknownViewHolder.
        LiveChatGroupData data = getDataAt(position - 1);
        return data != null ? data.getType() : -1;
    }

    /**
     * Marks only the first follow-suggestion message as followed and redraws its row at position i
     * + 1. The break leaves any later ones untouched.
     */
    public void notifyFollowing() {
        for (int i = 0; i < messages.size(); i++) {
            LiveChatGroupData data = getDataAt(i);
            if (data == null || !data.isFollowSuggest()) continue;

            data.setFollow(true);
            notifyItemChanged(i + 1);
            break;
        }
    }

    /**
     * Removes the first message whose type equals suggestViewType and reports its adapter position
     * i + 1. Nothing changes when no message matches. The search and removal both run inside lock.
     */
    public void notifySuggestItemRemoved(int suggestViewType) {
        synchronized (lock) {
            for (int i = 0; i < messages.size(); i++) {
                LiveChatGroupData data = getDataAt(i);
                if (data == null || data.getType() != suggestViewType) continue;

                messages.remove(i);
                notifyItemRemoved(i + 1);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Switches on the holder's own view type, which was fixed when the holder was created.
        // data is null only for the policy row at position 0, and every case skips binding when
        // data is null.
        int viewType = holder.getItemViewType();
        LiveChatGroupData data = i > 0 ? messages.get(i - 1) : null;
        switch (viewType) {
            case LiveChatGroupData.POLICY_MESSAGE_TYPE:
                // No data
                return;
            case LiveChatGroupData.DEFAULT_MESSAGE_TYPE:
            case LiveChatGroupData.FLYING_MESSAGE_TYPE:
                if (data != null) {
                    ((DefaultViewHolder) holder).bind(data);
                }
                return;
            case LiveChatGroupData.MUTE_MESSAGE_TYPE:
            case LiveChatGroupData.SYSTEM_MESSAGE_TYPE:
            case LiveChatGroupData.STREAM_SET_ADMIN:
            case LiveChatGroupData.UNMUTE_MESSAGE_TYPE:
                if (data != null) {
                    ((SystemViewHolder) holder).bindSystemMessage(data);
                }
                return;
            case LiveChatGroupData.EVENT_NEWS_MESSAGE_TYPE:
                if (data != null) {
                    ((NewsViewHolder) holder).bindNewsMessage(data.getMessage());
                }
                return;
            case LiveChatGroupData.KICKED_FROM_STREAM_MESSAGE:
                if (data != null) {
                    ((AlertViewHolder) holder).bindMessage(data.getFormatMessage());
                }
                return;
            case LiveChatGroupData.NOTIFICATION_MESSAGE_TYPE:
                if (data != null) {
                    ((NotificationViewHolder) holder).bindMessage(data.getMessage());
                }
                return;
            case LiveChatGroupData.FOLLOWER_MESSAGE_TYPE:
            case LiveChatGroupData.SEND_HEART_MESSAGE_TYPE:
            case LiveChatGroupData.STREAM_SHARED_MESSAGE_TYPE:
            case LiveChatGroupData.SEND_FIRST_HEART_MESSAGE_TYPE:
            case LiveChatGroupData.STREAM_JOIN_MESSAGE_TYPE:
                if (data != null) {
                    ((ActionViewHolder) holder).bind(data);
                }
                return;
            case LiveChatGroupData.GIFT_MESSAGE_TYPE:
                if (data != null) {
                    ((GiftViewHolder) holder).bind(data);
                }
                return;
            case LiveChatGroupData.SUGGEST_CHAT_MESSAGE_TYPE:
                if (data != null) {
                    ((SuggestChatViewHolder) holder).bind(data);
                }
                return;
            case LiveChatGroupData.SUGGEST_FOLLOW_MESSAGE_TYPE:
                if (data != null) {
                    ((SuggestFollowViewHolder) holder).bind(data, hasFollow);
                }
                return;
            default:
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Several message types share one holder and layout. Clickable holders receive
        // topFansCache and the listeners as they are at this moment.
        switch (viewType) {
            case LiveChatGroupData.POLICY_MESSAGE_TYPE:
                return new PolicyViewHolder(inflater.inflate(R.layout.live_policy_message_row, viewGroup, false));
            case LiveChatGroupData.DEFAULT_MESSAGE_TYPE:
            case LiveChatGroupData.FLYING_MESSAGE_TYPE:
                return new DefaultViewHolder(
                        inflater.inflate(R.layout.live_default_message_row, viewGroup, false),
                        topFansCache,
                        clickViewerListener
                );
            case LiveChatGroupData.MUTE_MESSAGE_TYPE:
            case LiveChatGroupData.SYSTEM_MESSAGE_TYPE:
            case LiveChatGroupData.STREAM_SET_ADMIN:
            case LiveChatGroupData.UNMUTE_MESSAGE_TYPE:
                return new SystemViewHolder(inflater.inflate(R.layout.live_system_message_row, viewGroup, false));
            case LiveChatGroupData.EVENT_NEWS_MESSAGE_TYPE:
                return new NewsViewHolder(inflater.inflate(R.layout.live_news_message_row, viewGroup, false));
            case LiveChatGroupData.KICKED_FROM_STREAM_MESSAGE:
                return new AlertViewHolder(inflater.inflate(R.layout.live_alert_message_row, viewGroup, false));
            case LiveChatGroupData.NOTIFICATION_MESSAGE_TYPE:
                return new NotificationViewHolder(inflater.inflate(R.layout.live_notification_message_row, viewGroup, false));
            case LiveChatGroupData.FOLLOWER_MESSAGE_TYPE:
            case LiveChatGroupData.SEND_HEART_MESSAGE_TYPE:
            case LiveChatGroupData.STREAM_SHARED_MESSAGE_TYPE:
            case LiveChatGroupData.SEND_FIRST_HEART_MESSAGE_TYPE:
            case LiveChatGroupData.STREAM_JOIN_MESSAGE_TYPE:
                return new ActionViewHolder(
                        inflater.inflate(R.layout.live_action_message_row, viewGroup, false),
                        topFansCache,
                        clickViewerListener
                );
            case LiveChatGroupData.GIFT_MESSAGE_TYPE:
                return new GiftViewHolder(
                        inflater.inflate(R.layout.live_gift_message_row, viewGroup, false),
                        topFansCache,
                        clickViewerListener
                );
            case LiveChatGroupData.SUGGEST_CHAT_MESSAGE_TYPE:
                return new SuggestChatViewHolder(
                        inflater.inflate(R.layout.live_suggest_chat_message_row, viewGroup, false),
                        suggestMessageListener
                );
            case LiveChatGroupData.SUGGEST_FOLLOW_MESSAGE_TYPE:
                return new SuggestFollowViewHolder(
                        inflater.inflate(R.layout.live_suggest_follow_message_row, viewGroup, false),
                        clickFollowListener
                );
            // Covers -1 from getItemViewType and any type not listed above.
            default:
                return new UnknownViewHolder(inflater.inflate(R.layout.layout_empty, viewGroup, false));
        }
    }

    @Override
    public void onSuccess(GlideBadgeInfo info) {
        if (info == null) return;
        LiveChatGroupData data = info.getChatGroupData();
        if (data == null) return;
        int index = indexOfData(data);
        notifyItemChanged(index + 1);
    }

    @Override
    public void onSuccess(GlideHonorDecorInfo info) {
        LiveChatGroupData data = info.getChatGroupData();

        if (data != null) {
            int index = indexOfData(data);
            notifyItemChanged(index + 1);
        }
    }

    /**
     * A failed download leaves the row as it was last drawn.
     */
    @Override
    public void onFailure(GlideBadgeInfo info) {
    }

    @Override
    public void onFailure(GlideHonorDecorInfo info) {

    }

    /**
     * Checks a message index in the range 0..size-1, not an adapter position.
     */
    private boolean isValidPosition(int position) {
        return position >= 0 && position < messages.size();
    }

    private LiveChatGroupData getDataAt(int position) {
        return isValidPosition(position) ? messages.get(position) : null;
    }

    /**
     * Does a linear scan with equals and returns the first match. Returns -1 when data is null or
     * absent.
     */
    private int indexOfData(LiveChatGroupData data) {
        if (data == null) return -1;

        for (int i = 0; i < messages.size(); i++) {
            if (data.equals(messages.get(i))) {
                return i;
            }
        }

        return -1;
    }

    public void setClickFollowListener(@Nullable LiveViewOnClick.OnClickFollowListener clickFollowListener) {
        this.clickFollowListener = clickFollowListener;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    /**
     * Empties the current list. A non-null argument is then adopted as the list object itself,
     * without a copy, so later add and remove calls act on the caller's list. With null, the
     * adapter keeps the emptied list.
     */
    public void setMessage(List<LiveChatGroupData> messages) {
        this.messages.clear();
        if (messages != null) {
            this.messages = messages;
        }

        notifyDataSetChanged();
    }

    public void setOnClickViewerListener(@Nullable LiveViewOnClick.OnClickViewerListener viewerListener) {
        this.clickViewerListener = viewerListener;
    }

    public void setSuggestMessageListener(@Nullable LiveViewOnClick.OnClickSuggestMessageListener suggestMessageListener) {
        this.suggestMessageListener = suggestMessageListener;
    }

    public void setTopFansCache(@Nullable TopFansCache topFansCache) {
        this.topFansCache = topFansCache;
    }

    /**
     * Handles follower, heart, first-heart, share and join notices. A tap opens the sender's
     * viewer card through the shared top-fans lookup.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView messageView;
        private int userId;
        private PersonalizeClickData personalizeData;

        private String avatarUrl;
        private final LiveViewOnClick.OnClickViewerListener viewerListener;
        @Nullable
        private TopFansCache topFansCache;

        private ActionViewHolder(View itemView, @Nullable TopFansCache topFansCache, @Nullable LiveViewOnClick.OnClickViewerListener viewerListener) {
            super(itemView);
            this.topFansCache = topFansCache;
            itemView.setOnClickListener(this);
            messageView = (TextView) itemView.findViewById(R.id.tv_message);
            this.viewerListener = viewerListener;
        }

        /**
         * Stores the user id, avatar and personalization ids for a later tap, then builds the
         * styled line.
         */
        public void bind(LiveChatGroupData data) {
            Context context = itemView.getContext();
            int vipPriority = data.getVipPriority();

            userId = data.getUserId();
            avatarUrl = data.getAvatar();
            personalizeData = new PersonalizeClickData(
                    data.getProfileHonorIconIdsList(),
                    data.getBadgeListId(),
                    data.getEquipmentIds(),
                    data.getAchievement(),
                    data.getAvatarBorderId()
            );

            String message = data.getMessage();
            int type = data.getType();
            // These action types show the pre-formatted message instead of the raw one
            Spannable actionMessage = LiveChatGroupHelper.createActionMessage(context, data,
                    type == LiveChatGroupData.STREAM_SHARED_MESSAGE_TYPE ||
                            type == LiveChatGroupData.SEND_HEART_MESSAGE_TYPE ||
                            type == LiveChatGroupData.SEND_FIRST_HEART_MESSAGE_TYPE ||
                            type == LiveChatGroupData.FOLLOWER_MESSAGE_TYPE
                            ? data.getFormatMessage() : message);

            // When the built text is empty, setText is skipped and the view keeps what it showed
            // before.
            if (!TextUtils.isEmpty(actionMessage)) {
                messageView.setText(actionMessage);
            }
        }

        @Override
        public void onClick(View v) {
            if (viewerListener != null && topFansCache != null) {
                TopFan viewer = topFansCache.get(userId);
                if (viewer != null) {
                    viewerListener.onClickViewer(userId, viewer.getPosition(), avatarUrl, personalizeData);
                }
            }
        }
    }

    /**
     * Shows the preformatted text of a kicked-from-stream message as it is.
     */
    private static class AlertViewHolder extends RecyclerView.ViewHolder {
        private TextView messageView;

        private AlertViewHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.tv_message);
        }

        public void bindMessage(String message) {
            messageView.setText(message);
        }
    }

    /**
     * Non-static so that getGiftColor can reach the adapter's chatBackgroundsResource. Taps behave
     * as in ActionViewHolder.
     */
    private class GiftViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView messageView;
        private int userId;
        private PersonalizeClickData personalizeData;
        private String avatarUrl;
        private final LiveViewOnClick.OnClickViewerListener viewerListener;
        @Nullable
        private TopFansCache topFansCache;

        private GiftViewHolder(View itemView, @Nullable TopFansCache topFansCache, @Nullable LiveViewOnClick.OnClickViewerListener viewerListener) {
            super(itemView);
            this.topFansCache = topFansCache;
            itemView.setOnClickListener(this);
            messageView = (TextView) itemView.findViewById(R.id.tv_message);
            this.viewerListener = viewerListener;
        }

        @ColorInt
        private int getGiftColor(LiveChatGroupData data) {
            ChatBackground chatBackground = chatBackgroundsResource.getPersonalizeResourceFrom(data.getChatBackgroundId());
            if (!ChatBackground.empty().equals(chatBackground)) {
                String giftMessageColor = chatBackground.getGiftMessageColor();
                if (giftMessageColor != null && !giftMessageColor.isEmpty()) {
                    return ResourceUtils.parseColor(giftMessageColor, ResourceUtils.getColor(R.color.gift_message_color_default));
                }
            }

            return androidx.core.content.res.ResourcesCompat.getColor(itemView.getResources(), R.color.gift_message_color_default, itemView.getContext().getTheme());
        }

        public void bind(LiveChatGroupData data) {
            this.userId = data.getUserId();
            this.avatarUrl = data.getAvatar();
            this.personalizeData = new PersonalizeClickData(
                    data.getProfileHonorIconIdsList(),
                    data.getBadgeListId(),
                    data.getEquipmentIds(),
                    data.getAchievement(),
                    data.getAvatarBorderId()
            );

            Spannable giftMessage = LiveChatGroupHelper.createGiftMessage(itemView.getContext(), data);
            // The colour is applied only together with non-empty text, so an empty result leaves
            // both the text and colour from the previous bind.
            if (!TextUtils.isEmpty(giftMessage)) {
                messageView.setText(giftMessage);
                messageView.setTextColor(getGiftColor(data));
            }
        }

        @Override
        public void onClick(View v) {
            if (viewerListener != null && topFansCache != null) {
                TopFan viewer = topFansCache.get(userId);
                if (viewer != null) {
                    viewerListener.onClickViewer(userId, viewer.getPosition(), avatarUrl, personalizeData);
                }
            }
        }
    }

    /**
     * Shows the raw text of an event-news message.
     */
    private static class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView messageView;

        private NewsViewHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.tv_message);
        }

        public void bindNewsMessage(String message) {
            messageView.setText(message);
        }
    }

    /**
     * Shows the raw text of a notification message.
     */
    private static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView messageView;

        private NotificationViewHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.tv_message);
        }

        public void bindMessage(String message) {
            messageView.setText(message);
        }
    }

    /**
     * Holds the fixed first row; nothing is bound to it.
     */
    private static class PolicyViewHolder extends RecyclerView.ViewHolder {
        private PolicyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Serves plain and flying chat messages, drawing each on the sender's personalized bubble. A
     * tap opens the viewer card as in ActionViewHolder.
     */
    private class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView messageView;
        private View backgroundView;
        private int userId;
        private PersonalizeClickData personalizeData;
        private String avatarUrl;
        private final LiveViewOnClick.OnClickViewerListener viewerListener;
        @Nullable
        private TopFansCache topFansCache;


        /**
         * Builds the bubble for the sender's chat background. A non-empty background gives a
         * rounded GradientDrawable, while an empty one gives the shared default drawable.
         */
        private Drawable createBackground(LiveChatGroupData data) {
            ChatBackground chatBackground = chatBackgroundsResource.getPersonalizeResourceFrom(data.getChatBackgroundId());
            if (!ChatBackground.empty().equals(chatBackground)) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                ChatUIBackground chatColor = JsonUtils.asChatUIBackground(chatBackground.getChatColor());
                // Only a solid fill is applied. Any other parsed kind, or a failed parse, leaves
                // the drawable without a fill colour.
                if (chatColor != null && chatColor instanceof ChatUIBackground.Solid) {
                    gradientDrawable.setColor(((ChatUIBackground.Solid) chatColor).getColor());
                }
                // The 14dp corner radius and the 0.7dp stroke are converted to pixels through
                // AndroidUtilities.dp.
                gradientDrawable.setCornerRadius(AndroidUtilities.dp(14));

                String chatBorderColor = chatBackground.getChatBorderColor();
                // The border is drawn only for a non-empty colour string. An unparsable string
                // falls back to the default gift colour.
                if (chatBorderColor != null && !chatBorderColor.isEmpty()) {
                    gradientDrawable.setStroke(AndroidUtilities.dp(0.7F), ResourceUtils.parseColor(chatBorderColor, ResourceUtils.getColor(R.color.gift_message_color_default)));
                }

                return gradientDrawable;
            }

            return androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.message_row_default_background);
        }

        private DefaultViewHolder(View itemView, @Nullable TopFansCache topFansCache, @Nullable LiveViewOnClick.OnClickViewerListener viewerListener) {
            super(itemView);
            this.topFansCache = topFansCache;
            itemView.setOnClickListener(this);
            messageView = (TextView) itemView.findViewById(R.id.tv_message);
            this.backgroundView = itemView.findViewById(R.id.view_msg_bg);
            this.viewerListener = viewerListener;
        }

        public void bind(LiveChatGroupData data) {
            Context context = itemView.getContext();
            int vipPriority = data.getVipPriority();

            // A new drawable is built on every bind, so a recycled row does not keep the previous
            // sender's background.
            backgroundView.setBackground(createBackground(data));

            userId = data.getUserId();
            avatarUrl = data.getAvatar();
            personalizeData = new PersonalizeClickData(
                    data.getProfileHonorIconIdsList(),
                    data.getBadgeListId(),
                    data.getEquipmentIds(),
                    data.getAchievement(),
                    data.getAvatarBorderId()
            );

            // As in the other holders, empty text leaves the previously shown text in place.
            Spannable defaultMessage = LiveChatGroupHelper.createDefaultMessage(context, data);
            if (!TextUtils.isEmpty(defaultMessage)) {
                messageView.setText(defaultMessage);
            }
        }

        @Override
        public void onClick(View v) {
            if (viewerListener != null && topFansCache != null) {
                TopFan viewer = topFansCache.get(userId);
                if (viewer != null) {
                    viewerListener.onClickViewer(userId, viewer.getPosition(), avatarUrl, personalizeData);
                }
            }
        }
    }

    /**
     * Shows a suggested chat line. Tapping anywhere on the row sends it through the listener.
     */
    private static class SuggestChatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView messageView;

        private LiveChatGroupData suggestData;

        private final LiveViewOnClick.OnClickSuggestMessageListener suggestListener;

        private SuggestChatViewHolder(View itemView, @Nullable LiveViewOnClick.OnClickSuggestMessageListener suggestListener) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.tv_message);
            ImageView sendBtn = itemView.findViewById(R.id.btn_send);
            // The whole row is routed through InterceptedClickListener, which wraps this holder's
            // onClick.
            itemView.setOnClickListener(new InterceptedClickListener(this));
            this.suggestListener = suggestListener;
        }

        /**
         * Keeps the data so that onClick can send the same text that is shown.
         */
        public void bind(LiveChatGroupData data) {
            if (data == null) return;
            suggestData = data;
            messageView.setText(data.getMessage());
        }

        @Override
        public void onClick(View v) {
            // Sends the stored suggestion only when a listener was supplied and the web socket
            // reports connected. Otherwise the tap is dropped.
            if (suggestListener != null && WebSocketManager.getInstance().isConnected()) {
                suggestListener.onSendSuggestMessage(suggestData.getMessage());
            }
        }
    }

    /**
     * Shows a follow prompt with a button, or a following state, depending on the adapter's
     * hasFollow flag.
     */
    private static class SuggestFollowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout followingLayout;
        private TextView messageView;
        private Button followButton;

        private
        @Nullable
        LiveViewOnClick.OnClickFollowListener followListener;

        private SuggestFollowViewHolder(View itemView, @Nullable LiveViewOnClick.OnClickFollowListener clickFollowListener) {
            super(itemView);
            this.followListener = clickFollowListener;
            messageView = (TextView) itemView.findViewById(R.id.tv_message);
            followButton = itemView.findViewById(R.id.btn_follow);
            followingLayout = itemView.findViewById(R.id.btn_following);
            // Only the follow button responds to taps, not the whole row.
            followButton.setOnClickListener(new InterceptedClickListener(this));
        }

        /**
         * Restores the prompt state: the following layout is hidden, and the button and the
         * message text are shown.
         */
        private void showMessage(String message) {
            followingLayout.setVisibility(View.GONE);
            followButton.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        /**
         * Hides the follow button and the message, and shows only the following layout.
         */
        private void showFollowButton() {
            followButton.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            followingLayout.setVisibility(View.VISIBLE);
        }

        /**
         * When hasFollow is false, the message and button are shown; when it is true, only the
         * following layout is shown. The item's own data does not decide the state.
         */
        public void bind(LiveChatGroupData data, boolean hasFollow) {
            if (data == null) return;

            if (!hasFollow) {
                showMessage(data.getMessage());
            } else {
                showFollowButton();
            }
        }

        @Override
        public void onClick(View v) {
            if (followListener != null) {
                followListener.onClickFollow();
            }
        }
    }

    /**
     * Used for mute, unmute, set-admin and system messages, whose text can hold links.
     */
    private static class SystemViewHolder extends RecyclerView.ViewHolder {
        private TextView messageView;

        private SystemViewHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.tv_message);
            // Set once here so that link spans produced by formatSystemMessage respond to taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void bindSystemMessage(LiveChatGroupData data) {
            LiveChatGroupData.SystemMessage systemData = data.getSystemMessage();
            String message = data.getFormatMessage();
            // The see-more URL is null when the message carries no system part, and
            // formatSystemMessage receives it as is.
            String seeMoreUrl = systemData == null ? null : systemData.getSeeMoreUlr();
            messageView.setText(LiveChatGroupHelper.formatSystemMessage(message, seeMoreUrl));
        }
    }
}
