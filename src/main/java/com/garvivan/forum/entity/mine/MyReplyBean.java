/*
 * Serializable entry in the user's own reply list. It carries the reply text and media, its
 * author, the replied-to user and comment ids, and a snapshot of the source it answers.
 * getTopicShareType picks the share-type string from topicType through ShareEnum.
 */
package com.garvivan.forum.entity.mine;

import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.ReplySrcObjectType;
import com.garvivan.forum.entity.topic.TopicItemUserBean;
import com.garvivan.forum.entity.topic.TopicItemVideoBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;

import java.io.Serializable;
import java.util.List;

public class MyReplyBean implements Serializable {
    public String id; // 评论id
    public String content; // 文本内容
    public boolean onlyAuthorVisible; // 是否仅楼主可见
    public boolean personalCenterTop; // 个人中心是否置顶
    public Long createTime;

    public TopicItemUserBean user; // 评论用户信息
    public String topicId;
    public boolean likedFlag; // 喜欢标记
    public int likeCount; // 喜欢数量
    public List<TopicItemVideoBean> video; // 视频网址
    public List<ImageVo> images; // 图片列表

    public String reUserId;
    public String reUserName;
    public String commentId;
    public String commentReplyId;
    public String plateTitle; // 评论的板块名字
    public String userId;// 用户ID

    public String dataFrom; // 数据来源
    public String srcText; // 原文内容
    public ReplySrcObjectType srcType; // 话题详情内容
    /**
     * Boxed, so null means not reported, which is distinct from false.
     */
    public Boolean srcDeletedFlag; // 内容是否被删除

    public TopicTypeEnum topicType; // topic_info表里面中的type：话题类型 1混合内容 2图文分离 3视频专题 4游戏评测
    public Boolean topicDeletedFlag; // 话题或评测是否被删除
    /**
     * Uses the same MyTopicEnums as MyTopicListItemBean.status.
     */
    public MyTopicEnums status; // 话题状态：1-未审核，2-已通过，3-推荐中，4-处罚中，5-已拒绝

    /**
     * 获取分享类型
     */
    public String getTopicShareType() {
        // Null is checked before the switch because switching on null throws; null, MIX and
        // unlisted values all share TOPIC_DETAIL_MIX, so only SEPARATE_IMAGE and SEPARATE_VIDEO
        // get their own share types.
        if (topicType == null) {
            return ShareEnum.TOPIC_DETAIL_MIX.getValue();
        }
        switch (topicType) {
            case MIX:
                return ShareEnum.TOPIC_DETAIL_MIX.getValue();
            case SEPARATE_IMAGE:
                return ShareEnum.TOPIC_DETAIL_SEPARATE.getValue();
            case SEPARATE_VIDEO:
                return ShareEnum.TOPIC_DETAIL_SEPARATE_VIDEO.getValue();
            default:
                return ShareEnum.TOPIC_DETAIL_MIX.getValue();
        }
    }

}
