package com.garvivan.forum.entity.game;

/**
 * 单条评论
 */
public class GameEvaluateBean {

    public String id;
    public String content;//评论内容

    public boolean likedFlag;//是否被赞
    public boolean dislikedFlag;//是否被踩
    /**
     * Boxed counts and score may be null when absent; unboxing them then throws.
     */
    public Integer likeCount;//点赞数量
    public Integer dislikeCount;//踩的数量
    public Long createTime;

    public UserVo userVo;
    public String replyName;//评论回复人名
    public String replyContent;//评论回复内容
    public Integer score;//评分分数 1-5 分
}
