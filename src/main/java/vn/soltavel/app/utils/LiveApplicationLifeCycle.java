/*
 * Tracks activity lifecycle across the app to tell whether any activity exists, whether the app is
 * in the foreground and which activity is current. Created and started counts live in static
 * atomic counters that the static queries read. The current activity is set on start and resume
 * and cleared on pause or stop. Foreground and background transitions send enter-foreground and
 * enter-background signals; the background signal is sent only while the minimized player service
 * runs.
 */
package vn.soltavel.app.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

import vn.soltavel.app.service.MinimizedPlayerService;
import vn.soltavel.app.ui.main.streaming.play.PlayStreamActivity;

public class LiveApplicationLifeCycle implements Application.ActivityLifecycleCallbacks {
  /**
   * Static so that isAppAlive and isBackground work without an instance; the constructor sets both
   * counters to zero.
   */
  private static AtomicInteger startedActivityCount;
  private static AtomicInteger aliveActivityCount;
  private Activity currentActivityRef;

  static {
      Logger.getLogger(LiveApplicationLifeCycle.class, false);
  }

  public LiveApplicationLifeCycle() {
      startedActivityCount = new AtomicInteger(0);
      aliveActivityCount = new AtomicInteger(0);
  }

  public static boolean isAppAlive() {
      return aliveActivityCount.get() > 0;
  }

  public static boolean isBackground() {
      return startedActivityCount.get() <= 0;
  }

  public Activity getCurrentActivity() {
      return currentActivityRef;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
      aliveActivityCount.incrementAndGet();
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
      aliveActivityCount.decrementAndGet();
      // Runs on every activity destruction, not only the last one.
      NotificationHelper.cancelWatchingStreamNotification();
  }

  @Override
  public void onActivityPaused(Activity activity) {
      if (currentActivityRef == activity) {
          currentActivityRef = null;
      }
  }

  @Override
  public void onActivityResumed(Activity activity) {
      currentActivityRef = activity;
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
      // Reading the count before incrementing lets the check below catch the 0-to-1 transition,
      // for example the first start after every activity was stopped.
      final int oldCount = startedActivityCount.get();
      startedActivityCount.incrementAndGet();
      currentActivityRef = activity;
      // Detect when application comes from background to foreground
      if (oldCount == 0) {
          AppExtensionsKt.safelySendEnterForeground();
      }
  }

  @Override
  public void onActivityStopped(Activity activity) {
      startedActivityCount.decrementAndGet();
      // Cleared only if it is still this activity. When activity A opens B, B starts and resumes
      // before A stops, so A's stop must not wipe out B.
      if (currentActivityRef == activity) {
          currentActivityRef = null;
      }
      // This runs only when this stop brought the started count to 0 or below and the stopping
      // activity is the stream player, which then shows its local notification.
      if (isBackground() && activity instanceof PlayStreamActivity) {
          PlayStreamActivity playStreamActivity = (PlayStreamActivity) activity;
          playStreamActivity.showNotificationLocal();
      }
      // Detect when application comes from foreground to background
      if (isBackground() && ServiceUtils.isServiceRunning(MinimizedPlayerService.class.getName())) {
          AppExtensionsKt.safelySendEnterBackground();
      }
  }
}
