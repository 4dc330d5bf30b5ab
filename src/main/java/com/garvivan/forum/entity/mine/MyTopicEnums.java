/*
 * Topic review states, each paired with a display label that is read through getInfo or the public
 * info field.
 */
package com.garvivan.forum.entity.mine;

/**
 * Des：我发布话题的状态枚举
 */
public enum MyTopicEnums {

    WAIT_CHECK("未审核"),
    SUCCESS("已通过"),
    RECOMMENDING("推荐中"),
    PUNISHING("处罚中"),
    REFUSE("已拒绝");

    public String info;

    MyTopicEnums(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }


}
