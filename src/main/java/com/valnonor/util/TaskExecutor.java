/*
 * A lazily created singleton wraps one process-wide cached thread pool. Tasks reuse idle threads
 * or get new ones, with no limit on how many run at once.
 */
package com.valnonor.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池
 */
public class TaskExecutor {
    private static TaskExecutor instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
