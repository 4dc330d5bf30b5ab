/*
 * Lets a child image request ask its parent whether it may show its image or report state changes,
 * and report success, failure and clearing upward; getRoot reaches the top coordinator.
 */
package unnamed;

import com.bumptech.glide.request.Request;

public interface RequestCoordinator {
    /**
     * 判断是否允许给定请求显示其资源图片
     */
    boolean canSetImage(Request request);

    /**
     * 判断给定请求的状态变化是否可以通知父请求
     */
    boolean canNotify(Request request);

    //判断给定请求被清除时是否可以通知父请求
    boolean canNotifyCleared(Request request);

    //请求成功时，发送消息给父请求
    void onRequestSuccess(Request request);

    //请求失败时，发送消息给父请求
    void onRequestFailed(Request request);

    //获取根请求
    RequestCoordinator getRoot();

    //判断是否有任意请求显示过资源
    boolean isAnyResourceSet();

    //描述请求的状态。
    enum Status {
        RUNNING(false),
        //请求已暂停
        PAUSED(false),
        //请求已清除
        CLEARED(false),
        //请求成功
        SUCCESS(true),
        //请求失败
        FAILED(true);

        /**
         * True only for SUCCESS and FAILED; running, paused and cleared requests count as not
         * complete.
         */
        public final boolean isComplete;

        Status(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public boolean isComplete() {
            return isComplete;
        }
    }
}
