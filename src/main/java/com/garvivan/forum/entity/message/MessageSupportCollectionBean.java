/*
 * Like-or-collect message item holding the comment and source text, the acting user's
 * UserInfoBean, follow flags and the target's business id and type. Its only method,
 * getTopicToClass, picks the topic screen from topicType with the same mapping as
 * MessageNoticeBean: SEPARATE_IMAGE opens TopicDetailV2Activity, SEPARATE_VIDEO opens
 * TopicVideoActivity, and MIX, null or any other value opens TopicDetailActivity.
 */
package com.garvivan.forum.entity.message;

import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicTypeEnum;

/**
 * 点赞收藏item
 */
public class MessageSupportCollectionBean {
    /**
     * commentContent : 发表的评论123456cqwevas
     * content :
     * id : 1125287589390213120
     * relation : follow
     * commentReplyId : 1125287588676710400
     * createTime : 1559276034386
     * title :
     * commentId : 1125287588320194560
     * businessType : TOPIC
     * followeeFlag : true
     * operateType : dislike
     * followerFlag : true
     */

    public String commentContent;
    public String content;
    public String id;
    public String relation;
    public String commentReplyId;
    public Long createTime;
    public String title;
    public String commentId;
    public String sourceContent;
    public ImageVo image;
    public String businessId;
    public String businessType;
    public Boolean followeeFlag;
    public String operateType;
    public UserInfoBean userInfo;
    public Boolean followerFlag;
    public Boolean deleted;
    public Boolean allowOthersViewMyCollect; // 用户是否允许别人查看我的收藏
    public Boolean likedFlag;
    public String sourceId;
    /**
     * Only this field drives getTopicToClass; no other field in the class affects which screen is
     * chosen.
     */
    public TopicTypeEnum topicType;

    public Class getTopicToClass() {
        // Null is handled before the switch, since switching on a null enum reference throws
        // NullPointerException.
        if (topicType == null) {
            return TopicDetailActivity.class;
        }
        switch (topicType) {
            case MIX:
                return TopicDetailActivity.class;
            case SEPARATE_IMAGE:
                return TopicDetailV2Activity.class;
            case SEPARATE_VIDEO:
                return TopicVideoActivity.class;
            default:
                return TopicDetailActivity.class;
        }
    }
}
