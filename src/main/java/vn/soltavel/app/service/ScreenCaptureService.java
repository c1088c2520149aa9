/*
 * Runs the foreground service behind a game screen-capture live stream. onStartCommand validates
 * the parcelled GameStreamingParams, posts an ongoing notification, registers the stop receiver
 * and shows a floating view; when that view's countdown ends, startRecording starts the capture
 * session and asks the server to create the stream, with or without Facebook sharing. While the
 * session runs, a ticker on the main thread counts seconds, updates the notification and
 * broadcasts ticks. The ACTION_STOP broadcast, a server create error and a request error all go
 * through stopRecording and tearDown, and onDestroy opens the end-stream screen with a summary.
 * Static members expose the floating view and the elapsed time to other components, and dispatcher
 * event 14 triggers a websocket reconnect message once the stream exists.
 */
package vn.soltavel.app.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.common.base.Predicates;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import rx.subscriptions.CompositeSubscription;

import rx.Observable;

import vn.soltavel.app.CachedLocation;
import vn.soltavel.app.R;
import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.DeleteStreamData;
import vn.soltavel.app.data.remote.MessageHelper;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.response.CreateStreamResponse;
import vn.soltavel.app.data.remote.rest.response.DeleteStreamResponse;
import vn.soltavel.app.data.remote.rest.response.ResponseCodes;
import vn.soltavel.app.data.remote.websocket.WebSocketManager;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.streaming.end.EndStreamActivity;
import vn.soltavel.app.ui.main.streaming.game.CountDownView;
import vn.soltavel.app.ui.main.streaming.game.FloatingViewController;
import vn.soltavel.app.ui.main.streaming.game.GameStreamingParams;
import vn.soltavel.app.ui.main.streaming.game.ScreenCaptureSession;
import vn.soltavel.app.ui.main.streaming.game.control.RecordingControllerActivity;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.RxUtils;
import vn.soltavel.app.utils.ServiceUtils;
import vn.soltavel.app.utils.StringUtils;

public class ScreenCaptureService extends Service implements ScreenCaptureSession.Listener,
        CountDownView.FinishedListener {

    private static final Logger log = Logger.getLogger(ScreenCaptureService.class, false);

    /**
     * A global broadcast action, registered through registerReceiver rather than the local
     * broadcaster; receiving it calls stopRecording.
     */
    public static final String ACTION_STOP = "ACTION_STOP";

    /**
     * These three actions go out through LocalBroadcastManager: stopped from tearDown, success
     * after the session starts, failed on a null intent, invalid params or a recording start
     * exception.
     */
    public static final String ACTION_SERVICE_STOPPED = "ACTION_SERVICE_STOPPED";
    public static final String ACTION_NOTIFY_SERVICE_START_SUCCESSFULLY = "ACTION_SERVICE_START_SUCCESSFULLY";
    public static final String ACTION_NOTIFY_SERVICE_START_FAILED = "ACTION_SERVICE_START_FAILED";

    /**
     * The same id is used by startForeground, by every tick's notify and by cancel, so one
     * notification is updated in place.
     */
    public static final int ON_GOING_NOTIFICATION_ID = 99118825;

    /**
     * Created with the looper of the thread that constructs the service; timeTicker is posted to
     * and removed from this handler.
     */
    private final Handler handler = new Handler();

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Static so getRecordingTime works without an instance; timeTicker increments it,
     * buildDeleteStreamData reads it, and onDestroy resets it to 0 only after the end screen is
     * built.
     */
    private static long recordingSeconds = 0;

    private FloatingViewController floatingView;

    /**
     * Lets the static accessors reach the live controller without keeping it alive; onDestroy sets
     * it to null.
     */
    private static WeakReference<FloatingViewController> floatingViewRef = null;

    /**
     * Makes sure only the first start request handles params. tearDown and onDestroy reset it to
     * false.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    private GameStreamingParams streamingParams;

    private NotificationCompat.Builder notificationBuilder;

    private RemoteViews remoteViews;

    private NotificationManager notificationManager;

    private ScreenCaptureSession captureSession;

    private LocalBroadcastManager localBroadcaster;

    private StreamService streamService;

    private CachedLocation location;

    private WebSocketManager webSocket;

    private EventListener eventListener;

    private ServiceHandler serviceHandler;
    /**
     * Set to true only by CreateStreamSubscriber.onSuccess; it gates reconnectStream and is
     * reported to the end screen.
     */
    private boolean streamCreated;
    /**
     * When non-empty at destroy time, the end screen opens in its dialog form showing this text.
     */
    private String stopMessage;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (floatingView != null) {
            floatingView.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The socket is obtained and connected before its message stream is subscribed to below.
        connectWebSocket();
        Context context = getApplicationContext();
        location = CachedLocation.get(context);
        streamService = ServiceProvider.getStreamService();
        localBroadcaster = LocalBroadcastManager.getInstance(context);
        floatingView = new FloatingViewController();
        floatingView.attachService(this);
        floatingViewRef = new WeakReference<>(floatingView);
        // Only non-null messages whose command passes isStreamMessage reach the floating view; the
        // subscription is released with the others in onDestroy.
        subscriptions.add(webSocket.getMessagesStream()
                .filter(Predicates.notNull()::apply)
                .filter(this::isStreamMessage)
                .subscribe(floatingView.getSocketSubscriber()));
        registerEventListener();
    }

    private void connectWebSocket() {
        webSocket = WebSocketManager.getInstance();
        webSocket.connect();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no params, so the service stops itself and reports a failed start.
        if (intent == null) {
            logDebug("*** onStartCommand() -> intent is null ***");
            stopSelf();
            broadcastStartFailed();
        } else if (running.compareAndSet(false, true)) {
            logDebug("*** onStartCommand() handling params ***");
            streamingParams = intent.getParcelableExtra("extra_start_params");
            if (isValidParams(streamingParams)) {
                // Recording does not start here: it begins in onCountDownFinished once the
                // floating view's countdown ends.
                startForegroundNotification();
                registerReceiver(stopReceiver, new IntentFilter(ACTION_STOP));
                floatingView.setCountFinishedListener(this);
                floatingView.showFloatingView();
            } else {
                logDebug("*** onStartCommand() invalid params ***");
                stopSelf();
                broadcastStartFailed();
            }
        } else {
            logDebug("*** onStartCommand() -> service is running ***");
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    public static boolean isRunning() {
        // Asks ServiceUtils by class name instead of reading the running flag, so it works without
        // an instance.
        return ServiceUtils.isServiceRunning(ScreenCaptureService.class.getName());
    }

    public static Intent intentFor(Context context, GameStreamingParams streamingParams) {
        Intent intent = new Intent(context, ScreenCaptureService.class);
        intent.putExtra("extra_start_params", streamingParams);
        return intent;
    }

    public static FloatingViewController getFloatingViewController() {
        // Returns null before onCreate, after onDestroy, or once the controller has been
        // collected.
        return floatingViewRef != null ? floatingViewRef.get() : null;
    }

    public static int getCurrentViewerCount() {
        FloatingViewController controller = getFloatingViewController();
        return controller == null ? 0 : controller.getViewerCount();
    }

    public static void registerViewCounterUpdateListener(FloatingViewController.ViewCounterUpdateListener listener) {
        FloatingViewController controller = getFloatingViewController();
        if (controller != null) {
            controller.registerViewCounterUpdateListener(listener);
        }
    }

    public static void unregisterViewCounterUpdateListener(FloatingViewController.ViewCounterUpdateListener listener) {
        FloatingViewController controller = getFloatingViewController();
        if (controller != null) {
            controller.unregisterViewCounterUpdateListener(listener);
        }
    }

    public static String getRecordingTime() {
        // The cast applies to recordingSeconds before dividing. For example, 125 seconds gives 2
        // minutes and 5 seconds, formatted as "02:05".
        int minutes = (int) recordingSeconds / 60;
        int seconds = (int) recordingSeconds % 60;
        return StringUtils.format("%02d:%02d", minutes, seconds);
    }

    private void broadcastStartFailed() {
        Intent intent = new Intent(ACTION_NOTIFY_SERVICE_START_FAILED);
        broadcastIntent(intent);
    }

    private void broadcastStartSuccess() {
        Intent intent = new Intent(ACTION_NOTIFY_SERVICE_START_SUCCESSFULLY);
        broadcastIntent(intent);
    }

    private boolean isValidParams(GameStreamingParams streamingParams) {
        if (streamingParams == null) {
            logDebug("*** params == null ***");
            return false;
        } else {
            return streamingParams.isValid();
        }
    }

    private void broadcastIntent(Intent intent) {
        // Does nothing before onCreate sets localBroadcaster; exceptions from sending are printed
        // and swallowed so callers continue.
        if (intent != null && localBroadcaster != null) {
            try {
                localBroadcaster.sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void logDebug(String message, Object... args) {
        log.d(message, args);
    }

    private void startForegroundNotification() {
        // Tapping the notification opens RecordingControllerActivity on top of its declared parent
        // stack. The builder and remoteViews are kept in fields so updateNotificationTime can
        // rebuild the notification with a new time.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(RecordingControllerActivity.class);
        Intent recordIntent = new Intent(this, RecordingControllerActivity.class);
        stackBuilder.addNextIntent(recordIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(8002, 0);
        // The title is the "capturing" string followed by the current user's display name; the
        // time starts at "00:00".
        String notificationTitle = getString(R.string.notification_capturing) + " " +
                UserManager.getCurrentUser().getDisplayName();
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_remote_views);
        remoteViews.setTextViewText(R.id.notification_capture_time, "00:00");
        remoteViews.setTextViewText(R.id.notification_subject, notificationTitle);
        remoteViews.setImageViewResource(R.id.notification_icon, R.drawable.ic_notification_large);

        notificationBuilder = new NotificationCompat.Builder(this, "game_streaming_id");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_small_icon) // required
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .setCustomContentView(remoteViews)
                .setTicker(getString(R.string.notification_capturing));
        startForeground(ON_GOING_NOTIFICATION_ID, notificationBuilder.build());
    }

    @Override
    public void onDestroy() {
        // The end screen is built first, while recordingSeconds and streamCreated still hold this
        // session's values; both are reset further down.
        openActivityEndStream();
        running.set(false);
        // Removes the listener with the same event id it was added under in registerEventListener.
        EventDispatcher.getInstance().removeListener(14, eventListener);
        webSocket = null;
        floatingView.cleanUp();
        floatingView = null;
        floatingViewRef = null;
        if (captureSession != null) {
            // Clearing the listener stops the session from calling back into a destroyed service.
            captureSession.setListener(null);
            captureSession = null;
        }
        resetRecordingTime();
        RxUtils.unsubscribe(subscriptions);
        streamCreated = false;
        super.onDestroy();
    }

    @Override
    public void onCountDownFinished() {
        startRecording();
    }

    @Override
    public void onSessionStart() {
        // post runs the first tick right away, so recordingSeconds reaches 1 almost at once and
        // grows by one roughly every second after that.
        handler.post(timeTicker);
        floatingView.setCapturing(true);
    }

    @Override
    public void onSessionStop() {
        logDebug("*** Shutting down recording service ***");
        // Stopping the session always ends with tearDown, which in turn calls stopSelf.
        tearDown();
    }

    private boolean shouldShareToFacebook() {
        // Both the share flag and a non-empty token in the params are needed. The share request
        // itself sends the token from UserManager.
        return streamingParams.isShareFacebookEnabled() &&
                !TextUtils.isEmpty(streamingParams.getFacebookAccessToken());
    }

    private void startRecording() {
        // Reuses an existing session instead of creating a new one. Success is broadcast before
        // the server stream is requested; any exception from starting reports failure and tears
        // the service down.
        if (captureSession == null) {
            captureSession = new ScreenCaptureSession(getApplicationContext(), streamingParams);
            captureSession.setListener(this);
        }
        try {
            captureSession.startRecording();
            broadcastStartSuccess();
            startStreamCreation();
        } catch (Exception e) {
            e.printStackTrace();
            broadcastStartFailed();
            tearDown();
        }
    }

    private void stopRecording() {
        // With a session on API 21 or later, this only asks it to stop and leaves teardown to
        // onSessionStop. tearDown runs here only when stopping throws or when there is no session.
        if (captureSession != null) {
            try {
                if (Build.VERSION.SDK_INT >= 21) {
                    captureSession.stopRecording();
                }
            } catch (Exception e) {
                tearDown();
            }
        } else {
            tearDown();
        }
    }

    private void tearDown() {
        // Order: the running flag, the notification, the receiver and the ticker are cleared
        // before the stopped broadcast; stopSelf then leads to onDestroy. This can run more than
        // once, which unregisterStopReceiver tolerates.
        running.set(false);
        cancelNotification();
        unregisterStopReceiver();
        handler.removeCallbacks(timeTicker);
        broadcastIntent(new Intent(ACTION_SERVICE_STOPPED));
        stopSelf();
    }

    private void createStreamAndShare() {
        User currentUser = UserManager.getCurrentUser();
        Observable<CreateStreamResponse> observable = streamService.createStreamAndShare(
                currentUser.getAccessToken(),
                streamingParams.getStreamTitle(),
                location.getLongitude(),
                location.getLatitude(),
                location.getCity(),
                location.getCountry(),
                streamingParams.getSelectedApp().getPackageName(),
                2,
                "fb",
                UserManager.getFacebookToken()
        );

        // Work runs on the io scheduler and results are delivered on the ui scheduler, so the
        // subscriber changes streamCreated and stops recording on the main thread.
        subscriptions.add(observable.subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new CreateStreamSubscriber()));
    }

    /**
     * Same request as createStreamAndShare but without the share target and token.
     */
    private void createStream() {
        User currentUser = UserManager.getCurrentUser();
        Observable<CreateStreamResponse> observable = streamService.createStream(
                currentUser.getAccessToken(),
                streamingParams.getStreamTitle(),
                location.getLongitude(),
                location.getLatitude(),
                location.getCity(),
                location.getCountry(),
                streamingParams.getSelectedApp().getPackageName(),
                2
        );
        subscriptions.add(observable.subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new CreateStreamSubscriber()));
    }

    public void deleteStream() {
        User currentUser = UserManager.getCurrentUser();
        Observable<DeleteStreamResponse> observable = streamService.deleteStream(
                currentUser.getAccessToken(), currentUser.getUserId());

        // Uses a fresh thread rather than the io scheduler; results come back on the ui scheduler
        // to DeleteStreamSubscriber, which only logs them.
        subscriptions.add(observable.subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new DeleteStreamSubscriber()));
    }

    private void startStreamCreation() {
        if (shouldShareToFacebook()) {
            createStreamAndShare();
        } else {
            createStream();
        }
    }

    private void updateNotificationTime() {
        // Rewrites the time text in the kept remoteViews and notifies again with the same id, so
        // the ongoing notification shows the new time.
        remoteViews.setTextViewText(R.id.notification_capture_time, getRecordingTime());
        getNotificationManager().notify(ON_GOING_NOTIFICATION_ID, notificationBuilder.build());
    }

    private void onTimerTick() {
        // Update errors are only logged so the tick broadcast below still goes out and the ticker
        // keeps running.
        try {
            updateNotificationTime();
        } catch (Exception e) {
            log.e(e, "Update time error");
        }
        Intent intent = RecordingControllerActivity.timeTickIntent();
        broadcastIntent(intent);
    }

    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            recordingSeconds++;
            onTimerTick();
            // Reschedules itself every 1000 ms from the end of each run until tearDown removes it
            // from the handler.
            handler.postDelayed(this, 1000);
        }
    };

    private final BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are only logged; only ACTION_STOP leads to stopRecording.
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                if (ACTION_STOP.equals(intent.getAction())) {
                    logDebug("*** receive stop broadcast ***");
                    stopRecording();
                }
            } else {
                logDebug("*** intent == null or intent.getAction() is empty ***");
            }
        }
    };

    private void unregisterStopReceiver() {
        // unregisterReceiver throws when the receiver is not registered, for example on a second
        // tearDown, so the error is ignored.
        try {
            unregisterReceiver(stopReceiver);
        } catch (Exception ex) {
            // ignore
        }
    }

    private NotificationManager getNotificationManager() {
        // Looked up once on first use and then cached.
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    private void cancelNotification() {
        getNotificationManager().cancel(ON_GOING_NOTIFICATION_ID);
    }

    public void openActivityEndStream() {
        // stopMessage decides between the plain end screen and its dialog form.
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context.
        Context context = getApplicationContext();
        DeleteStreamData data = buildDeleteStreamData();
        Intent intent = EndStreamActivity.intentFor(context, false, data);
        if (!TextUtils.isEmpty(stopMessage)) {
            intent = EndStreamActivity.intentForDialog(context, stopMessage, false, data);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private DeleteStreamData buildDeleteStreamData() {
        // Only the end time, the recorded seconds, the game flag and whether the server stream was
        // created carry real values; the counts and the start time are zero.
        DeleteStreamData deleteStreamData = new DeleteStreamData();
        deleteStreamData.setViewCount(0);
        deleteStreamData.setEndTime(System.currentTimeMillis());
        deleteStreamData.setStartTime(0L);
        deleteStreamData.setTimeRecord(recordingSeconds);
        deleteStreamData.setStreamGame(true);
        deleteStreamData.setCreated(streamCreated);
        deleteStreamData.setViewCount(0);
        deleteStreamData.setNewFans(0);
        deleteStreamData.setHeartCount(0);
        return deleteStreamData;
    }

    private void resetRecordingTime() {
        recordingSeconds = 0;
    }

    public void stopCaptureSessionWithMessage(String message) {
        // The message is stored before stopping so that onDestroy, which runs after teardown,
        // shows it on the end screen.
        stopMessage = message;
        stopRecording();
    }

    private boolean isStreamMessage(ZLive.ZAPIMessage message) {
        return message.getCmd() == 100;
    }

    private void registerEventListener() {
        // Chain: the dispatcher calls ServiceEventListener, which posts to ServiceHandler on the
        // main looper, which calls reconnectStream.
        serviceHandler = new ServiceHandler(this);
        eventListener = new ServiceEventListener(serviceHandler);
        EventDispatcher.getInstance().addListener(14, eventListener);
    }

    private void reconnectStream() {
        Context context = getApplicationContext();
        // Sends nothing without a network, without a socket (it is null after onDestroy), or
        // before the server confirms the stream; the message carries the current user's id.
        if (NetworkUtils.isNetworkConnected(context)) {
            if (webSocket != null && streamCreated) {
                webSocket.send(MessageHelper.createStreamReconnectMessage(
                        UserManager.getCurrentUser().getUserId()));
                log.i("*** reconnectStream");
            }
        }
    }

    /**
     * Forwards only events with no arguments, by event id; events that carry arguments are
     * dropped.
     */
    private static final class ServiceEventListener implements EventListener {

        private final ServiceHandler handler;

        public ServiceEventListener(ServiceHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onEvent(int event, Object... args) {
            if (args.length == 0) {
                handler.dispatchEvent(event);
            }
        }
    }

    /**
     * Bound to the main looper, so reconnectStream runs on the main thread whatever thread
     * dispatches the event; the weak reference avoids keeping a destroyed service alive.
     */
    private static final class ServiceHandler extends Handler {

        private final WeakReference<ScreenCaptureService> serviceRef;

        public ServiceHandler(ScreenCaptureService service) {
            super(Looper.getMainLooper());
            serviceRef = new WeakReference<>(service);
        }

        public void dispatchEvent(int event) {
            obtainMessage(event).sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            // A collected service means the message arrived after destruction, so it is only
            // logged.
            if (serviceRef.get() == null) {
                log.e("EventHandler$handleMessage(): mServiceRef or mServiceRef.get() is null");
                return;
            }
            ScreenCaptureService service = serviceRef.get();
            // Only event 14 leads to an action; any other id is ignored.
            if (msg.what == 14) {
                service.reconnectStream();
            }
        }
    }

    /**
     * A failure with a create-stream error code stops recording and passes the server message on
     * to the end screen; other failures only reach the base class. onError stops recording without
     * a message.
     */
    private final class CreateStreamSubscriber extends ResponseSubscriber<CreateStreamResponse> {
        @Override
        public void onFailure(CreateStreamResponse response) {
            if (ResponseCodes.isCreateStreamError(response.getCode())) {
                stopCaptureSessionWithMessage(response.getMessage());
            }
            super.onFailure(response);
        }

        @Override
        public void onSuccess(CreateStreamResponse response) {
            logDebug("*** create stream successfully ***");
            // Marks the stream as existing, which enables reconnects and is reported to the end
            // screen.
            streamCreated = true;
        }

        @Override
        public void onError(Throwable e) {
            stopRecording();
            e.printStackTrace();
        }
    }

    /**
     * Success and errors are only logged or printed; neither changes the service's state.
     */
    private final class DeleteStreamSubscriber extends ResponseSubscriber<DeleteStreamResponse> {
        @Override
        public void onSuccess(DeleteStreamResponse response) {
            logDebug("*** delete stream success ***");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    }
}
