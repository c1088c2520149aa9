/*
 * Binds a list of ChatMessage objects to two row layouts. The layout is chosen by comparing each
 * sender id with the current user's id. The screen fills the list with setItems and reports send
 * results through updateMessage. updateMessage adds or removes the message's creation time in
 * failedMessages, which SelfMessageVH.bind reads to show or hide the failure alert and retry
 * button. The avatar loader and retry listener are optional hooks set by the screen; while either
 * is null, its feature does nothing.
 */
package vn.soltavel.app.ui.main.chat.privatechat;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.ChatMessage;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.databinding.PrivateChatContactMessageLayoutBinding;
import vn.soltavel.app.databinding.PrivateChatSelfMessageLayoutBinding;
import vn.soltavel.app.socket.connction.protobuf.ZLive;

/**
 * Messages of one private chat, oldest first: the user's own on one side (with a retry button
 * when sending failed), the contact's on the other with the avatar the AvatarLoader supplies.
 */
public class PrivateChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SELF = 0;
    private static final int VIEW_TYPE_CONTACT = 1;

    /**
     * Update type of a message the server refused.
     */
    private static final int UPDATE_SEND_FAILED = 4;

    /**
     * The adapter's own list. setItems copies the caller's elements into it, so later changes to
     * the caller's list do not change the rows.
     */
    private final List<ChatMessage> items = new ArrayList<>();
    /**
     * Creation times of own messages whose sending failed.
     */
    private final Set<Long> failedMessages = new HashSet<>();
    /**
     * The avatar of contact rows is only loaded when both this field and avatarLoader are set.
     */
    private Profile currentContact;
    private AvatarLoader avatarLoader;
    /**
     * While this is null, tapping retry does nothing.
     */
    private RetryClickListener retryClickListener;

    public void setCurrentContact(Profile contact) {
        this.currentContact = contact;
    }

    public void setAvatarLoader(AvatarLoader avatarLoader) {
        this.avatarLoader = avatarLoader;
    }

    public void setRetryClickListener(RetryClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    /**
     * null clears the list.
     */
    public void setItems(List<ChatMessage> messages) {
        // Clearing first means each call fully replaces the rows instead of adding to them.
        items.clear();
        if (messages != null) {
            items.addAll(messages);
        }
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions give null.
     */
    public ChatMessage getItem(int position) {
        // The retry click passes getAdapterPosition, which is -1 while a row is being laid out; in
        // that case this returns null and the click is ignored.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * Marks the message created at item's time as failed (type 4) or as sent (any other type),
     * and redraws the row at position, or every row when position is not in the list.
     */
    public void updateMessage(int type, int position, ZLive.ZAPIPrivateChatItem item) {
        // Failure state is keyed by creation time rather than by position. For example, type 4 for
        // an item created at 5000 adds 5000 to the set, and any own message created at 5000 then
        // shows the retry button until another update type removes it.
        if (type == UPDATE_SEND_FAILED) {
            failedMessages.add(item.getCreatedTime());
        } else {
            failedMessages.remove(item.getCreatedTime());
        }
        // A caller that does not know the row passes an out-of-range position, and every row is
        // redrawn so the matching message still updates.
        if (position >= 0 && position < items.size()) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The current user is looked up on every call. A message whose sender id equals that
        // user's id uses the own-message layout; every other sender uses the contact layout.
        return items.get(position).getSenderId() == UserManager.getCurrentUser().getUserId()
                ? VIEW_TYPE_SELF : VIEW_TYPE_CONTACT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_SELF) {
            return new SelfMessageVH(PrivateChatSelfMessageLayoutBinding.inflate(inflater, parent, false));
        }
        return new ContactMessageVH(PrivateChatContactMessageLayoutBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = items.get(position);
        // The holder type always matches the view type chosen for the same position, so this check
        // is enough to pick the bind method.
        if (holder instanceof SelfMessageVH) {
            ((SelfMessageVH) holder).bind(message);
        } else {
            ((ContactMessageVH) holder).bind(message);
        }
    }

    private static CharSequence timeOf(ChatMessage message) {
        // The relative text, such as "5 minutes ago", is computed at bind time and only changes
        // when the row is bound again.
        return DateUtils.getRelativeTimeSpanString(message.getCreatedTime());
    }

    final class SelfMessageVH extends RecyclerView.ViewHolder {
        private final PrivateChatSelfMessageLayoutBinding binding;

        SelfMessageVH(PrivateChatSelfMessageLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once per holder, so the message is looked up at click time;
            // a recycled holder always retries the message it is currently showing.
            binding.btnRetry.setOnClickListener(v -> {
                ChatMessage message = getItem(getAdapterPosition());
                if (message != null && retryClickListener != null) {
                    retryClickListener.onRetryClick(message);
                }
            });
        }

        void bind(ChatMessage message) {
            binding.messageText.setText(message.getMessage());
            binding.messageCreatedTime.setText(timeOf(message));
            // The alert and the retry button share one visibility, so they always appear and
            // disappear together.
            int failedVisibility = failedMessages.contains(message.getCreatedTime()) ? View.VISIBLE : View.GONE;
            binding.alertSendFail.setVisibility(failedVisibility);
            binding.btnRetry.setVisibility(failedVisibility);
        }
    }

    final class ContactMessageVH extends RecyclerView.ViewHolder {
        private final PrivateChatContactMessageLayoutBinding binding;

        ContactMessageVH(PrivateChatContactMessageLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ChatMessage message) {
            binding.messageText.setText(message.getMessage());
            binding.messageCreatedTime.setText(timeOf(message));
            // The loader receives only the view, not the message, so every contact row gets
            // whatever image the loader sets.
            if (avatarLoader != null && currentContact != null) {
                avatarLoader.loadAvatar(binding.avatar);
            }
        }
    }

    public interface AvatarLoader {
        void loadAvatar(ImageView imageView);
    }

    public interface RetryClickListener {
        void onRetryClick(ChatMessage message);
    }
}
