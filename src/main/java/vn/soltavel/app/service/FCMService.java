/*
 * Handles Firebase Cloud Messaging callbacks: it registers refreshed device tokens with the
 * backend and routes data messages to app handling. A new token is saved in ApplicationConfigs
 * with its sync flag cleared, then pushed with the current user's access token. The flag is set
 * again only when the server reports success. Incoming payloads are parsed from a JSON embedData
 * field and dispatched by its type to the FCMMessageProcessor. The user, user service and
 * processor are assigned only through the public setters, so they must be in place before the
 * callbacks that use them run.
 */
package vn.soltavel.app.service;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.utils.FCMMessageProcessor;
import vn.soltavel.app.utils.Injector;
import vn.soltavel.app.utils.Logger;

public final class FCMService extends FirebaseMessagingService {

    public static final String TYPE_REMINDER = "reminder";
    public static final String TYPE_PRIVATE_CHAT = "private_chat";
    public static final String TYPE_NOTIFICATION = "notification";

    private static final Logger LOGGER = Logger.getLogger(FCMService.class, false);

    private User user;
    private UserService userService;
    private FCMMessageProcessor processor;
    /**
     * Holds the token upload so onDestroy can unsubscribe it if the service ends first.
     */
    private final CompositeSubscription disposables = new CompositeSubscription();

    @Override
    public void onCreate() {
        super.onCreate();

        Injector.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.disposables.clear();
    }

    @Override
    public void onNewToken(String token) {
        LOGGER.d("onNewToken: token = %s", token);

        ApplicationConfigs.setFcmToken(token);
        // Cleared before the upload so that a failed or unfinished push leaves the token marked
        // unsynced.
        ApplicationConfigs.hasSyncFcmToken(false);

        this.disposables.add(this.userService.pushFcmToken(
                this.user.getAccessToken(), ApplicationConfigs.getFcmToken()
        ).subscribe(new SimpleSubscriber<Response>() {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                LOGGER.e("Send token failed. Reason = %s", throwable.toString());
            }

            @Override
            public void onNext(Response response) {
                if (response.isSuccessful()) {
                    ApplicationConfigs.hasSyncFcmToken(true);
                }
            }
        }));
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message == null) {
            return;
        }

        LOGGER.d("onMessageReceived From: %s", message.getFrom());

        // Check that the data is not empty
        Map<String, String> data = message.getData();
        // Messages with no data payload are dropped here.
        if (data == null || data.size() <= 0) {
            return;
        }

        try {
            handleMessageData(data);
        } catch (Exception e) {
            LOGGER.e(e.toString());
        }
    }

    private void handleMessageData(Map<String, String> data) throws Exception {
        String title = data.get("title");
        String body = data.get("body");
        String embedData = data.get("embedData");

        LOGGER.d("title: %s", title);
        LOGGER.d("body: %s", body);
        LOGGER.d("embedData: %s", embedData);

        if (TextUtils.isEmpty(embedData)) {
            return;
        }

        JSONObject json = new JSONObject(embedData);
        // getString throws when type is absent. Types other than the three constants fall through
        // with no action.
        String type = json.getString("type");

        if (TYPE_REMINDER.equals(type)) {
            // Only the reminder branch also forwards the type string, along with title, body and
            // the parsed JSON.
            this.processor.processPlayStream(type, title, body, json);
        } else if (TYPE_PRIVATE_CHAT.equals(type)) {
            this.processor.processPrivateChatMessage(title, body, json);
        } else if (TYPE_NOTIFICATION.equals(type)) {
            this.processor.processNotification(title, body, json);
        }
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserService(UserService userService) {
        this.userService = userService;
    }

    public void setProcessor(FCMMessageProcessor processor) {
        this.processor = processor;
    }
}
