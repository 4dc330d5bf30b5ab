/*
 * Plain data holder pairing a text content with a MineActionType value.
 */
package com.garvivan.forum.entity.home;

import unnamed.MineActionType;

/**
 * 首页评论点赞不喜欢
 */
public class CommentListOperateBean {

    public String content;

    public MineActionType dislikeEnum;
}
