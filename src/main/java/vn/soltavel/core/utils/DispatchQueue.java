package vn.soltavel.core.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

/**
 * A serial work queue on one looper: runnables and messages run one at a time, in the order they
 * are due. Named queues own a thread of their own; a queue made from a Looper runs on it.
 */
public class DispatchQueue {

    private final HandlerThread mThread;
    private final Handler mHandler;

    public DispatchQueue(Looper looper) {
        mThread = null;
        mHandler = new Handler(looper);
    }

    public DispatchQueue(String name) {
        this(name, Process.THREAD_PRIORITY_DEFAULT, null);
    }

    public DispatchQueue(String name, int priority, Handler.Callback callback) {
        mThread = new HandlerThread(name, priority);
        mThread.start();
        mHandler = new Handler(mThread.getLooper(), callback);
    }

    public void dispatch(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void dispatch(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Messages go to the callback given at construction.
     */
    public void dispatch(Message message) {
        mHandler.sendMessage(message);
    }

    public Message obtain(int what) {
        return mHandler.obtainMessage(what);
    }

    public Message obtain(int what, Object obj) {
        return mHandler.obtainMessage(what, obj);
    }

    public void cancel(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    public void clear() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Work already due still runs, delayed work is dropped and the thread ends. A queue on a
     * looper it does not own is only cleared.
     */
    public void quit() {
        if (mThread != null) {
            mThread.quitSafely();
        } else {
            clear();
        }
    }
}
