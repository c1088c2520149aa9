/*
 * Shows the chat tab and routes taps to the matching chat screen. onCreateView builds the layout
 * and puts the toolbar first; onViewCreated wires the four fixed rows and the list adapter. Each
 * onResume subscribes to event 6 and starts a load: loadConversations reads the home conversations
 * from Room on the io scheduler and hands them on the UI thread to setConversations. That method
 * takes the official conversation out of the list, putting its unread count on its row and keeping
 * its channel id for openOfficialAccount. The rest go to the adapter, and a tap opens a screen
 * chosen by conversation type.
 */
package vn.soltavel.app.ui.main.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import vn.soltavel.app.R;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.databinding.FragmentConversationHomeBinding;
import vn.soltavel.app.databinding.ToolbarConversationHomeBinding;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.ui.main.chat.friendrequests.FriendRequestsActivity;
import vn.soltavel.app.ui.main.chat.newchat.NewChatActivity;
import vn.soltavel.app.ui.main.chat.privatechat.contactchat.ContactChatActivity;
import vn.soltavel.app.ui.main.chat.privatechat.customerservice.CustomerServiceChatActivity;
import vn.soltavel.app.ui.main.chat.privatechat.officialaccount.OfficialAccountNewsActivity;
import vn.soltavel.app.ui.main.chat.strangerconversations.StrangerConversationsActivity;
import vn.soltavel.app.ui.main.chat.strangerconversations.StrangerConversationsAdapter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.RxUtils;

/**
 * The chat tab: a toolbar with the new-chat icon, the fixed rows (customer service, stranger
 * messages, friend requests, official account) and the list of non-stranger conversations, newest
 * first, reloaded each time the tab resumes.
 */
public class ConversationHomeFragment extends Fragment {

    /**
     * Conversation types of the chat channels: 2 official, 3 customer service.
     */
    private static final int TYPE_OFFICIAL = 2;
    private static final int TYPE_CUSTOMER_SERVICE = 3;

    private FragmentConversationHomeBinding binding;
    private StrangerConversationsAdapter adapter;
    /**
     * The one load in flight. Each reload replaces it, and onDestroyView cancels it.
     */
    private Subscription subscription;
    /**
     * Stays 0 until setConversations sees an official conversation, so openOfficialAccount can
     * tell whether one is known.
     */
    private int officialChannelId = 0;
    /**
     * A received message (event 6) reloads the list while the tab is open.
     */
    private final EventListener newMessageListener = (event, args) -> loadConversations();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConversationHomeBinding.inflate(inflater, container, false);
        ToolbarConversationHomeBinding toolbar =
                ToolbarConversationHomeBinding.inflate(inflater, binding.getRootLayout(), false);
        // Index 0 puts the toolbar before every child that was inflated with the root layout.
        binding.getRootLayout().addView(toolbar.getRoot(), 0);
        toolbar.tvToolbarTitle.setText(R.string.main_chat_title);
        // Every navigation from this tab goes through open, so there is a single place where
        // screens are started.
        toolbar.viewIcNewChat.setOnClickListener(v -> open(new Intent(v.getContext(), NewChatActivity.class)));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();

        binding.customerServiceRow.setup(R.drawable.ic_app_logo, getString(R.string.main_chat_customer_service));
        binding.customerServiceRow.setOnClickListener(
                v -> open(new Intent(v.getContext(), CustomerServiceChatActivity.class)));
        binding.diamondMessageRow.setup(R.drawable.img_empty_avatar_100, getString(R.string.main_chat_stranger_messages));
        binding.diamondMessageRow.setOnClickListener(
                v -> open(new Intent(v.getContext(), StrangerConversationsActivity.class)));
        binding.friendRequestRow.setup(R.drawable.img_empty_avatar_100, getString(R.string.main_chat_friend_requests));
        binding.friendRequestRow.setOnClickListener(
                v -> open(new Intent(v.getContext(), FriendRequestsActivity.class)));
        binding.officialAccountRow.setup(R.drawable.ic_app_logo, getString(R.string.main_chat_official_account));
        binding.officialAccountRow.setOnClickListener(v -> openOfficialAccount());

        adapter = new StrangerConversationsAdapter(context);
        adapter.setConversationClickListener(this::openConversation);
        binding.conversationList.setLayoutManager(new LinearLayoutManager(context));
        binding.conversationList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so a new message reloads the list only while the
        // tab is in the foreground, with one registration for each resume.
        EventDispatcher.getInstance().addListener(6, newMessageListener);
        loadConversations();
    }

    @Override
    public void onPause() {
        EventDispatcher.getInstance().removeListener(6, newMessageListener);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Cancelling before binding is cleared stops a late result from reaching a destroyed view;
        // setConversations also checks for a null binding in case a result was already queued.
        RxUtils.unsubscribe(subscription);
        binding = null;
        super.onDestroyView();
    }

    private void loadConversations() {
        // Cancelling the previous load means that when several messages arrive quickly, only the
        // newest query result is applied.
        RxUtils.unsubscribe(subscription);
        // The query runs on the io scheduler, and the results are delivered on the UI thread
        // because setConversations changes views.
        subscription = RoomDatabaseManager.getInstance().asyncGetHomeConversations()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new ConversationsSubscriber());
    }

    private void setConversations(List<ChatConversation> conversations) {
        if (binding == null) return;
        // The official channel has its own row above the list.
        List<ChatConversation> listed = new ArrayList<>();
        for (ChatConversation conversation : conversations) {
            // If more than one official conversation is returned, the loop keeps overwriting, so
            // the last one sets both the channel id and the badge.
            if (conversation.getConversationType() == TYPE_OFFICIAL) {
                officialChannelId = conversation.getChannelId();
                binding.officialAccountRow.setBadgeCount(conversation.getUnreadCount());
            } else {
                listed.add(conversation);
            }
        }
        // The adapter gets every non-official conversation in the order the query returned them.
        adapter.setData(listed);
    }

    /**
     * The official channel is known once one of its conversations has been stored.
     */
    private void openOfficialAccount() {
        if (officialChannelId == 0) {
            AndroidUtilities.showToast(getString(R.string.get_conversation_failed));
            return;
        }
        open(OfficialAccountNewsActivity.intentFor(requireContext(), officialChannelId));
    }

    private void openConversation(ChatConversation conversation) {
        Context context = requireContext();
        // Type 3 opens the customer service chat, and every other type opens the contact chat.
        // Type 2 never reaches this switch because setConversations keeps it out of the list.
        switch (conversation.getConversationType()) {
            case TYPE_CUSTOMER_SERVICE:
                open(CustomerServiceChatActivity.createIntentForActivity(context, conversation));
                break;
            default:
                open(ContactChatActivity.createIntentForActivity(context, conversation));
        }
    }

    private void open(Intent intent) {
        startActivity(intent);
    }

    private final class ConversationsSubscriber extends SimpleSubscriber<List<ChatConversation>> {
        @Override
        public void onNext(List<ChatConversation> conversations) {
            setConversations(conversations);
        }

        @Override
        public void onError(Throwable e) {
            // On a failure only a toast is shown; the adapter keeps the data from the last
            // successful load.
            AndroidUtilities.showToast(getString(R.string.cannot_access_database));
        }
    }
}
