/*
 * Callback pair for a confirmation prompt: one method confirms, the other cancels.
 */
package unnamed;

public interface ConfirmCallback {
    /**
     * 确认
     */
    void confirm();

    /**
     * 取消
     */
    void cancel();
}
