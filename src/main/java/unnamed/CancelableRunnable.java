/*
 * Joins Cancelable and Runnable so one object can be both run and canceled.
 */
package unnamed;

import anet.channel.request.Cancelable;

public interface CancelableRunnable extends Cancelable, Runnable {
}
