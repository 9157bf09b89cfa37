/*
 * Catches errors from two sources: the fragment library's ExceptionHandler hook, which only logs
 * to Logcat, and uncaught thread exceptions. For an uncaught exception it logs the thread details
 * through MyLogger and prints the stack trace. It also queues a task on ThreadPoolUts that writes
 * the thread id, name and message to a daily log file and then passes the throwable to the handler
 * that was the default when this object was built.
 */
package cn.selletec.zhaodazhuang.commom;

import android.util.Log;

import cn.selletec.zhaodazhuang.utils.MyLogger;
import cn.selletec.zhaodazhuang.utils.ThreadPoolUts;
import cn.selletec.zhaodazhuang.utils.WriteLogUts;

import com.netease.nim.uikit.common.util.sys.TimeUtil;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class MyErrorHandler implements Thread.UncaughtExceptionHandler, ExceptionHandler {

    private static final String TAG = "MyErrorHandler";

    public static final String EXTRA_THREAD_ID = "thread_id";

    public static final String EXTRA_THREAD_NAME = "thread_name";

    public static final String EXTRA_THROWABLE = "thread";

    // The default handler in place when this one is made; after the log the throwable goes on to it, which ends the process.
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onException(Exception e) {
        Log.e(TAG, String.format("捕捉到的异常: %s", e.getMessage()), e);
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable throwable) {
        MyLogger.tagE(TAG, "捕捉到的异常"
                , "=========================", "threadId = " + thread.getId()
                , thread.getName()
                , "threadName = " + thread.getState().name()
                , "thread = " + thread.toString()
                , "error = " + throwable.getMessage()
                , "=========================");
        ThreadPoolUts.get().star(new Runnable() {
            @Override
            public void run() {
                // Each part starts on a new line, e.g. "\nthread_id =12\nthread_name
                // =main\nmessage =...".
                String text = String.format("%s=%s", "\nthread_id ", thread.getId());
                text += String.format("%s=%s", "\nthread_name ", thread.getName());
                text += String.format("%s=%s", "\nmessage ", throwable.getMessage());
                // The yyyyMMdd pattern gives the same file name for every crash on one day.
                String fileName = "ZDZ_" + TimeUtil.getBeijingNowTime("yyyyMMdd");
                WriteLogUts.getInstance().write(fileName, text);
                // Handed on only once the log is written, so ending the process loses no log.
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });

        // Runs on the crashing thread right after the task is queued, so it may print before the
        // log is written.
        throwable.printStackTrace();
    }
}
