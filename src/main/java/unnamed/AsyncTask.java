/*
 * Runs a subclass's doInBackground through the future field and delivers the result to
 * onPostExecute on the main thread. The worker callable sets its own thread's priority and then
 * calls doInBackground. When the future completes, done() reads the outcome and posts a TaskResult
 * message to a handler bound to the main looper. For message code 1 the handler calls finish,
 * which runs onPostExecute and then sets status to FINISHED.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * 执行异步任务的类，需要继承此类，重写doInBackground和onPostExecute方法
 *
 * @param <Params>   任务参数类型
 * @param <Result>   doInBackground方法返回值类型
 */
public abstract class AsyncTask<Params, Progress, Result> {
    /**
     * Reads threadPriority only when call starts, so that field must be set before the future
     * runs.
     */
    public final WorkerRunnable<Params, Result> worker;
    public final FutureTask<Result> future;
    public volatile int status = Status.PENDING;
    public Params[] params;
    public int threadPriority = 5;

    /**
     * Bound to the main looper, so handleMessage, and with it onPostExecute, runs on the main
     * thread whichever thread completed the future.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unchecked")
        @Override
        public final void handleMessage(Message msg) {
            TaskResult result = (TaskResult) msg.obj;
            switch (msg.what) {
                // 1: 任务正常完成，3: 任务被取消
                case 1:
                    // For code 1 the array holds exactly one element: a returned value r arrives
                    // as data = [r].
                    AsyncTask.finish(result.task, result.data[0]);
                    msg.obj = null;
                    break;
                // Code 3, posted on cancellation, ends here, so a cancelled task never reaches
                // onPostExecute and its status stays as it was.
                default:
                    break;
            }
        }
    };

    public AsyncTask() {
        worker = new WorkerRunnable<Params, Result>() {
            @Override
            public final Result call() {
                // Changes the priority of the thread running this call, not of the thread that
                // built the task.
                Process.setThreadPriority(threadPriority);
                return doInBackground();
            }
        };

        future = new TaskFuture(worker) {
            @Override
            public final void done() {
                Result result = null;
                try {
                    // Does not block, because done() runs only after completion; a worker failure
                    // is rethrown as ExecutionException and a cancellation as
                    // CancellationException.
                    result = get();
                } catch (InterruptedException e) {
                    throw new RuntimeException("An error occur while execute doInBackground().");
                } catch (ExecutionException e) {
                    throw new RuntimeException("An error occur while execute doInBackground().");
                } catch (CancellationException e) {
                    // Casting null to the array type makes the varargs array itself null rather
                    // than [null], so data is null for code 3.
                    handler.obtainMessage(3, new TaskResult<Result>(AsyncTask.this, (Result[]) null)).sendToTarget();
                    return;
                } catch (Throwable t) {
                    throw new RuntimeException("An error occur while execute doInBackground().");
                }
                handler.obtainMessage(1, new TaskResult<Result>(AsyncTask.this, result)).sendToTarget();
            }

            @Override
            public final int compareTo(Object other) {
                // Reports every pair of futures as equal, so an ordered queue imposes no order
                // among tasks.
                return 0;
            }
        };
    }

    /**
     * 异步执行的耗时操作，运行在后台线程，不要做UI交互
     *
     * @return 返回的结果会回调给onPostExecute方法
     */
    public abstract Result doInBackground();

    /**
     * 任务完成之后回调的方法，执行在UI线程，做UI交互操作
     *
     * @param result doInBackground方法返回值
     */
    public abstract void onPostExecute(Result result);

    /**
     * onPostExecute runs before status changes, so code inside it still sees the earlier status.
     */
    public static void finish(AsyncTask task, Object result) {
        task.onPostExecute(result);
        task.status = Status.FINISHED;
    }


    public static final class Status {
        public static final int PENDING = 1;
        public static final int RUNNING = 2;
        public static final int FINISHED = 3;

        protected Status() {
        }
    }

    public static final class TaskResult<Data> {
        public final AsyncTask task;
        public final Data[] data;

        public TaskResult(AsyncTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }

    public abstract class TaskFuture extends FutureTask<Result> implements Comparable<Object> {
        public TaskFuture(WorkerRunnable runnable) {
            super(runnable);
            int priority = runnable.priority;
        }
    }

    public static abstract class WorkerRunnable<Params, Result> implements Callable<Result> {
        public Params[] params;
        public int priority = Process.THREAD_PRIORITY_BACKGROUND;

    }

}
