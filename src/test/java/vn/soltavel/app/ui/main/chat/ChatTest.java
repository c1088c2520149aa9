/*
 * Drives the hub's chat tab under Robolectric against a server started once for the class, and
 * checks that messages pushed over the socket show in the lists and that actions in the chat
 * screens change the server's store. Each test starts from openChatTab, which signs in, builds
 * MainActivity and taps the chat tab. Tests then push messages with LiveServer.pushPrivateChat,
 * tap rows through open to run the activity the tap started, and poll with StartApp.waitUntil
 * until the screen or the store shows the change. Tests edit the store's users, friends and chats
 * directly, so what one test adds stays in the shared store.
 */
package vn.soltavel.app.ui.main.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import vn.soltavel.app.data.remote.Commands;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.ui.main.chat.privatechat.contactchat.ContactChatActivity;
import vn.soltavel.app.ui.main.chat.privatechat.customerservice.CustomerServiceChatActivity;
import vn.soltavel.app.ui.main.chat.privatechat.officialaccount.OfficialAccountNewsActivity;

/** The chat tab, its rows and a private chat over the socket. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Built anew in each setup; tests read the chat tab's list, rows and red dot from it.
     */
    private MainActivity main;
    /**
     * The store's record of the signed-in user as returned by signIn; tests add friends and
     * requests to it directly and read its lists to see what the app sent.
     */
    private Store.User me;

    /**
     * Static, so it runs once before any setup and every test talks to the same server and store.
     */
    @BeforeClass
    public static void server() {
        StartApp.startServer();
    }

    @Before
    public void openChatTab() throws Exception {
        // Sign-in comes before the activity is built, so the hub is created with the session
        // already in place.
        me = StartApp.signIn("fb-chat-test");
        UserManager.setIsNewUser(false);
        // setup() runs the activity through create, start and resume, so its views exist when the
        // chat tab is tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.newsBannerGone(main);
        StartApp.tap(main.findViewById(R.id.btn_chat_message));
        // Gives the chat tab time to load its rows before a test looks for them.
        StartApp.settle(600);
    }

    /** Taps the view as a finger does and runs the screen it starts. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(View view) throws Exception {
        // The cast to T is unchecked, so a caller that assigns the result to the wrong activity
        // type fails with a ClassCastException at that assignment.
        StartApp.tap(view);
        return (T) StartApp.openStarted();
    }

    private static View text(Activity screen, String text) {
        // Searches only under the activity's content frame.
        return text(screen.findViewById(android.R.id.content), text);
    }

    private static View text(View root, String text) {
        // Polls until a view with the text exists, then looks it up again, because the polled
        // lambda can only return a boolean.
        StartApp.waitUntil(text, () -> StartApp.withText(root, text) != null);
        return StartApp.withText(root, text);
    }

    /** A message shows in the open list, and on the chat tab's dot while another tab is selected; the contact's row opens the chat named for them; a message, block, unblock and unfriend reach the server. */
    @Test
    public void contactChatFromItsRow() throws Exception {
        // Friendship is added on both users' records so the store holds it from either side.
        me.friends.add(1003);
        LiveServer.store().users.get(1003).friends.add(me.id);
        LiveServer.pushPrivateChat(1003, me.id, "Hi from Chi");
        text(main.findViewById(R.id.conversation_list), "Hi from Chi");
        // Leaves the chat tab, so the next message arrives while another tab is selected and can
        // only show as the dot.
        StartApp.tap(main.findViewById(R.id.btn_tab_home));
        LiveServer.pushPrivateChat(1003, me.id, "Are you there?");
        StartApp.waitUntil("the chat tab's dot", () -> main.findViewById(R.id.ic_red_dot_chat).isShown());
        StartApp.tap(main.findViewById(R.id.btn_chat_message));
        // Going back to the chat tab must hide the dot at once, with no wait.
        org.junit.Assert.assertFalse(main.findViewById(R.id.ic_red_dot_chat).isShown());
        ContactChatActivity chat = open(text(main.findViewById(R.id.conversation_list), "Chi Singer"));
        TextView title = chat.findViewById(R.id.contact_name);
        StartApp.waitUntil("the title's name", () -> "Chi Singer".contentEquals(title.getText()));
        ((EditText) chat.findViewById(R.id.input_message)).setText("Hello from the chat test");
        StartApp.tap(chat.findViewById(R.id.btn_send));
        // Checks the store rather than the screen, so this passes only once the message has
        // reached the server.
        StartApp.waitUntil("the message sent", () -> LiveServer.store().chats.stream()
                .anyMatch(m -> m.from == me.id && m.to == 1003 && m.text.equals("Hello from the chat test")));
        // Block, then unblock, are found by their menu strings; the wait below needs both the
        // store's blockedChat to drop user 1003 and the unblock button to hide.
        StartApp.tap(text(chat, chat.getString(R.string.block_user_title)));
        StartApp.tap(text(chat, chat.getString(R.string.start_unblock)));
        StartApp.waitUntil("unblock", () -> !me.blockedChat.contains(1003) && !chat.findViewById(R.id.btn_unblock).isShown());
        StartApp.tap(text(chat, chat.getString(R.string.chat_menu_unfriend)));
        StartApp.waitUntil("unfriend", () -> !me.friends.contains(1003));
    }

    /** A stranger's message is listed under strangers; its chat, offering no unfriend, sends a friend request, then waits for it. */
    @Test
    public void strangerChatAsksFriendship() throws Exception {
        // User 1002 is not a friend of me, so the message is listed under strangers instead of the
        // main conversation list.
        LiveServer.pushPrivateChat(1002, me.id, "Hi, stranger here");
        Activity strangers = open(main.findViewById(R.id.diamond_message_row));
        ContactChatActivity chat = open(text(strangers, "Bob Gamer"));
        StartApp.tap(text(chat, chat.getString(R.string.add_friend)));
        // Checked right after the tap: the chat must offer no unfriend entry at all.
        org.junit.Assert.assertNull(StartApp.withText(chat.findViewById(android.R.id.content), chat.getString(R.string.chat_menu_unfriend)));
        // The request must reach user 1002's record while the alert layout stays hidden, both in
        // the same poll.
        StartApp.waitUntil("the request, no alert while it waits", () -> LiveServer.store().users.get(1002).friendRequests
                .contains(me.id) && !chat.findViewById(R.id.alert_layout).isShown());
    }

    /** An accepted request makes a friend, whom a new chat lists and opens. */
    @Test
    public void acceptedRequestThenNewChat() throws Exception {
        // Put into the store before the requests screen opens, so that screen loads it.
        me.friendRequests.add(1004);
        Activity requests = open(main.findViewById(R.id.friend_request_row));
        text(requests, "Dung Viewer");
        StartApp.tap(text(requests, requests.getString(R.string.accept_friend_request)));
        StartApp.waitUntil("the friend", () -> me.friends.contains(1004));
        // The new-chat screen lists friends, so user 1004 only shows there after the accept above
        // has gone through.
        Activity newChat = open(main.findViewById(R.id.view_ic_new_chat));
        ContactChatActivity chat = open(text(newChat, "Dung Viewer"));
        TextView title = chat.findViewById(R.id.contact_name);
        StartApp.waitUntil("the title's name", () -> "Dung Viewer".contentEquals(title.getText()));
    }

    /** The official account's row opens its news; a piece of news opens its link; the next one arrives. */
    @Test
    public void officialAccountNewsOpens() throws Exception {
        OfficialAccountNewsActivity news = open(main.findViewById(R.id.official_account_row));
        RecyclerView list = news.findViewById(R.id.messages_list);
        // Exactly one item before anything is pushed; the push at the end must add a second one.
        StartApp.waitUntil("one piece of news", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Registers an activity that accepts http VIEW intents, so the link intent started by the
        // tap can resolve to a handler.
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("http");
        shadowOf(news.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(news.getPackageManager()).addIntentFilterForActivity(browser, links);
        StartApp.tap(text(news, "Summer event"));
        // Only the end of the URL is checked, not its scheme or host.
        assertTrue(shadowOf(news).getNextStartedActivity().getDataString().endsWith("/web/event/summer"));
        // Official news arrives as a JSON body from Store.OFFICIAL; its title is what the list
        // shows.
        LiveServer.pushPrivateChat(Store.OFFICIAL, me.id, "{\"title\": \"Autumn event\"}");
        text(news, "Autumn event");
    }

    /** Customer service's answer shows in its chat, kept as customer service's kind of conversation. */
    @Test
    public void customerServiceAnswersWhatIsAsked() throws Exception {
        CustomerServiceChatActivity chat = open(main.findViewById(R.id.customer_service_row));
        StartApp.settle(600);
        // Counts the chats already stored, so the search below only looks at messages that arrive
        // after the question.
        int asked = LiveServer.store().chats.size();
        ((EditText) chat.findViewById(R.id.input_message)).setText("How do I buy diamonds?");
        StartApp.tap(chat.findViewById(R.id.btn_send));
        // Passes when any new message from Store.SUPPORT is also shown as text in the open chat.
        StartApp.waitUntil("the answer shown", () -> LiveServer.store().chats.stream().skip(asked)
                .anyMatch(m -> m.from == Store.SUPPORT && StartApp.withText(chat.findViewById(android.R.id.content), m.text) != null));
        StartApp.waitUntil("kept as customer service's", () -> {
            ChatConversation c = conversation(Store.SUPPORT);
            // Compares with the type value 3 as read from the local database.
            return c != null && c.getConversationType() == 3;
        });
    }

    /** A send result this device no longer waits for (one delivered twice) leaves the chat receiving. */
    @Test
    public void aRepeatedSendResultLeavesTheChatReceiving() throws Exception {
        // A chat item with message id 1, as if sent by me to user 1003.
        ZLive.ZAPIPrivateChatItem sent = ZLive.ZAPIPrivateChatItem.newBuilder().setMessageId(1).setOwnerId(me.id)
                .setReceiverId(1003).setMessage("Sent before").build();
        // Feeds a success notice for request id 77 straight into the socket manager, as if it
        // answered a send this device is not waiting for.
        WebSocketManager.getInstance().onReceived(ZLive.ZAPIMessage.newBuilder().setCmd(Commands.CMD_NOTIFY_STREAM)
                .setSubCmd(Commands.SUB_CMD_NOTIFY_SUCCESS).setRequestId(77).setData(sent.toByteString()).build().toByteArray());
        me.friends.add(1003);
        LiveServer.store().users.get(1003).friends.add(me.id);
        LiveServer.pushPrivateChat(1003, me.id, "Hi from Chi");
        // The later push must still show in the list, which proves that the unexpected notice did
        // not stop the chat from receiving.
        text(main.findViewById(R.id.conversation_list), "Hi from Chi");
    }

    private static ChatConversation conversation(int contact) {
        // Reads the local database on the io scheduler and blocks for its first emission; returns
        // null when no home conversation has that contact id.
        return RoomDatabaseManager.getInstance().asyncGetHomeConversations().subscribeOn(Schedulers.io()).toBlocking().first()
                .stream().filter(c -> c.getContactId() == contact).findFirst().orElse(null);
    }
}
