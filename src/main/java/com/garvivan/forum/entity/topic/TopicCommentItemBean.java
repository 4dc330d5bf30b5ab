/*
 * Serializable top-level comment with its author, floor number, images, like state and nested
 * replies; likedFlag, shareCount, floorMaster and deleted are boxed and may be null.
 */
package com.garvivan.forum.entity.topic;

import java.io.Serializable;
import java.util.List;

public class TopicCommentItemBean implements Serializable {
    public String id;
    public TopicUserBean userVo;
    public String content;
    public Long createTime;
    public int floor;
    public List<ImageVo> images;
    public Boolean likedFlag;
    public int likeCount;
    public Integer shareCount;
    public int replyCount;
    public Boolean floorMaster;
    public Boolean deleted;
    public List<TopicCommentRepliesBean> replies;
}
