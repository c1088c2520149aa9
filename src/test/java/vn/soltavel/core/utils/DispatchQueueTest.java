package vn.soltavel.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatchQueueTest {

    private final List<String> ran = Collections.synchronizedList(new ArrayList<String>());

    private static void await(CountDownLatch latch) throws InterruptedException {
        assertTrue("queue did not get there", latch.await(5, TimeUnit.SECONDS));
    }

    /** Runs everything queued so far, then returns. */
    private static void drain(DispatchQueue queue) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        queue.dispatch(done::countDown);
        await(done);
    }

    @Test
    public void messagesReachTheCallbackInOrderWithRunnables() throws Exception {
        DispatchQueue queue = new DispatchQueue("dq-msg", Process.THREAD_PRIORITY_AUDIO, msg -> {
            ran.add("msg" + msg.what + ":" + msg.obj);
            return true;
        });
        queue.dispatch(queue.obtain(1, "play"));
        queue.dispatch(() -> ran.add("run"));
        queue.dispatch(queue.obtain(2));
        drain(queue);
        assertEquals(Arrays.asList("msg1:play", "run", "msg2:null"), ran);
        queue.quit();
    }

    @Test
    public void delayedDispatchOnALooperWaitsForItsTime() {
        DispatchQueue queue = new DispatchQueue(Looper.getMainLooper());
        queue.dispatch(() -> ran.add("later"), 2000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Collections.singletonList("later"), ran);
    }
}
