/*
 * Serializable user settings; every switch is a primitive boolean, so an unset one reads as false.
 */
package com.garvivan.forum.entity.mine;

import java.io.Serializable;

/**
 * Des：个人设置BEAN
 */
public class PersonalSettingBean implements Serializable{
    public String id;
    public String userId;
    public boolean autoJoinCircle; // 自动加入圈子
    public boolean receiveMessageNotice; // 接收新消息通知
    public boolean newFollower; // 新粉丝通知
    public boolean newComment; // 新评论通知
    public boolean likeAndCollect; // 新点赞收藏通知

    public boolean allowOthersViewMyCollect; // 允许他人查看我的收藏
    public boolean allowOthersViewMyRelation; // 允许他人查看我的关系
    public boolean autoPlayVideoOnWifi; // wifi环境下自动播放视频
}
