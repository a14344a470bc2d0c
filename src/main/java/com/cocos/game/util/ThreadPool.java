/*
 * Runs tasks after a delay on one shared background thread, so scheduled tasks run one at a time,
 * in the order their delays end, and never on the main thread.
 */
package com.cocos.game.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
    private static final ThreadPool instance = new ThreadPool();

    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

    public static ThreadPool getInstance() {
        return instance;
    }

    public void run(Runnable task, long delayMillis) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
