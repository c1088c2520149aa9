/*
 * Adapts a list of chat conversations to RecyclerView rows. setData replaces the whole list, while
 * indexOf, getItem and removeItem let callers find and drop single rows without a full redraw.
 * Each row looks up its contact in the shared ProfileManager when it is bound. A missing profile
 * starts a sync whose callback binds that row again, and updateProfileSyncStatus redraws every row
 * when a sync reports back.
 */
package vn.soltavel.app.ui.main.chat.strangerconversations;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.ProfileManager;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.model.Profile;
import vn.soltavel.app.databinding.ConversationHomeItemBinding;

/**
 * Conversation rows: the contact's cached name (or id until the profile is synced), the last
 * message, its time and the unread count. A row tap goes to the ConversationClickListener.
 */
public class StrangerConversationsAdapter extends RecyclerView.Adapter<StrangerConversationsAdapter.ConversationVH> {

    private final LayoutInflater inflater;
    private final ProfileManager profileManager = ProfileManager.getInstance();
    /**
     * The adapter keeps its own list, which setData refills, so later changes to the caller's list
     * don't alter the rows until setData is called again.
     */
    private final List<ChatConversation> items = new ArrayList<>();
    private ConversationClickListener conversationClickListener;

    public StrangerConversationsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        this.conversationClickListener = listener;
    }

    /**
     * null clears the list.
     */
    public void setData(List<ChatConversation> conversations) {
        items.clear();
        if (conversations != null) {
            items.addAll(conversations);
        }
        // A full refresh is needed because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions give null.
     */
    public ChatConversation getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * -1 when no row has that conversation id.
     */
    public int indexOf(long conversationId) {
        // Linear scan in which the first row with a matching id wins.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == conversationId) {
                return i;
            }
        }
        return -1;
    }

    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            // Only the removed row is animated out, and the rows after it each move up one
            // position.
            notifyItemRemoved(position);
        }
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * A profile sync finished (status is the sync result), so names may have changed.
     */
    public void updateProfileSyncStatus(int status) {
        // Every row is rebound whatever the status, so each bind looks up its profile again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ConversationVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConversationVH(ConversationHomeItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(ConversationVH holder, int position) {
        holder.bind(items.get(position));
    }

    final class ConversationVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ConversationHomeItemBinding binding;

        ConversationVH(ConversationHomeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder handles taps itself, so one listener serves the row for every
            // conversation it is bound to over time.
            itemView.setOnClickListener(this);
        }

        void bind(ChatConversation conversation) {
            Profile profile = profileManager.get(conversation.getContactId());
            if (profile.isEmpty()) {
                // Not known yet: fetched, then the row is bound again with the name.
                profileManager.sync(conversation.getContactId(), this::rebind);
            }
            // The contact id is the fallback text, so contact 1234 with an empty display name
            // shows "1234".
            String name = profile != null ? profile.getDisplayName() : null;
            if (TextUtils.isEmpty(name)) {
                name = String.valueOf(conversation.getContactId());
            }
            binding.title.setText(name);
            binding.subtitle.setText(conversation.getSnippet());
            binding.lastMessageTime.setText(DateUtils.getRelativeTimeSpanString(conversation.getLastModifiedTime()));
            // The count and the dot show only when unread is above zero: 0 hides both, and 3 shows
            // "3" with the dot.
            int unread = conversation.getUnreadCount();
            binding.messageCount.setText(String.valueOf(unread));
            binding.messageCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            binding.dotView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            binding.loadingAvatar.setVisibility(View.GONE);
        }

        private void rebind() {
            // By the time the sync finishes, the holder may have been recycled or its row removed;
            // NO_POSITION then skips the refresh. Otherwise the row at the holder's current
            // position is rebound, and bind then finds the cached profile.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                notifyItemChanged(getAdapterPosition());
            }
        }

        @Override
        public void onClick(View v) {
            // getItem gives null for NO_POSITION (-1), so a tap on a row that is being removed is
            // ignored.
            ChatConversation conversation = getItem(getAdapterPosition());
            if (conversation != null && conversationClickListener != null) {
                conversationClickListener.onConversationClick(conversation);
            }
        }
    }

    public interface ConversationClickListener {
        void onConversationClick(ChatConversation conversation);
    }
}
