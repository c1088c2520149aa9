package vn.soltavel.app.data.remote.rest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mainthread.MainThreadSchedulers;

import rx.Scheduler;

import schedulers.ThreadSchedulers;

public final class SchedulerProvider {
    private static ExecutorService executor;

    static {
        // At most 4 tasks run on background() at once; any extra tasks wait in the queue.
        executor = Executors.newFixedThreadPool(4);
    }

    public static Scheduler background() {
        return ThreadSchedulers.from(executor);
    }

    public static Scheduler io() {
        return ThreadSchedulers.io();
    }

    public static Scheduler ui() {
        return MainThreadSchedulers.mainThread();
    }
}
