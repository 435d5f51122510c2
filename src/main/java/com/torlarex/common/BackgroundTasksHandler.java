/*
 * Runs posted Runnables on one shared ThreadPoolExecutor, created lazily on the first post. post
 * is synchronized so that concurrent first calls build only one pool. finish shuts the pool down;
 * tasks already submitted still complete.
 */
package com.torlarex.common;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundTasksHandler {

    private static BackgroundTasksHandler threadPoolInstance = null;
    BlockingQueue<Runnable> tasksQueue = new LinkedBlockingDeque<>();
    private static final int KEEP_ALIVE = 10;
    private static int MAX_POOL_SIZE;
    private static ThreadPoolExecutor threadPoolExecutor;

    private BackgroundTasksHandler() {
        int CPUS = Runtime.getRuntime().availableProcessors();
        // Pool sizes follow the core count. On a four-core device there are four core threads and
        // at most eight, and extra idle threads stop after ten seconds.
        MAX_POOL_SIZE = CPUS * 2;
        threadPoolExecutor = new ThreadPoolExecutor(CPUS, MAX_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, tasksQueue);
    }

    public static synchronized void post(Runnable tasks) {
        if (threadPoolInstance == null)
            threadPoolInstance = new BackgroundTasksHandler();
        threadPoolExecutor.execute(tasks);
    }

    public static void finish() {
        threadPoolExecutor.shutdown();
    }

}
