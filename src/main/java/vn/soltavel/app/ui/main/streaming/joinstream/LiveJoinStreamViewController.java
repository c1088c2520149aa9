/*
 * Queues incoming join-stream effects and plays each one on one of three reusable views inside an
 * attached LiveJoinStreamLayout. Effects enter through onJoinStreamEffectReceive into an Rx
 * pipeline that checks whether the equipment image is in the disk cache. Cached ones are filtered
 * on the UI scheduler and appended to pendingEffects; uncached ones only have their image pushed
 * to the front of the prefetch queue. A 100 ms interval posts tickRunnable to the main thread,
 * which creates the views once the layout has passed and starts the next queued effect.
 * activeAnimations is raised in playNextEffect and lowered in onAnimationEnd, so at most three
 * effects run at once.
 */
package vn.soltavel.app.ui.main.streaming.joinstream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import rx.subjects.PublishSubject;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.model.LiveJoinStreamEffectData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.Injector;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.RxUtils;
import vn.soltavel.app.utils.image.downloader.AnimatedJoinStreamEquipment;
import vn.soltavel.app.utils.image.downloader.ImageDownloadManagerInf;
import vn.soltavel.app.utils.image.downloader.model.WebpGiftItemInfo;

public final class LiveJoinStreamViewController extends AnimatorListenerAdapter {
    private static final Logger logger = Logger.getLogger(LiveJoinStreamLayout.class, false);
    /**
     * Effects waiting for a free view, in arrival order. QueueOfferSubscriber adds at the tail,
     * playNextEffect removes from the head, and reset empties it.
     */
    private final LinkedBlockingDeque<LiveJoinStreamEffectData> pendingEffects = new LinkedBlockingDeque<>();
    private final List<LiveJoinStreamView> views = new ArrayList<>();
    /**
     * Bound to the main looper, so every tick runs on the UI thread whatever thread the interval
     * fires on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CompositeSubscription subscriptions;
    private final AnimatedJoinStreamEquipment equipment;
    private final Runnable tickRunnable;
    /**
     * Kept in a field so detachView can unregister the same instance it registered.
     */
    private final WeakPrefetchListener prefetchListener;
    private LiveJoinStreamLayout layout;
    /**
     * Effects started and not yet ended; playNextEffect compares it with 3 before starting
     * another.
     */
    private int activeAnimations = 0;
    /**
     * Not part of subscriptions, so detachView leaves the ticker running; only stopPlayer ends it.
     */
    private Subscription timerSubscription;
    private PublishSubject<LiveJoinStreamEffectData> effectSubject;


    public LiveJoinStreamViewController() {
        this.subscriptions = new CompositeSubscription();
        this.equipment = Injector.provideAnimatedJoinStreamEquipment();
        this.prefetchListener = new WeakPrefetchListener(this);
        this.equipment.addPrefetchStatusListener(this.prefetchListener);
        this.tickRunnable = new Runnable() {
            @Override
            public void run() {
                // The size check makes creation happen once. The first tick after the layout has
                // passed adds three views, and later ticks skip this. After detachView clears the
                // list, a tick with a reattached layout builds them again.
                if (layout != null
                        && layout.isLayoutPassed()
                        && views.size() < 3) {
                    createViews(LiveApplication.getInstance());
                }
                // Runs on every tick even before any view exists; findFreeView then returns null
                // and nothing is dequeued.
                playNextEffect();
            }
        };
        new EffectLoggingFunc();
        startTicker();
        subscribeEffects();
    }

    /**
     * Only reached for effects whose image is not cached. An empty URL is skipped. Putting the
     * item first gives the newest request priority over older prefetches.
     */
    private void prefetchEquipment(LiveJoinStreamEffectData effect) {
        String equipmentUrl = effect.getEquipmentUrl();
        if (TextUtils.isEmpty(equipmentUrl)) {
            return;
        }
        WebpGiftItemInfo item = new WebpGiftItemInfo(equipmentUrl);
        this.equipment.addPrefetchItemToFirst(item);
    }

    private void onEquipmentPrefetched(WebpGiftItemInfo item) {
    }

    /**
     * Listeners are cleared and animators cancelled before the list is dropped, so the released
     * views no longer call back into this controller.
     */
    private void releaseViews() {
        for (LiveJoinStreamView view : views) {
            if (view != null) {
                view.setAnimationController(null);
                view.setFinishAnimatorListener(null);
                view.cancelJoinEffectAnimator();
            }
        }
        views.clear();
    }

    /**
     * Returns null if any view already shows this userId, so one user never has two effects on
     * screen. Otherwise it returns the last idle view in list order, or null if all are busy.
     * Example: with A busy and B and C idle, it returns C.
     */
    private LiveJoinStreamView findFreeView(int userId) {
        LiveJoinStreamView targetView = null;
        for (LiveJoinStreamView view : views) {
            if (view.isShowing(userId)) {
                return null;
            }
            if (!view.isShowing()) {
                targetView = view;
            }
        }
        return targetView;
    }

    private boolean isUserShowing(int userId) {
        for (LiveJoinStreamView view : views) {
            if (view.isShowing(userId)) {
                return true;
            }
        }
        return false;
    }

    private void createViews(Context context) {
        // Adds exactly three views per call, which is why tickRunnable calls it only while the
        // list holds fewer than three.
        for (int i = 0; i < 3; i++) {
            LiveJoinStreamView view = new LiveJoinStreamView(context);
            view.setAnimationController(new LiveJoinStreamAnimationViewController());
            view.setFinishAnimatorListener(this);
            if (layout != null) {
                layout.addView(view);
            }
            views.add(view);
        }
    }

    /**
     * Holds the controller weakly, so the registration kept by the equipment does not by itself
     * keep the controller reachable.
     */
    private static final class WeakPrefetchListener
            implements ImageDownloadManagerInf.PrefetchStatusListener<WebpGiftItemInfo> {
        private final WeakReference<LiveJoinStreamViewController> controllerRef;

        private WeakPrefetchListener(LiveJoinStreamViewController controller) {
            this.controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void onSuccess(WebpGiftItemInfo item) {
            LiveJoinStreamViewController controller = controllerRef.get();
            if (controller != null) {
                controller.onEquipmentPrefetched(item);
            }
        }

        @Override
        public void onProgressUpdate(WebpGiftItemInfo item, int progress) {
        }

        @Override
        public void onFailure(WebpGiftItemInfo item) {
        }
    }

    /**
     * Runs on the UI scheduler because it reads the views. contains compares by equals, so an
     * equal effect already waiting is dropped. An effect is also dropped if its user is on screen
     * or its URL is empty.
     */
    private boolean shouldShowEffect(LiveJoinStreamEffectData effect) {
        String equipmentUrl = effect.getEquipmentUrl();
        return !pendingEffects.contains(effect)
                && !isUserShowing(effect.getUserId())
                && !TextUtils.isEmpty(equipmentUrl);
    }

    private void playNextEffect() {
        if (activeAnimations >= 3) {
            return;
        }
        // The effect is only peeked, not removed. If no view is free, or its user is still
        // showing, it stays at the head and later effects wait behind it.
        LiveJoinStreamEffectData effect = !CollectionUtils.isEmpty(pendingEffects)
                ? pendingEffects.peek()
                : null;
        if (effect == null) {
            return;
        }
        LiveJoinStreamView nextView = findFreeView(effect.getUserId());
        if (nextView == null) {
            return;
        }
        // Counted before the animation starts; the matching onAnimationEnd undoes it.
        activeAnimations++;
        pendingEffects.poll();
        nextView.animateJoinEffect();
    }

    /**
     * Sets the flag on the same object and returns it. The disk-cache check is synchronous and
     * runs in the map step before either branch changes threads.
     */
    private LiveJoinStreamEffectData updateAvailability(LiveJoinStreamEffectData effect) {
        boolean cached = AnimatedJoinStreamEquipment.isInDiskCacheSync(effect.getEquipmentUrl());
        effect.setAvailability(cached);
        return effect;
    }

    @SuppressWarnings("unused")
    private static class EffectLoggingFunc
            implements rx.functions.Func1 {
        private static LiveJoinStreamEffectData logEffect(LiveJoinStreamEffectData effect) {
            logger.d("UserId: %d"
                            + "\nEquipment: %s"
                            + "\nAvailability: %s",
                    effect.getUserId(),
                    effect.getEquipmentUrl(),
                    effect.isAvailable() ? "Available" : "Unavailable");
            return effect;
        }

        @Override
        public Object call(Object o) {
            return logEffects((rx.Observable) o);
        }

        public rx.Observable<LiveJoinStreamEffectData> logEffects(
                rx.Observable<LiveJoinStreamEffectData> effects) {
            return effects.map(
                    EffectLoggingFunc::logEffect);
        }
    }

    private static final class QueueOfferSubscriber
            extends SimpleSubscriber<LiveJoinStreamEffectData> {
        private LinkedBlockingDeque<LiveJoinStreamEffectData> queue;

        private QueueOfferSubscriber(LinkedBlockingDeque<LiveJoinStreamEffectData> queue) {
            this.queue = queue;
        }

        private static QueueOfferSubscriber forDeque(
                LinkedBlockingDeque<LiveJoinStreamEffectData> queue) {
            return new QueueOfferSubscriber(queue);
        }

        @Override
        public void onNext(LiveJoinStreamEffectData effect) {
            this.queue.offer(effect);
        }
    }

    private void subscribeEffects() {
        effectSubject = PublishSubject.create();
        // share lets both branches use one upstream, so updateAvailability runs once per effect
        // rather than once per branch. onBackpressureBuffer holds effects when a branch is slower
        // than the emitter.
        rx.Observable<LiveJoinStreamEffectData> preDetermined = this.effectSubject
                .subscribeOn(SchedulerProvider.io())
                .map(this::updateAvailability)
                .onBackpressureBuffer()
                .share();
        // Available effects leave the emitting thread, then switch to the UI scheduler before
        // shouldShowEffect reads the views and the queue.
        this.subscriptions.add(preDetermined
                .observeOn(rx.schedulers.Schedulers.newThread())
                .filter(LiveJoinStreamEffectData::isAvailable)
                .observeOn(SchedulerProvider.ui())
                .filter(this::shouldShowEffect)
                .subscribe(QueueOfferSubscriber.forDeque(this.pendingEffects)));
        // Unavailable effects are only prefetched. This branch never queues them, so they are not
        // shown from here.
        this.subscriptions.add(preDetermined
                .filter(LiveJoinStreamEffectData::isUnavailable)
                .doOnNext(this::prefetchEquipment)
                .subscribe(SimpleSubscriber.create()));
    }

    private void startTicker() {
        // Keeps a single interval alive.
        if (this.timerSubscription != null) {
            return;
        }
        // Rx interval emits on its default background scheduler, so each tick is handed to the
        // main-thread handler.
        this.timerSubscription = rx.Observable.interval(100, TimeUnit.MILLISECONDS)
                .subscribe(new SimpleSubscriber<Long>() {
                    @Override
                    public void onNext(Long time) {
                        // hand each tick over to the main thread
                        LiveJoinStreamViewController.this.handler.post(tickRunnable);
                    }
                });
    }

    public void attachView(LiveJoinStreamLayout layout) {
        Preconditions.checkNotNull(layout);
        this.layout = layout;
    }

    public void detachView() {
        // The layout is cleared first, so a tick that runs before the ticker stops cannot create
        // views again.
        this.layout = null;
        releaseViews();
        this.equipment.clearJoinStreamPrefetch();
        this.equipment.removePrefetchStatusListener(this.prefetchListener);
        RxUtils.unsubscribe(subscriptions);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Each view reports its finished animation here, because createViews registers this
        // controller as the view's finish listener.
        activeAnimations--;
    }

    public void onJoinStreamEffectReceive(LiveJoinStreamEffectData joinStreamEffectData) {
        // effectSubject is created in the constructor, so an effect sent after construction goes
        // into the pipeline.
        if(effectSubject != null)
            effectSubject.onNext(joinStreamEffectData);
    }

    /**
     * Unlike detachView, keeps the views and only clears queued work. Each view's content is moved
     * 8dp past its right edge, so it stays hidden until its next animation.
     */
    public void reset() {
        this.pendingEffects.clear();
        this.equipment.clearJoinStreamPrefetch();
        this.activeAnimations = 0;
        for (LiveJoinStreamView view : views) {
            if (view != null) {
                view.cancelJoinEffectAnimator();
                View viewContent = view.getViewContent();
                viewContent.setX(view.getRight() + AndroidUtilities.dp(8));
            }
        }
    }

    public void stopPlayer() {
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
        // Also drops ticks that were already posted, so none of them runs after the stop.
        handler.removeCallbacksAndMessages(null);
    }
}
