package vn.soltavel.app.ui.main.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.schedulers.Schedulers;

import standin.LiveServer;
import standin.Store;

import vn.soltavel.app.R;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.room.RoomDatabaseManager;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.chat.friendrequests.FriendRequestsActivity;
import vn.soltavel.app.ui.main.chat.newchat.NewChatActivity;
import vn.soltavel.app.ui.main.chat.privatechat.contactchat.ContactChatActivity;
import vn.soltavel.app.ui.main.chat.privatechat.customerservice.CustomerServiceChatActivity;
import vn.soltavel.app.ui.main.chat.privatechat.officialaccount.OfficialAccountNewsActivity;
import vn.soltavel.app.ui.main.chat.strangerconversations.StrangerConversationsActivity;

/** Jobs M9, C1, C2, C3, C5, C6: the chat tab, its rows and a private chat over the socket. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private MainActivity main;

    @BeforeClass
    public static void server() {
        LiveServer.start();
    }

    @Before
    public void openChatTab() throws Exception {
        StartApp.signIn("fb-chat-test");
        UserManager.setIsNewUser(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.tap(main.findViewById(R.id.btn_chat_message));
        StartApp.settle(600);
    }

    private String openedBy(int viewId) throws Exception {
        StartApp.tap(main.findViewById(viewId));
        Intent intent = shadowOf(main.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** M9, C2, C3, C5: the chat home rows and the new-chat icon open their screens. */
    @Test
    public void chatHomeRowsOpenTheirScreens() throws Exception {
        assertEquals(CustomerServiceChatActivity.class.getName(), openedBy(R.id.customer_service_row));
        assertEquals(StrangerConversationsActivity.class.getName(), openedBy(R.id.diamond_message_row));
        assertEquals(FriendRequestsActivity.class.getName(), openedBy(R.id.friend_request_row));
        assertEquals(NewChatActivity.class.getName(), openedBy(R.id.view_ic_new_chat));
    }

    /** C1: a message typed in a contact chat reaches the other user through the socket. */
    @Test
    public void contactChatSendsMessage() throws Exception {
        ChatConversation conversation = RoomDatabaseManager.getInstance()
                .asyncGetOrCreateContactConversation(1002).subscribeOn(Schedulers.io()).toBlocking().first();
        ContactChatActivity chat = Robolectric.buildActivity(ContactChatActivity.class,
                ContactChatActivity.createIntentForActivity(main, conversation)).setup().get();
        StartApp.settle(600);
        ((EditText) chat.findViewById(R.id.input_message)).setText("Hello from the chat test");
        StartApp.tap(chat.findViewById(R.id.btn_send));
        StartApp.settle(900);
        int me = UserManager.getCurrentUser().getUserId();
        assertTrue(LiveServer.store().chats.stream()
                .anyMatch(m -> m.from == me && m.to == 1002 && m.text.equals("Hello from the chat test")));
    }

    /** C6: the official account's news arrives as its conversation; its row opens the news. */
    @Test
    public void officialAccountNewsOpens() throws Exception {
        StartApp.waitUntil("the official conversation", () -> conversation(Store.OFFICIAL) != null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.tap(main.findViewById(R.id.btn_chat_message));
        StartApp.tap(main.findViewById(R.id.official_account_row));
        Intent opened = shadowOf(main.getApplication()).getNextStartedActivity();
        OfficialAccountNewsActivity news = Robolectric.buildActivity(OfficialAccountNewsActivity.class, opened).setup().get();
        RecyclerView list = news.findViewById(R.id.messages_list);
        StartApp.waitUntil("one piece of news", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        LiveServer.pushPrivateChat(Store.OFFICIAL, UserManager.getCurrentUser().getUserId(), "{\"title\": \"Autumn event\"}");
        StartApp.waitUntil("the next news", () -> list.getAdapter().getItemCount() == 2);
    }

    /** C5: customer service answers each message by what it asks, in its own kind of conversation. */
    @Test
    public void customerServiceAnswersWhatIsAsked() throws Exception {
        CustomerServiceChatActivity chat = Robolectric.buildActivity(CustomerServiceChatActivity.class).setup().get();
        StartApp.settle(600);
        assertTrue(ask(chat, "How do I buy diamonds?").contains("diamonds."));
        assertTrue(ask(chat, "Hello there").contains("\"Hello there\""));
        StartApp.waitUntil("the answers kept as customer service's", () -> {
            ChatConversation c = conversation(Store.SUPPORT);
            return c != null && c.getSnippet().contains("Hello there") && c.getConversationType() == 3;
        });
    }

    private static String ask(CustomerServiceChatActivity chat, String text) throws Exception {
        int asked = LiveServer.store().chats.size();
        ((EditText) chat.findViewById(R.id.input_message)).setText(text);
        StartApp.tap(chat.findViewById(R.id.btn_send));
        StartApp.waitUntil("an answer", () -> LiveServer.store().chats.stream().skip(asked).anyMatch(m -> m.from == Store.SUPPORT));
        return LiveServer.store().chats.stream().skip(asked).filter(m -> m.from == Store.SUPPORT).findFirst().get().text;
    }

    private static ChatConversation conversation(int contact) {
        return RoomDatabaseManager.getInstance().asyncGetHomeConversations().subscribeOn(Schedulers.io()).toBlocking().first()
                .stream().filter(c -> c.getContactId() == contact).findFirst().orElse(null);
    }


    /** M9, C1: the chat row and title name the contact; the chat's block and unfriend reach the server. */
    @Test
    public void contactNamedThenBlockedAndUnfriended() throws Exception {
        standin.Store.User me = LiveServer.store().users.get(UserManager.getCurrentUser().getUserId());
        me.friends.add(1003);
        LiveServer.store().users.get(1003).friends.add(me.id);
        RoomDatabaseManager.getInstance().asyncGetOrCreateContactConversation(1003)
                .subscribeOn(Schedulers.io()).toBlocking().first();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.newsBannerGone(main);
        StartApp.tap(main.findViewById(R.id.btn_chat_message));
        StartApp.waitUntil("the row's name", () -> StartApp.withText(main.getWindow().getDecorView(), "Chi Singer") != null);
        ChatConversation withChi = RoomDatabaseManager.getInstance().asyncGetOrCreateContactConversation(1003)
                .subscribeOn(Schedulers.io()).toBlocking().first();
        ContactChatActivity chat = Robolectric.buildActivity(ContactChatActivity.class,
                ContactChatActivity.createIntentForActivity(main, withChi)).setup().get();
        android.view.View screen = chat.getWindow().getDecorView();
        android.widget.TextView title = chat.findViewById(R.id.contact_name);
        StartApp.waitUntil("the title's name", () -> "Chi Singer".contentEquals(title.getText()));
        StartApp.tap(StartApp.withText(screen, chat.getString(R.string.block_user_title)));
        StartApp.waitUntil("block", () -> me.blockedChat.contains(1003));
        StartApp.tap(StartApp.withText(screen, chat.getString(R.string.chat_menu_unfriend)));
        StartApp.waitUntil("unfriend", () -> !me.friends.contains(1003));
    }
}
