/*
 * Serializable topic list entry carrying ids, counters, media, plate, author, linked discussions
 * and games, and the separated content. Three helpers read the nullable type field and map it to
 * the detail screen class, the share type string and a non-null TopicTypeEnum, each treating null
 * the same as MIX.
 */
package com.garvivan.forum.entity.topic;

import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.home.DiscussionBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicListItemBean implements Serializable {

    public String id;
    public String title;
    public String content;
    public Long createTime;
    public String circleId;
    public String circleName;
    public String gameId;
    public String gameName;
    public String businessId;

    public Boolean isFollow;
    //是否点赞
    public Boolean likedFlag;
    public Boolean personalCenterTop;
    public Boolean onlyAuthorVisible;
    //点击量
    public int viewCount;
    //点赞量
    public int likeCount;
    //分享量
    public int shareCount;
    public int commentCount;

    public List<TopicItemVideoBean> video;
    public List<ImageVo> images;
    public TopicItemPlatesBean plate;
    /**
     * May be null, so read it through the helpers below.
     */
    public TopicTypeEnum type;
    public TopicItemUserBean user;
    public List<DiscussionBean> discussions;
    public List<AssociationGameBean> games;
    public ArrayList<TopicV2ContentTypeBean> contentSeparate;

    /**
     * Picks the screen to open: SEPARATE_VIDEO goes to TopicVideoActivity, SEPARATE_IMAGE goes to
     * TopicDetailV2Activity, and MIX, null or any other value goes to TopicDetailActivity.
     */
    public Class getTopicToClass() {
        // Needed before the switch, which would throw a NullPointerException on a null enum.
        if (type == null) {
            return TopicDetailActivity.class;
        }
        switch (type) {
            case SEPARATE_VIDEO:
                return TopicVideoActivity.class;
            case MIX:
                return TopicDetailActivity.class;
            case SEPARATE_IMAGE:
                return TopicDetailV2Activity.class;
            default:
                return TopicDetailActivity.class;
        }
    }

    /**
     * Maps the type to a share value: SEPARATE_IMAGE uses TOPIC_DETAIL_SEPARATE, while null and
     * any unlisted type fall back to TOPIC_DETAIL_MIX.
     */
    public String getTopicShareType() {
        if (type == null) {
            return ShareEnum.TOPIC_DETAIL_MIX.getValue();
        }
        switch (type) {
            case SEPARATE_VIDEO:
                return ShareEnum.TOPIC_DETAIL_SEPARATE_VIDEO.getValue();
            case MIX:
                return ShareEnum.TOPIC_DETAIL_MIX.getValue();
            case SEPARATE_IMAGE:
                return ShareEnum.TOPIC_DETAIL_SEPARATE.getValue();
            default:
                return ShareEnum.TOPIC_DETAIL_MIX.getValue();
        }
    }

    /**
     * Lets callers use the result without a null check.
     */
    public TopicTypeEnum getTopicTypeEnum() {
        return type == null ? TopicTypeEnum.MIX : type;
    }
}
