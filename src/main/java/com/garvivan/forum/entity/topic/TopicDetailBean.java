/*
 * Serializable full topic detail: the circles and plate the topic sits in, its author, linked
 * games, media and counters, the viewer's like, collect and follow flags, and the separated
 * content blocks. The Boolean flags are boxed and may be null.
 */
package com.garvivan.forum.entity.topic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicDetailBean implements Serializable {

    public String id;
    public List<Circles> circles;
    public TopicSearchPlateBean plate;
    public List<TopicItemVideoBean> video;

    public TopicUserBean user;
    public List<AssociationGameBean> games;
    public String title;
    public String content;
    public Long createTime;
    public int likeCount;
    public int allCommentCount;
    public int collectCount;
    public int floorMasterCommentCount;
    //是否喜欢
    public Boolean likedFlag;
    //是否收藏
    public Boolean collectedFlag;
    //图片列表
    public List<ImageVo> images;
    //本帖所在的所有圈
    public List<String> circleIds;
    public ArrayList<TopicV2ContentTypeBean> contentSeparate;

    public TopicTypeEnum myTopictype;

    public Boolean followedFlag;

    /**
     * A non-static inner class, so each Circles instance keeps a reference to its outer
     * TopicDetailBean, which is serialized along with it.
     */
    public class Circles implements Serializable {
        public String id;
        public String logo;
        public Boolean joinFlag;
        public int followerCount;
        public int topicCount;
        public String name;
    }
}
