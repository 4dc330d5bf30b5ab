/*
 * Feed item whose objType tells which one of the three payload fields below to read, alongside the
 * author and creation time.
 */
package com.garvivan.forum.entity.home;

import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.topic.TopicListItemBean;

import unnamed.ObjectType;

public class HomeAttentionBean {
    public ObjectType objType;
    public UserVo userVo;
    public Long createTime;
    // 以下类型只能是其中一个，对应objType
    public TopicListItemBean indexTopicVo;
    public HomeItemCircleBean indexCircleVo;
    public HomeGameVo indexGameVo;

}
