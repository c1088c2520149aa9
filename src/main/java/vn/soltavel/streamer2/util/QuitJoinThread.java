package vn.soltavel.streamer2.util;

import android.util.Log;

/**
 * A thread that runs run0() over and over until quitThenJoin(). The loop also ends when run0()
 * throws; an interrupt from quitThenJoin() wakes a run0() that blocks.
 */
public abstract class QuitJoinThread extends Thread {

    private volatile boolean mQuit = false;

    public QuitJoinThread(String name) {
        super(name);
    }

    public abstract void run0() throws Exception;

    @Override
    public final void run() {
        while (!mQuit) {
            try {
                run0();
            } catch (InterruptedException e) {
                break;
            } catch (Exception e) {
                if (!mQuit) {
                    Log.e(getName(), "stopped by an error", e);
                }
                break;
            }
        }
    }

    /**
     * Returns once the loop has ended. Calling it from this thread itself does not wait.
     */
    public void quitThenJoin() {
        mQuit = true;
        interrupt();
        if (Thread.currentThread() == this) {
            return;
        }
        boolean interrupted = false;
        while (isAlive()) {
            try {
                join();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
