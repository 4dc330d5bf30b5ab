/*
 * Running this wrapper only submits the wrapped task to ThreadPoolExecutorFactory at HIGH
 * priority; the task itself runs later on that pool.
 */
package unnamed;

import anet.channel.thread.ThreadPoolExecutorFactory;

/**
 * 用于提交给线程池时提升任务优先级
 */
public class PriorityRunnable implements Runnable {
    public final Runnable task;

    public PriorityRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        ThreadPoolExecutorFactory.submitPriorityTask(task, ThreadPoolExecutorFactory.Priority.HIGH);
    }
}
