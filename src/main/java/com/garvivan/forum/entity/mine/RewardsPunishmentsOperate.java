package com.garvivan.forum.entity.mine;

/**
 * Reward and punishment operations. getDescription() returns each constant's Chinese label, which
 * is the same text as the comment above it.
 */
public enum RewardsPunishmentsOperate {
    //发帖免审
    TOPIC_WITHOUT_VERIFY("发帖免审"),
    //加热
    CLOUT("加热"),
    //加精
    EXCELLENT("加精"),
    //圈内置顶
    CIRCLE_TOP("圈内置顶"),
    //热门圈子动态
    CIRCLE_CLOUT("热门圈子动态"),

    //圈主
    CIRCLE_MASTER("圈主"),
    //编辑推荐
    RECOMMEND("编辑推荐"),
    //仅作者可见
    ONLY_AUTHOR_VISIBLE("仅作者可见"),
    //删除评价
    DELETE_GAME_EVALUATE("删除评价"),
    //平台雪藏
    PLATE_HIDE("平台雪藏"),
    //平台禁言
    PLATE_BAN("平台禁言"),
    //下载任务
    DOWNLOAD_MISSION("下载任务"),

    //删除帖子
    DELETE_TOPIC("删除帖子"),
    //圈内雪藏
    CIRCLE_HIDE("圈内雪藏"),
    //圈内禁言
    CIRCLE_BAN("圈内禁言"),
    //删除评论
    DELETE_COMMENT("删除评论"),

    //封号
    DELETED("封号");

    private final String description;

    RewardsPunishmentsOperate(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
