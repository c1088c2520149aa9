package vn.soltavel.app.ui.inappnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.LiveServer;
import vn.soltavel.app.StartApp;
import vn.soltavel.app.data.model.ChatConversation;
import vn.soltavel.app.service.FCMService;
import vn.soltavel.app.ui.inappnotification.manager.NativeNotificationManager;
import vn.soltavel.app.ui.main.chat.privatechat.contactchat.ContactChatActivity;
import vn.soltavel.app.ui.main.chat.privatechat.officialaccount.OfficialAccountNewsActivity;
import vn.soltavel.app.ui.main.streaming.StreamNotificationActivity;

/** A data message delivered to FCMService becomes a notification that opens the app. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void server() {
        StartApp.startServer();
    }

    /**
     * A new process for each test: Robolectric gives each test a new application, so the
     * process-wide notification manager (bound to the first application's system service) starts over.
     */
    @Before
    public void freshProcess() throws Exception {
        StartApp.host();
        java.lang.reflect.Field instance = NativeNotificationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void notificationMessageIsShown() throws Exception {
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("live@fcm.googleapis.com")
                .addData("title", "Alice Live")
                .addData("body", "is live now")
                .addData("embedData", "{\"type\":\"notification\"}")
                .build());
        StartApp.settle(300);
        assertTrue(notifications().stream().anyMatch(
                n -> "Alice Live".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))));
    }

    @Test
    public void unknownTypeIsIgnored() throws Exception {
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("live@fcm.googleapis.com")
                .addData("title", "x").addData("embedData", "{\"type\":\"other\"}").build());
        StartApp.settle(100);
        assertEquals(0, notifications().size());
    }

    /** A private-chat push opens the conversation with its sender, still once a newer push has come. */
    @Test
    public void privateChatPushOpensConversation() throws Exception {
        StartApp.signIn("fb-push-chat");
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        for (String sender : new String[] {"1002", "1003"}) {
            service.onMessageReceived(new RemoteMessage.Builder("live@fcm.googleapis.com")
                    .addData("title", sender.equals("1002") ? "Bob Gamer" : "Chi Singer").addData("body", "hi")
                    .addData("embedData", "{\"type\":\"private_chat\",\"ownerId\":" + sender + "}").build());
        }
        StartApp.settle(300);
        Notification shown = notifications().stream()
                .filter(n -> "Bob Gamer".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))))
                .findFirst().get();
        shown.contentIntent.send();
        android.content.Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContactChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1002, ((ChatConversation) opened.getParcelableExtra("key_current_conversation")).getContactId());
    }

    /** The screen a stream notification opens forwards a reminder to the app and closes, whatever the type. */
    @Test
    public void streamNotificationScreenForwardsAndCloses() throws Exception {
        StartApp.signIn("fb-push-stream");
        for (String type : new String[] {"reminder", "other"}) {
            StreamNotificationActivity screen = Robolectric.buildActivity(StreamNotificationActivity.class,
                    StreamNotificationActivity.intentFor(RuntimeEnvironment.getApplication(), type,
                            "{\"streamId\":1001,\"displayName\":\"Alice Live\"}", 0)).setup().get();
            assertEquals(type.equals("reminder"), shadowOf(screen).getNextStartedActivity() != null);
            assertTrue(screen.isFinishing());
        }
    }

    /** The notification shown with that title and text, or null. */
    private static Notification notified(String title, String text) {
        return notifications().stream().filter(n -> title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
                && text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))).findFirst().orElse(null);
    }

    /**
     * While the app is in the background, official news is notified under the account's name with
     * the news title as its text, a message under its sender's; a tap on each opens its chat.
     */
    @Test
    public void socketMessagesAreNotifiedAndOpenTheirChat() throws Exception {
        standin.Store.User me = StartApp.signIn("fb-push-news");
        StartApp.waitUntil("connected", () -> vn.soltavel.app.data.remote.websocket.WebSocketManager.getInstance().isConnected());
        LiveServer.pushPrivateChat(standin.Store.OFFICIAL, me.id, "{\"title\": \"Autumn event\"}");
        LiveServer.store().befriend(me, LiveServer.store().users.get(1002)); // a stranger's message is not notified
        LiveServer.pushPrivateChat(1002, me.id, "see you at eight");
        StartApp.waitUntil("both notified", () -> notified("Soltavel News", "Autumn event") != null
                && notified("Bob Gamer", "see you at eight") != null);
        notified("Soltavel News", "Autumn event").contentIntent.send();
        android.view.View news = StartApp.openStarted(OfficialAccountNewsActivity.class).getWindow().getDecorView();
        StartApp.waitUntil("the news shown", () -> StartApp.withText(news, "Autumn event") != null);
        notified("Bob Gamer", "see you at eight").contentIntent.send();
        android.view.View chat = StartApp.openStarted(ContactChatActivity.class).getWindow().getDecorView();
        StartApp.waitUntil("Bob's chat shown", () -> StartApp.withText(chat, "see you at eight") != null);
    }

    /** A message from the support account while the app is open shows a banner with its name over the screen; a tap on it opens the chat. */
    @Test
    public void messageWhileOpenShowsBannerThatOpensTheChat() throws Exception {
        StartApp.signIn("fb-push-banner");
        vn.soltavel.app.UserManager.setIsNewUser(false);
        android.app.Activity main = StartApp.launch();
        StartApp.newsBannerGone(main);
        android.view.ViewGroup content = main.findViewById(android.R.id.content);
        LiveServer.pushPrivateChat(1, vn.soltavel.app.UserManager.getCurrentUser().getUserId(), "hello there");
        StartApp.waitUntil("the banner", () -> content.getChildCount() > 1);
        android.view.View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(StartApp.visibleTexts(banner).containsAll(java.util.Arrays.asList("Customer Service", "hello there")));
        StartApp.tap(banner);
        assertEquals(ContactChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
