/*
 * Carries one search hit with its author, plate, media and like state as public fields. Its only
 * logic maps the topic's layout type to the share kind that the topic's detail page is shared
 * under.
 */
package com.garvivan.forum.entity.topic;

import com.garvivan.forum.entity.tripartite.share.ShareEnum;

import java.util.List;

/**
 * A topic found by a search.
 */
public class TopicSearchItemBean {
    public String id;
    public String title;
    public String content;
    public Long createTime;
    public boolean likedFlag;
    public int likeCount;
    public TopicTypeEnum type;
    public List<ImageVo> images;
    public List<TopicItemVideoBean> video;
    public TopicSearchPlateBean plate;
    public TopicUserBean user;

    /**
     * Share type of the topic's detail screen, as TopicListItemBean gives it.
     */
    public String getTopicShareType() {
        // A null type fails both checks and gets the mixed share kind, the same as MIX.
        if (type == TopicTypeEnum.SEPARATE_VIDEO) {
            return ShareEnum.TOPIC_DETAIL_SEPARATE_VIDEO.getValue();
        }
        if (type == TopicTypeEnum.SEPARATE_IMAGE) {
            return ShareEnum.TOPIC_DETAIL_SEPARATE.getValue();
        }
        return ShareEnum.TOPIC_DETAIL_MIX.getValue();
    }
}
