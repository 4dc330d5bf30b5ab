/*
 * Creates plain threads named "RepeaterThread:" followed by a number from a shared counter that
 * increases with each thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class RepeaterThreadFactory implements ThreadFactory {

	@Override
	public Thread newThread(Runnable runnable) {
		String name = String.format("RepeaterThread:%d", ThreadCounter.counter().getAndIncrement());
		return new Thread(runnable, name);
	}

}
