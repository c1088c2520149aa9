/*
 * Runs an overlay bubble and flying chat and gift messages through the WindowManager for a capture
 * session. Socket messages reach SocketMessageSubscriber, are parsed by sub-command and passed
 * through MainThreadNotifier to the main looper. There the handlers keep only items for the
 * current user's own stream or channel, update the viewer and chat counters, notify listeners and
 * queue flying messages. A two-second timer started in the constructor takes one queued message
 * per tick and slides it across the screen. Touches drag the bubble inside clamped bounds, and a
 * short tap starts the countdown or opens chat. viewLock guards the bubble; cleanUp stops the
 * timer and clears the views, listeners and queues.
 */
package vn.soltavel.app.ui.main.streaming.game;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.cache.TopFansCache;
import vn.soltavel.app.data.model.LiveChatGroupData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.service.ScreenCaptureService;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.ui.main.streaming.game.chat.FloatingChatActivity;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.FloatingViewHelper;
import vn.soltavel.app.utils.LiveChatGroupHelper;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.image.ImageLoader;

public class FloatingViewController implements View.OnTouchListener, CountDownView.FinishedListener {

	private static final Logger LOG = Logger.getLogger(FloatingViewController.class, false);

	private ScreenCaptureService captureService;
	private CountDownView countDownView;
	private FloatingView floatingView;
	private MessageController messageController;
	private FlyingMessageHandler flyingMessageHandler;
	private ImageLoader imageLoader;
    private MainThreadNotifier mainThreadNotifier;
    private Subscriber<ZLive.ZAPIMessage> socketSubscriber;

	/**
	 * Called after this controller's own countdown handling in onCountDownFinished; cleanUp sets
	 * it back to null.
	 */
	private CountDownView.FinishedListener countFinishedListener;

	/**
	 * Copy-on-write sets let a listener register or unregister while a notify loop is running,
	 * because the loop iterates over a snapshot. Adding the same listener twice keeps only one
	 * entry.
	 */
	private final Set<MessageListener> messageListeners = new CopyOnWriteArraySet<>();
	private final Set<ViewCounterUpdateListener> viewCounterListeners = new CopyOnWriteArraySet<>();
	/**
	 * Guards the creation, removal and layout updates of floatingView and countDownView.
	 */
	private final Object viewLock = new Object();
	private final Object queueLock = new Object();
	private final AtomicBoolean chatShowing = new AtomicBoolean(false);
	private final AtomicBoolean chatOpening = new AtomicBoolean(false);
	/**
	 * Tells onFloatingViewClicked whether a tap opens chat or starts the countdown.
	 */
	private final AtomicBoolean capturing = new AtomicBoolean(false);

    private Subscription subscription;

	/**
	 * Pixel size used as both width and height when loading gift images.
	 */
	private final int giftSize;
	private final int minMargin = AndroidUtilities.dp(100.0F);
	private final int maxMargin = AndroidUtilities.dp(150.0F);
	/**
	 * Flying messages are placed between minMargin and maxMargin above the bottom edge, and
	 * marginRange is the width of that random band.
	 */
	private final int marginRange = maxMargin - minMargin;
	/**
	 * 24dp rounded up to whole pixels, for example density 2.625 gives 63.0 and so 63. It is the
	 * top edge used by slideToEdge and updateChatBounds.
	 */
	private final int topInset;
	private int screenWidth;
	private int screenHeight;
	private int orientation;
	private int touchSlop;
	private long touchDownTime;
	/**
	 * Screen area handed to the chat activity. It is empty until a bubble exists, so openChat
	 * recomputes it when it is empty.
	 */
	private final Rect chatBounds = new Rect();

	private boolean chatEnabled = true;
	private int chatMessageCount = 0;
	private int viewerCount = 0;

	/**
	 * Cached drag limits, where 0 means not yet computed; resetFloatingBounds zeroes them after a
	 * rotation.
	 */
	private int maxX;
	private int maxY;
	/**
	 * Layout position of the bubble at ACTION_DOWN. The raw fields hold the finger's screen
	 * position, and each move adds the finger's offset to the stored position.
	 */
	private int touchStartX;
	private int touchStartY;
	private int touchRawStartX;
	private int touchRawStartY;

	private final Random random = new Random();

	private FloatingViewHelper viewHelper;
	private WindowManager windowManager;

	// Default empty implementation.
	private void onStreamEvent(ZLive.ZAPIStreamData data) {
	}

	/**
	 * Main-looper handler that holds gift messages until their image has loaded. It keeps the
	 * controller only through a weak reference, so a pending post does not keep it reachable; if
	 * the controller has been collected, the run does nothing.
	 */
	private static final class FlyingMessageHandler extends Handler implements ImageLoader.Listener {
		private final WeakReference<FloatingViewController> controllerRef;
		/**
		 * Gift messages wait in arrival order, one per image load, and each run of the runnable
		 * takes the oldest, so a gift arriving before an earlier image loads is kept too. A
		 * failed load in onError drops one message.
		 */
		private final Runnable pendingRunnable = new Runnable() {
			@Override public void run() {
				FloatingViewController controller = controllerRef.get();
				if (controller != null) {
					// poll returns null on an empty queue, and handleChatMessage returns at once
					// on null.
					controller.handleChatMessage(pendingData.poll());
				}
			}
		};
		private final Queue<LiveChatGroupData> pendingData = new ConcurrentLinkedQueue<>();

		public FlyingMessageHandler(FloatingViewController controller) {
			super(Looper.getMainLooper());
			controllerRef = new WeakReference<>(controller);
		}

		/**
		 * Drops the posted run and the queued messages together, so no gift shows up after
		 * cleanUp.
		 */
		public void cancelPending() {
			removeCallbacks(pendingRunnable);
			pendingData.clear();
		}

		public void setPendingData(LiveChatGroupData data) {
			pendingData.add(data);
		}

		/**
		 * The bitmap is not used here. Posting the same runnable twice queues two runs, and each
		 * run takes one message, so loads and messages stay paired.
		 */
		@Override public void onLoaded(Bitmap bitmap) {
			post(pendingRunnable);
		}

		@Override public void onError(Throwable throwable) {
			pendingData.poll();
		}
	}

	public interface MessageListener {
		void onMessage(LiveChatGroupData messageData);
	}

	public interface ViewCounterUpdateListener {
		void onUpdateCounter(int count);
	}

    /**
     * Parses each payload by sub-command and forwards the parsed object to the main looper.
     * Sub-commands not listed are ignored. A payload that fails to parse is printed and dropped,
     * so the handlers never see it.
     */
    private final class SocketMessageSubscriber extends SimpleSubscriber<ZLive.ZAPIMessage> {
        @Override public void onNext(ZLive.ZAPIMessage message) {
            int sub = message.getSubCmd();
            try {
                switch (sub) {
                    case 4:
                    case 5:
                    case 7:
                        mainThreadNotifier.sendToMainThread(sub,
                                ZLive.ZAPIStreamData.parseFrom(message.getData()));
                        break;

                    case 8:
                        mainThreadNotifier.sendToMainThread(sub,
                                ZLive.ZAPIGiftItem.parseFrom(message.getData()));
                        break;

                    case 6:
                        mainThreadNotifier.sendToMainThread(sub,
                                ZLive.ZAPIChatGroupItem.parseFrom(message.getData()));
                        break;

                    // These sub-commands carry plain text and not protobuf. The bytes are decoded
                    // with the platform default charset, and if reading them throws, a localized
                    // string takes their place.
                    case 103:
                    case 104:
                        String errorMessage;
                        try {
                            ByteString byteString = message.getData();
                            errorMessage = new String(byteString.toByteArray());
                        } catch (Exception ignored) {
                            errorMessage = getAppContext().getString(R.string.push_stream_error_and_contact_support);
                        }
                        mainThreadNotifier.sendToMainThread(sub, errorMessage);
                        break;
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * Message.what holds the sub-command and obj holds the parsed payload. handleMessage casts obj
	 * according to what, so each sender must pair a sub-command with the same type
	 * SocketMessageSubscriber uses.
	 */
	private static final class MainThreadNotifier extends Handler {

        private final WeakReference<FloatingViewController> controllerRef;

        MainThreadNotifier(FloatingViewController controller) {
            super(Looper.getMainLooper());
            controllerRef = new WeakReference<>(controller);
        }

		public void sendToMainThread(int type, Object data) {
			Message msg = this.obtainMessage(type, data);
			msg.sendToTarget();
		}

		@Override public void handleMessage(Message msg) {
			if (msg == null) {
                LOG.e("*** [MainThreadDataNotifier] handleMessage() -> msg is null ***");
				return;
			}

            FloatingViewController controller = controllerRef.get();
            // The controller is held only weakly; once it has been collected, messages still in
            // the queue are dropped.
            if (controller == null) {
                LOG.e("*** [MainThreadDataNotifier] handleMessage() -> controller is null ***");
                return;
            }
			switch (msg.what) {
				case 4:
					controller.handleStreamInfo((ZLive.ZAPIStreamData) msg.obj);
					break;
				case 5:
					controller.handleViewerUpdate((ZLive.ZAPIStreamData) msg.obj);
					break;
				case 7:
					controller.onStreamEvent((ZLive.ZAPIStreamData) msg.obj);
					break;
				case 6:
					controller.handleChatItem((ZLive.ZAPIChatGroupItem) msg.obj);
					break;
				case 8:
					controller.handleGiftItem((ZLive.ZAPIGiftItem) msg.obj);
					break;

                case 103:
                case 104:
                    // Stops capture only when the payload really is the decoded text.
                    if (msg.obj instanceof String) {
                        controller.stopCaptureWithMessage((String) msg.obj);
                    }
                    break;

				default:
					break;
			}
		}
	}

	/**
	 * The order is needed: viewHelper and updateScreenSize both need windowManager, and
	 * socketSubscriber calls mainThreadNotifier once messages arrive. updateChatBounds runs before
	 * any bubble exists, so chatBounds starts as the empty rect (0,0,0,0). The flying-message
	 * timer starts here, before showFloatingView.
	 */
	public FloatingViewController() {
		Context context = getAppContext();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		Resources resources = context.getResources();
		orientation = resources.getConfiguration().orientation;

		float density = resources.getDisplayMetrics().density;
		topInset = (int) Math.ceil(density * 24.0f);

		windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		viewHelper = new FloatingViewHelper(windowManager);

		updateScreenSize();

		messageController = new MessageController();
        mainThreadNotifier = new MainThreadNotifier(this);
        socketSubscriber = new SocketMessageSubscriber();
        flyingMessageHandler = new FlyingMessageHandler(this);
        updateChatBounds();

        startFlyingMessageTimer();

		imageLoader = getImageLoader();
		giftSize = AndroidUtilities.getGiftSize(context);
	}

	/**
	 * Moves x linearly from its current value to minus the view width over 4500 ms, then removes
	 * the view. For example, x = 1080 and width 300 gives 1380 px of travel, about 0.31 px per ms.
	 * A frame is skipped whenever the helper returns no layout params for the view.
	 */
	private Animator createSlideOutAnimator(final View view, WindowManager.LayoutParams layoutParams) {
		final WindowManager.LayoutParams params = layoutParams;
		// Calculate model view size in advance to slide out outside the screen.
		final int viewWidth = view.getWidth();
		ValueAnimator animator = ValueAnimator.ofInt(params.x, -viewWidth);
		animator.setInterpolator(null);
		animator.setDuration(2500L + 2000L);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override public void onAnimationUpdate(ValueAnimator animation) {
				WindowManager.LayoutParams modelParams = viewHelper.getLayoutParams(view);
				if (modelParams != null) {
					modelParams.x = (int) animation.getAnimatedValue();
					viewHelper.safeUpdate(view, params);
				}
			}
		});
		animator.addListener(new SimpleAnimatorListener() {
			@Override public void onAnimationEnd(Animator animation) {
				viewHelper.safeRemove(view);
			}
		});

		return animator;
	}

	/**
	 * nextInt gives 0 up to marginRange - 1, so the result lies in [minMargin, maxMargin). At
	 * density 2 that is 200 to 299 px.
	 */
	private int randomFlyingOffset() {
		return minMargin + random.nextInt(marginRange);
	}

	private ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = ImageLoader.getInstance();
			if (imageLoader == null) {
				ImageLoader.getInstance().init(getAppContext());
				imageLoader = ImageLoader.getInstance();
			}
		}

		return imageLoader;
	}

	/**
	 * Lazily computes the furthest x the bubble's left edge may reach, for example 1080 - 160 =
	 * 920. The first value computed while a bubble exists is kept until resetFloatingBounds zeroes
	 * it. With no bubble, the full screen width is returned and nothing is cached.
	 */
	private int getMaxX() {
		// Cache max X.
		if (maxX <= 0) {
			synchronized (viewLock) {
				if (floatingView != null) {
					maxX = screenWidth - floatingView.getWidth();
				}
			}
		}

		return maxX > 0 ? maxX : screenWidth;
	}

	private int getMaxY() {
		// Cache max Y.
		if (maxY <= 0) {
			synchronized (viewLock) {
				if (floatingView != null) {
					maxY = screenHeight - floatingView.getHeight();
				}
			}
		}
		return maxY > 0 ? maxY : screenHeight;
	}

	private void dispatchChatEvent() {
		EventDispatcher.getInstance().post(12);
	}

	/**
	 * Items belong to this session only when their stream or channel id equals the current user's
	 * id. With no signed-in user the answer is false.
	 */
	private boolean isCurrentUser(int userId) {
		User user = UserManager.getCurrentUser();
		return user != null && userId == user.getUserId();
	}

	private boolean isSameAsCurrentUser(int id) {
		return UserManager.getCurrentUser().getUserId() == id;
	}

	private boolean isCurrentChannelItem(ZLive.ZAPIChatGroupItem item) {
		return item != null && isCurrentUser(item.getChannelId());
	}

	private boolean isCurrentStream(ZLive.ZAPIStreamData stream) {
		return stream != null && isCurrentUser(stream.getStreamId());
	}

	private boolean isCurrentStreamGift(ZLive.ZAPIGiftItem item) {
		return item != null && isCurrentUser(item.getStreamId());
	}

    /**
     * Does nothing until attachService has supplied a service.
     */
    private void stopCaptureWithMessage(String message) {
        if (captureService != null) {
            captureService.stopCaptureSessionWithMessage(message);
        }
    }

	/**
	 * A full stream update animates the counter and refreshes top fans from the viewer list, while
	 * handleViewerUpdate changes only the count and does not animate it.
	 */
	private void handleStreamInfo(ZLive.ZAPIStreamData stream) {
		updateViewerCount(stream, true);
		if (messageController != null && isCurrentStream(stream)) {
			messageController.updateTopFans(stream.getStreamViewerList());
		}
	}

	private void handleViewerUpdate(ZLive.ZAPIStreamData stream) {
		updateViewerCount(stream, false);
	}

	private void notifyMessageListeners(LiveChatGroupData data) {
		for (MessageListener listener : messageListeners) {
			listener.onMessage(data);
		}
	}

	private void notifyViewerCounter(int viewerCount) {
		for (ViewCounterUpdateListener listener : viewCounterListeners) {
			listener.onUpdateCounter(viewerCount);
		}
	}

	/**
	 * Before capture starts, a tap shows the countdown. During capture, a tap opens chat after
	 * moving the bubble to the top-right corner, or posts the chat event if chat is already
	 * showing.
	 */
	private void onFloatingViewClicked() {
		if (capturing.get()) {
			if (chatShowing.get()) {
				dispatchChatEvent();
			} else {
				slideToEdge();
				openChat();
			}
		} else {
			showCountDownView();
		}
	}

	/**
	 * The message is queued before the load starts, so whichever callback the load reports finds
	 * it there. It reaches handleChatMessage only through onLoaded, so a gift whose image fails is
	 * never shown.
	 */
	private void handleGiftItem(ZLive.ZAPIGiftItem item) {
		if (!isCurrentStreamGift(item)) {
			return;
		}

		int currentUserId = getCurrentUserId();
		LiveChatGroupData data = LiveChatGroupHelper.createGiftMessageItem(item, currentUserId);
		flyingMessageHandler.setPendingData(data);
		imageLoader.load(item.getGiftImg(), giftSize, giftSize, flyingMessageHandler);
	}

	/**
	 * Every message for this channel is stored and passed to listeners. It bumps the unread badge
	 * and may be queued to fly only while chat is hidden and another user sent it.
	 */
	private void handleChatMessage(LiveChatGroupData message) {
		if (message == null || !isCurrentUser(message.getChannelId())) {
			return;
		}

		messageController.addMessage(message);

		if (!chatShowing.get() && !isSameAsCurrentUser(message.getUserId())) {
			incrementChatCount();

			if (chatEnabled) {
				messageController.enqueueFlyingMessage(message);
			}
		}

		notifyMessageListeners(message);
	}

	private void handleChatItem(ZLive.ZAPIChatGroupItem item) {
		if (!isCurrentChannelItem(item)) {
			return;
		}

		// addMessage converts the item and may return null, and in that case nothing else happens.
		LiveChatGroupData message = messageController.addMessage(item);
		if (message != null) {
			if (!chatShowing.get() && !isSameAsCurrentUser(message.getUserId())) {
				incrementChatCount();

				if (chatEnabled) {
					messageController.enqueueFlyingMessage(message);
				}
			}
			notifyMessageListeners(message);
		}
	}

	/**
	 * Once chat is open the messages are visible there, so the unread badge goes back to zero and
	 * the messages still waiting to fly are dropped.
	 */
	private void openChat() {
		if (chatBounds.isEmpty()) {
			updateChatBounds();
		}

		Context context = getAppContext();
		context.startActivity(FloatingChatActivity.createIntent(context, chatBounds));

		chatMessageCount = 0;
		updateChatCount();
		messageController.clearFlyingMessageQueue();
	}

	private void showFlyingMessage(LiveChatGroupData chatMessage) {
		if (!chatEnabled) {
			return;
		}

		if (chatShowing.get()) {
			return;
		}

		final View view = LiveChatGroupHelper.createFlyingPushGameStreamMessage(getAppContext(), chatMessage);
		if (view == null) {
			return;
		}

		WindowManager.LayoutParams layoutParams = viewHelper.createFlyingMessageLayoutParams();
		layoutParams.gravity = Gravity.START | Gravity.TOP;

		// Initial position be outside of the screen.
		layoutParams.x = screenWidth;
		layoutParams.y = screenHeight - randomFlyingOffset();

		// Added directly through windowManager; createSlideOutAnimator later removes it through
		// the helper.
		windowManager.addView(view, layoutParams);

		final WindowManager.LayoutParams params = layoutParams;
		// Building the animator is put on the view's own queue, so its width is read after the
		// view has gone to the window and not right after addView.
		postSlideOut(view, params);
	}

	/**
	 * Shows at most one message per timer tick. Ticks come every 2000 ms and each slide takes 4500
	 * ms, so up to three messages can be on screen at once.
	 */
	private void showFlyingMessageIfNeed() {
		synchronized (queueLock) {
			LiveChatGroupData chatMessage = messageController.dequeueFlyingMessage();
			if (chatMessage != null) {
				showFlyingMessage(chatMessage);
			}
		}
	}

    private void startFlyingMessageTimer() {
        subscription = Observable.interval(2000L, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.ui())
                .subscribe(new SimpleSubscriber<Long>() {
                    @Override public void onNext(Long aLong) {
                        showFlyingMessageIfNeed();
                    }
                });
    }

    /**
     * Safe to call more than once; the subscription field is cleared after it unsubscribes.
     */
    private void stopFlyingMessageTimer() {
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
        }
    }

	private void updateChatCount() {
		synchronized (viewLock) {
			if (floatingView != null) {
				floatingView.setChatMessageCount(chatMessageCount);
			}
		}
	}

	private void updateScreenSize() {
		Point screenSize = new Point();
		windowManager.getDefaultDisplay().getSize(screenSize);
		screenWidth = screenSize.x;
		screenHeight = screenSize.y;
	}

	/**
	 * After a rotation, x and y swap so the bubble keeps its place relative to the turned axes,
	 * for example (0,100) becomes (100,0). The swapped position is not clamped.
	 */
	private void swapFloatingPosition() {
		synchronized (viewLock) {
			if (floatingView != null) {
				WindowManager.LayoutParams params = viewHelper.getLayoutParams(floatingView);
				int temp = params.y;
				params.y = params.x;
				params.x = temp;
				viewHelper.safeUpdate(floatingView, params);
			}
		}
	}

	/**
	 * Must run after updateScreenSize, because the recomputed limits subtract the bubble size from
	 * the new screen size.
	 */
	private void resetFloatingBounds() {
		// Reset max boundary.
		maxY = 0;
		maxX = 0;

		// Pre-calculate for caching.
		getMaxX();
		getMaxY();
	}

	private void setOrientation(int newOrientation) {
		orientation = newOrientation;
	}

	private void incrementChatCount() {
		chatMessageCount++;
		synchronized (viewLock) {
			if (floatingView != null) {
				floatingView.setChatMessageCount(chatMessageCount);
			}
		}
	}

	/**
	 * Updates from other streams are ignored. The bubble is updated under the lock before the
	 * external listeners are told.
	 */
	private void updateViewerCount(ZLive.ZAPIStreamData broadcastStream, boolean animate) {
		if (!isCurrentStream(broadcastStream)) {
			return;
		}

		viewerCount = broadcastStream.getViewerCount();
		synchronized (viewLock) {
			if (floatingView != null) {
				floatingView.setViewerCount(viewerCount, animate);
			}
		}
		notifyViewerCounter(viewerCount);
	}

	/**
	 * Animates both coordinates together with a bounce and runs the runnable when it ends. Each
	 * frame reads the layout params again under viewLock, and updates stop if the bubble has been
	 * removed.
	 */
	private void animateFloatingView(
			int fromX, int toX, int fromY, int toY, long duration, final Runnable runnable) {
		PropertyValuesHolder holderX = PropertyValuesHolder.ofInt("x", fromX, toX);
		PropertyValuesHolder holderY = PropertyValuesHolder.ofInt("y", fromY, toY);
		ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(holderX, holderY);
		animator.setInterpolator(new BounceInterpolator());
		animator.addListener(new SimpleAnimatorListener() {
			@Override public void onAnimationEnd(Animator animation) {
				if (runnable != null) {
					runnable.run();
				}
			}
		});

		animator.setDuration(duration).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override public void onAnimationUpdate(ValueAnimator animation) {
				synchronized (viewLock) {
					if (floatingView != null) {
						WindowManager.LayoutParams params = viewHelper.getLayoutParams(floatingView);
						int positionX = (int) animation.getAnimatedValue("x");
						int positionY = (int) animation.getAnimatedValue("y");
						params.x = positionX;
						params.y = positionY;
						viewHelper.safeUpdate(floatingView, params);
					}
				}
			}
		});
		animator.start();
	}

	/**
	 * Moves the bubble to the top-right corner below topInset over 80 ms, for example x = 1080 -
	 * 160 = 920 on a 1080 px wide screen.
	 */
	private void slideToEdge() {
		synchronized (viewLock) {
			if (floatingView != null) {
				WindowManager.LayoutParams params = viewHelper.getLayoutParams(floatingView);
				int destX = screenWidth - floatingView.getWidth();
				int destY = topInset;
				animateFloatingView(params.x, destX, params.y, destY, 80, new Runnable() {
					@Override public void run() {
					}
				});
			}
		}
	}

	private void postSlideOut(final View view, final WindowManager.LayoutParams params) {
		view.post(new Runnable() {
			@Override public void run() {
				createSlideOutAnimator(view, params).start();
			}
		});
	}

	/**
	 * In portrait, chat takes the full width below the bubble: at 1080x1920 with topInset 63 and a
	 * bubble height of 160, the result is (0,223,1080,1920). In landscape it takes the area left
	 * of the bubble below topInset: at 1920x1080 with a bubble width of 160, the result is
	 * (0,63,1760,1080). With no bubble the rect stays empty.
	 */
	private void updateChatBounds() {
		int left = 0;
		int top = 0;
		int right = 0;
		int bottom = 0;

		synchronized (viewLock) {
			if (floatingView != null) {
				if (isPortrait()) {
					top = topInset + floatingView.getHeight();
					right = screenWidth - left - 0;
					bottom = screenHeight - top - 0;
				} else {
					top = topInset;
					right = screenWidth - left - floatingView.getWidth() - 0;
					bottom = screenHeight - top - 0;
				}
			}
		}
		chatBounds.set(left, top, left + right, top + bottom);
	}

	/**
	 * Keeps x within [0, getMaxX()], for example -40 becomes 0 and 1000 becomes 920 when the limit
	 * is 920.
	 */
	private int clampX(int value) {
		if (value < 0) {
			value = 0;
		} else {
			int maxValue = getMaxX();
			if (value > maxValue) {
				value = maxValue;
			}
		}
		return value;
	}

	private int clampY(int value) {
		if (value < 0) {
			value = 0;
		} else {
			int maxValue = getMaxY();
			if (value > maxValue) {
				value = maxValue;
			}
		}
		return value;
	}

	private WindowManager.LayoutParams createDefaultLayoutParams() {
		return viewHelper.createFloatingLayoutParams(0, 100);
	}

	private Context getAppContext() {
		return LiveApplication.getInstance().getApplicationContext();
	}

	/**
	 * Returns -1 when no user is signed in, and that value goes into the gift message.
	 */
	private int getCurrentUserId() {
		User currentUser = UserManager.getCurrentUser();
		return currentUser != null ? currentUser.getUserId() : -1;
	}

	public void attachService(ScreenCaptureService service) {
		captureService = service;
	}

	/**
	 * The timer is stopped first, so no tick can show a message during teardown. Pending gift
	 * loads are cancelled last, so a late image does not put a gift back into the cleared
	 * controller.
	 */
	public void cleanUp() {
        stopFlyingMessageTimer();
		hideFloatingView();
		setCountFinishedListener(null);
		markShowingChat(false);
		setCapturing(false);
		viewCounterListeners.clear();
		messageListeners.clear();
		messageController.clear();
		messageController.clearFlyingMessageQueue();
		captureService = null;
        flyingMessageHandler.cancelPending();
	}

	public void enableChat(boolean enable) {
		chatEnabled = enable;
	}

    public List<LiveChatGroupData> getMessages() {
        return messageController != null ? messageController.getMessages() : null;
    }

    public Subscriber<ZLive.ZAPIMessage> getSocketSubscriber() {
        return socketSubscriber;
    }

    public TopFansCache getTopFansCache() {
        return messageController != null ? messageController.getTopfanCache() : null;
    }

	public int getViewerCount() {
		return viewerCount;
	}

	/**
	 * The reference is cleared only when the helper reports that the view was removed, so a failed
	 * removal keeps it and showFloatingView will not add a second bubble.
	 */
	public void hideFloatingView() {
		synchronized (viewLock) {
			if (floatingView != null) {
				boolean removed = viewHelper.safeRemoveImmediately(floatingView);
				if (removed) {
					floatingView = null;
				}
			}
		}
	}

	public boolean isChatEnabled() {
		return chatEnabled;
	}

	public boolean isLandscape() {
		return Configuration.ORIENTATION_LANDSCAPE == orientation;
	}

	public boolean isPortrait() {
		return Configuration.ORIENTATION_PORTRAIT == orientation;
	}

	public void markOpeningChat(boolean openingChat) {
		chatOpening.set(openingChat);
	}

	public void markShowingChat(boolean showingChat) {
		chatShowing.set(showingChat);
	}

	/**
	 * The order matters: the bounds need the new screen size, and updateChatBounds also needs the
	 * new orientation.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		setOrientation(newConfig.orientation);
		updateScreenSize();
		resetFloatingBounds();
		swapFloatingPosition();
		updateChatBounds();
	}

	// Callback interface for count down view.
	@Override public void onCountDownFinished() {
		// Removes the full-screen overlay, changes the bubble from its start button to the viewer
		// counter with the user's avatar, and then passes the event on.
		viewHelper.safeRemoveImmediately(countDownView);
		User currentUser = UserManager.getCurrentUser();
		synchronized (viewLock) {
			if (floatingView != null) {
				floatingView.hideStartButton();
				floatingView.showViewCounter();
				floatingView.setImage(currentUser.getAvatar60());
			}
		}

		if (countFinishedListener != null) {
			countFinishedListener.onCountDownFinished();
		}
	}

	// Callback interface for floating view.
	@Override public boolean onTouch(View view, MotionEvent event) {
		synchronized (viewLock) {
			if (floatingView == null) {
				return false;
			}
		}
		int rawX = (int) event.getRawX();
		int rawY = (int) event.getRawY();
		WindowManager.LayoutParams layoutParams = viewHelper.getLayoutParams(floatingView);

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchStartX = layoutParams.x;
				touchStartY = layoutParams.y;
				touchRawStartX = rawX;
				touchRawStartY = rawY;
				touchDownTime = System.currentTimeMillis();
				break;

			case MotionEvent.ACTION_UP:
				int dx = rawX - touchRawStartX;
				int dy = rawY - touchRawStartY;
				long touchTime = System.currentTimeMillis() - touchDownTime;

				// Dragged.
				if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
					break;
				}

				if (touchTime < 200) {
					onFloatingViewClicked();
				}
				break;

			case MotionEvent.ACTION_MOVE:
				dx = rawX - touchRawStartX;
				dy = rawY - touchRawStartY;

				int modifiedX = touchStartX + dx;
				int modifiedY = touchStartY + dy;

				layoutParams.x = clampX(modifiedX);
				layoutParams.y = clampY(modifiedY);
				viewHelper.safeUpdate(floatingView, layoutParams);

				if (chatShowing.get()) {
					dispatchChatEvent();
				}
				break;

			default:
				break;
		}
		return true;
	}

	/**
	 * A null listener is ignored.
	 */
	public void registerMessageListener(MessageListener listener) {
		if (listener != null) {
			messageListeners.add(listener);
		}
	}

	public void registerViewCounterUpdateListener(ViewCounterUpdateListener listener) {
		if (listener != null) {
			viewCounterListeners.add(listener);
		}
	}

	public void setCapturing(boolean capturing) {
		this.capturing.set(capturing);
	}

	public void setChatShowing(boolean showing) {
		chatShowing.set(showing);
	}

	public void setCountFinishedListener(CountDownView.FinishedListener countFinishedListener) {
		this.countFinishedListener = countFinishedListener;
	}

	/**
	 * Creates the overlay only once, and starts counting only if the window add succeeded.
	 */
	public void showCountDownView() {
		synchronized (viewLock) {
			if (countDownView == null) {
				countDownView = new CountDownView(getAppContext());
				countDownView.setOnFinishListener(this);

				WindowManager.LayoutParams layoutParams = viewHelper.createOverlayLayoutParams();
				layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
				layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

				boolean added = viewHelper.safeAdd(countDownView, layoutParams);
				if (added) {
					countDownView.startCountDown();
				}
			}
		}
	}

	/**
	 * Only one bubble is created, and it is added with the helper's default floating layout.
	 */
	public void showFloatingView() {
		synchronized (viewLock) {
			if (floatingView == null) {
				floatingView = new FloatingView(getAppContext());
				floatingView.setOnTouchListener(this);
				viewHelper.safeAdd(floatingView, createDefaultLayoutParams());
			}
		}
	}

	public void unregisterMessageListener(MessageListener listener) {
		if (listener != null) {
			messageListeners.remove(listener);
		}
	}

	public void unregisterViewCounterUpdateListener(ViewCounterUpdateListener listener) {
		if (listener != null) {
			viewCounterListeners.remove(listener);
		}
	}
}
