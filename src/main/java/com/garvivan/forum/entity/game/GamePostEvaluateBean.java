/*
 * Serializable record of one posted game comment, with its score, its like and dislike counts, the
 * reply fields and the audit fields.
 */
package com.garvivan.forum.entity.game;

import java.io.Serializable;

public class GamePostEvaluateBean implements Serializable {
    public String id;
    public String userId;//当前登录用户id
    public String gameId;//游戏 id
    public String content;//评论内容
    public int score;//评分分数
    public int likeCount;//点赞数量
    public boolean deleted;
    public int dislikeCount;//踩的数量
    /**
     * Timestamps are Strings here, unlike the Long createTime in GameEvaluateBean.
     */
    public String createTime;
    public String createBy;

    public String replyName;//评论回复人名
    public String replyContent;//评论回复内容
    public String updateTime;
    public String updateBy;
}
