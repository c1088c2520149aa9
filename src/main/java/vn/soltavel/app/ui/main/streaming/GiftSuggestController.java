/*
 * Shows a timed gift suggestion. startSuggestDefaultGifts posts, for each configured period, a
 * main-thread callback that picks a random gift id, and startSuggestion shows that gift on the
 * GiftSuggestLayout and starts a countdown. tickProgress runs on a separate dispatch queue,
 * requeues itself every REFRESH_INTERVAL and posts the remaining time to the main thread; once the
 * time runs out the view is hidden. Call init and setTotalDuration before any suggestion starts,
 * since reset copies totalDuration into the countdown and the bar's maximum only reaches a layout
 * that is already set.
 */
package vn.soltavel.app.ui.main.streaming;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.DefaultGiftSuggestionConfig;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.ui.widget.InterceptedClickListener;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.GiftStoreCache;
import vn.soltavel.core.utils.DispatchQueue;

public final class GiftSuggestController {
  /**
   * Used both as the requeue delay passed to the dispatch queue and as the amount taken off
   * remainingDuration on each tick.
   */
  private static final int REFRESH_INTERVAL = 16;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final DispatchQueue progressQueue = new DispatchQueue("gift_suggest_progress");
  private final List<Runnable> pendingRunnables = new ArrayList<>();

  private SuggestGiftClickListener clickListener;

  private int remainingDuration;
  private int totalDuration;
  private GiftSuggestLayout layout;

  private GiftStoreItemData currentGift;

  private Runnable progressTask;
  private Runnable uiUpdateTask;

  public GiftSuggestController() {
    progressTask = GiftSuggestController.this::tickProgress;
    uiUpdateTask = GiftSuggestController.this::updateProgressView;
  }

  private void hideLayoutView() {
    if (layout != null) {
      layout.setVisibility(View.GONE);
    }
  }

  private void onLayoutClicked(View view) {
    if (clickListener != null) {
      clickListener.onSuggestGiftClick(currentGift);
    }
  }

  /**
   * Example: with remainingDuration 3000, ticks see 3000, 2984, ... down to 8, and each posts one
   * UI update; the next tick sees -8, stops the loop and hides the view, so 188 updates are drawn.
   */
  private void tickProgress() {
    if (remainingDuration >= 0) {
      progressQueue.dispatch(progressTask, REFRESH_INTERVAL);
      mainHandler.post(uiUpdateTask);
      remainingDuration -= REFRESH_INTERVAL;
      return;
    }

    progressQueue.cancel(progressTask);
    stopLooper();
    hideView();
  }

  private void updateProgressView() {
    if (layout != null) {
      layout.setProgress(remainingDuration);
    }
  }

  private void pickRandomGift(List<Integer> suggestedGiftIds, Random random) {
    startSuggestion(suggestedGiftIds.get(random.nextInt(suggestedGiftIds.size())));
  }

  private void cancelPendingCallbacks() {
    for (Runnable pendingRunnable : pendingRunnables) {
      mainHandler.removeCallbacks(pendingRunnable);
    }
  }

  public void clear() {
    stopLooper();
    cancelPendingCallbacks();
    hideView();
  }

  /**
   * Nothing here restarts the progress queue after quit, and the layout and listener are dropped,
   * so later suggestions can no longer show.
   */
  public void destroy() {
    progressQueue.quit();

    if (layout != null) {
      layout.setOnClickListener(null);
      layout = null;
    }

    clickListener = null;
  }

  /**
   * Posted to the main looper because tickProgress calls this from the progress queue, and views
   * have to be changed on the main thread.
   */
  public void hideView() {
    mainHandler.post(GiftSuggestController.this::hideLayoutView);
  }

  public void init(GiftSuggestLayout layout) {
    this.layout = layout;
    layout.setOnClickListener(new InterceptedClickListener(GiftSuggestController.this::onLayoutClicked));
  }

  public void reset() {
    stopLooper();
    remainingDuration = totalDuration;
  }

  public void setGiftClickListener(SuggestGiftClickListener listener) {
    this.clickListener = listener;
  }

  public void setTotalDuration(int totalDuration) {
    this.totalDuration = totalDuration;
    if (layout != null) {
      layout.setTotalProgress(totalDuration);
    }
  }

  public void startSuggestDefaultGifts() {
    DefaultGiftSuggestionConfig config =
        ApplicationConfigs.getConfigs().getDefaultGiftSuggestionConfig();

    if (config == null) {
      return;
    }

    List<Integer> suggestedGiftIds = config.getGiftIds();
    List<Integer> suggestedTimes = config.getPeriods();

    if (CollectionUtils.isEmpty(suggestedGiftIds)) {
      return;
    }

    if (CollectionUtils.isEmpty(suggestedTimes)) {
      return;
    }

    Random random = new Random();
    for (Integer time : suggestedTimes) {
      if (time == null) {
        continue;
      }

      Runnable runnable =
          () -> GiftSuggestController.this.pickRandomGift(suggestedGiftIds, random);
      pendingRunnables.add(runnable);

      // Periods are in seconds, so a period of 30 posts the suggestion 30000 ms after this call;
      // every period counts from now, not from the previous suggestion.
      long delay = time * 1000;
      mainHandler.postDelayed(runnable, delay);
    }
  }

  public void startSuggestion(int giftId) {
    GiftStoreItemData gift = GiftStoreCache.getInstance().getItemWithId(giftId);
    // Candy gifts and ids missing from the cache are never shown, and in that case a running
    // countdown is left untouched.
    if (gift == null || gift.isCandy()) {
      return;
    }

    currentGift = gift;

    // Stops any earlier countdown first, so a new suggestion replaces the old one instead of
    // running two tick loops.
    reset();

    if (layout != null && currentGift != null) {
      layout.setProgress(1.0f);
      layout.setGiftImage(gift);
      layout.setVisibility(View.VISIBLE);
      // The countdown is reset again and started on the progress queue, so no tick overlaps it.
      progressQueue.dispatch(() -> {
        reset();
        progressTask.run();
      }, 0);
    }
  }

  /**
   * Cancels the queued tick and any UI update not yet run; remainingDuration keeps its current
   * value.
   */
  public void stopLooper() {
    progressQueue.cancel(progressTask);
    mainHandler.removeCallbacks(uiUpdateTask);
  }

  public interface SuggestGiftClickListener {
    void onSuggestGiftClick(GiftStoreItemData gift);
  }
}
