/*
 * Serializable reply under a comment that names both the replier and the user replied to, with a
 * floor-master flag for each; the Boolean fields may be null when absent.
 */
package com.garvivan.forum.entity.topic;

import java.io.Serializable;
import java.util.List;

public class TopicCommentRepliesBean implements Serializable {

    public String id;
    public TopicUserBean user;
    public TopicUserBean replyUser;
    public String content;
    public int likeCount;
    public Boolean likedFlag;
    public Long createTime;
    public Boolean userFloorMaster;
    public Boolean replyUserFloorMaster;
    public Boolean deleted;
    public String commentMyId;
    public String sessionId;
    public List<ImageVo> images;

}
