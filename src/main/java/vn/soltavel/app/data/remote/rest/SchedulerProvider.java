/*
 * Supplies RxJava schedulers: background() runs work on one shared pool of four threads, io() uses
 * Rx's io scheduler, and ui() uses the Android main thread.
 */
package vn.soltavel.app.data.remote.rest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.android.schedulers.AndroidSchedulers;

import rx.Scheduler;

import rx.schedulers.Schedulers;

public final class SchedulerProvider {
    private static ExecutorService executor;

    static {
        executor = Executors.newFixedThreadPool(4);
    }

    public static Scheduler background() {
        return Schedulers.from(executor);
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
