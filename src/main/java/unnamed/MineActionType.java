/*
 * Action types for user actions on content, each carrying a string value identical to its constant
 * name, CANCEl_SUPPORT's mixed case included.
 */
package unnamed;

public enum MineActionType {

    //取消关注
    CANCEL_ATTENTION("CANCEL_ATTENTION"),
    //举报
    COMPLAINT("COMPLAINT"),
    //不看此人发言
    DISLIKE_USER("DISLIKE_USER"),
    //不看此游戏动态
    DISLIKE_GAME("DISLIKE_GAME"),
    //不感兴趣
    NOT_INTERESTED("NOT_INTERESTED"),
    //屏蔽重复推荐
    REPEAT_RECOMMEND("REPEAT_RECOMMEND"),
    //取消
    CANCEL("CANCEL"),
    //回复
    REPLY("REPLY"),
    DETAILS("DETAILS"),
    //点赞
    SUPPORT("SUPPORT"),
    //取消点赞
    CANCEl_SUPPORT("CANCEl_SUPPORT"),
    //删除
    DELETE("DELETE")
    ;

    /**
     * getValue returns this field, so both give the same string.
     */
    public final String value;

    MineActionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
