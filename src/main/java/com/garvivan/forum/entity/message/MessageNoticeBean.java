/*
 * System-notice item that, besides the notice text and jump type, chooses which topic screen to
 * open from its topicType. getTopicToClass maps SEPARATE_IMAGE to TopicDetailV2Activity and
 * SEPARATE_VIDEO to TopicVideoActivity, while MIX, null and any other value fall back to
 * TopicDetailActivity.
 */
package com.garvivan.forum.entity.message;

import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.topic.TopicTypeEnum;

import unnamed.JumpType;

/**
 * 系统通知item
 */
public class MessageNoticeBean {

    /**
     * businessId : 1125342830869393408
     * content : 系统通知 r\nahhahahhahhahaha
     * urlType : TOPIC_DETAIL
     * createTime : 1558309112123
     * id : 1125342831140024320
     * title : 系统通知
     */

    public String businessId;//帖子id
    public String content;
    public JumpType urlType;
    public Long createTime;
    public String id;
    public String title;

    public TopicTypeEnum topicType;

    /**
     * Returns a raw Class; null is tested first because switching on a null enum reference throws
     * NullPointerException.
     */
    public Class getTopicToClass() {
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
