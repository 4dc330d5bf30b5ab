/*
 * Jump targets, each declared with a Chinese description passed to the constructor.
 */
package unnamed;

public enum JumpType {
    NULL("无跳转"),
    MO_STANDARD("mo圈规范"),
    TOPIC_DETAIL("帖子详情"),
    ;

    JumpType(String desc) {
    }
}
