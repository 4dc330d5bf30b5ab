/*
 * Enumerates three message kinds: topic comment, reply and conversation.
 */
package unnamed;

public enum MessageType {
    TOPIC_COMMENT("TOPIC_COMMENT"),          // 评论
    BUILD_REPLY("BUILD_REPLY"),          //回复
    CONVERSATION("CONVERSATION");//会话

    MessageType(String type) {
    }
}
