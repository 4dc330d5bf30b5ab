/*
 * User settings record whose notification and privacy switches are Boolean objects, so any of them
 * may be null when absent; the video auto-play choice is a string.
 */
package com.garvivan.forum.entity.mine;

public class UserSettingBean {
    public String id;
    public String userId;
    public Boolean receiveMessageNotice;
    public Boolean likeAndCollect;
    public Boolean newFollower;
    public Boolean newComment;
    public Boolean allowOthersViewMyRelation;
    public Boolean allowOthersViewMyCollect;
    public Boolean autoPlayVideoOnWifi;
    public String videoAutoPlay;
    public Boolean autoJoinCircle;
}
