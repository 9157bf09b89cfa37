/*
 * Keeps one lazily built thread pool for the app: get returns the instance held by the SingleTon
 * holder class, star hands a non-null task to the executor, and stop takes a non-null task out of
 * the queue if it has not started yet.
 */
package cn.selletec.zhaodazhuang.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 通过{@link ThreadPoolExecutor}来实现线程池
 */
public class ThreadPoolUts {

    private static final int core_size = 5; //核心线程数
    private static final int maximum_size = 15; //最大线程数
    private static final long keep_alive_time = 60; //线程保持时间

    protected ThreadPoolExecutor executor;

    private ThreadPoolUts() {
        init();
    }

    public static ThreadPoolUts get() {
        return SingleTon.uts;
    }

    private void init() {
        // With an unbounded LinkedBlockingQueue, tasks beyond the five core threads wait in the
        // queue instead of starting extra threads, so the pool stays at five; AbortPolicy rejects
        // tasks only once the executor is shut down.
        executor = new ThreadPoolExecutor(
                core_size,
                maximum_size,
                keep_alive_time,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),//队列结构
                new ThreadPoolExecutor.AbortPolicy());//拒绝策略
    }

    /**
     * add task to thread pool
     */
    public void star(Runnable task) {
        if (task == null) return;
        executor.execute(task);
    }

    /**
     * remove task from thread pool
     */
    public void stop(Runnable task) {
        if (task == null) return;
        // remove drops only a task still waiting in the queue; a task already running keeps
        // running.
        executor.remove(task);
    }


    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    /**
     * The JVM builds uts the first time get touches this holder class, giving lazy creation
     * without locking.
     */
    private static class SingleTon {
        private static ThreadPoolUts uts = new ThreadPoolUts();
    }

}
