package com.garvivan.forum.entity.message;

/**
 * 消息未读数量
 */
public class MessageNumberBean {

    /**
     * system : 3 (系统通知未读数量)
     * systemTime : 1558926893271 (系统通知的时间)
     * systemFirstTitle : 系统通知
     * follow : 3 (新增关注未读数量)
     * likeCollect : 41 (点赞收藏未读数量)
     * comment : 0 (评论回复未读数量)
     */

    public int system;
    /**
     * systemTime is boxed and may be null, unlike the int counts, which default to 0.
     */
    public Long systemTime;
    public String systemFirstTitle;
    public int follow;
    public int likeCollect;
    public int comment;

}
