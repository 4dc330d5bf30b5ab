/*
 * List item for the user's own topics, filled either directly or by getDataBean from a
 * TopicDetailBean. The type field drives three lookups: getTopicShareType gives the ShareEnum
 * value for sharing, getTopicToClass gives the activity to open, and getTopicTypeEnum gives the
 * type itself. In all three, a null or unlisted type behaves as MIX, and only SEPARATE_IMAGE and
 * SEPARATE_VIDEO get their own result.
 */
package com.garvivan.forum.entity.mine;

import com.garvivan.forum.activity.topic.TopicDetailActivity;
import com.garvivan.forum.activity.topic.TopicDetailV2Activity;
import com.garvivan.forum.activity.topic.TopicVideoActivity;
import com.garvivan.forum.entity.gamecircle.TopicCircleBean;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicDetailBean;
import com.garvivan.forum.entity.topic.TopicItemPlatesBean;
import com.garvivan.forum.entity.topic.TopicItemUserBean;
import com.garvivan.forum.entity.topic.TopicItemVideoBean;
import com.garvivan.forum.entity.topic.TopicSearchPlateBean;
import com.garvivan.forum.entity.topic.TopicTypeEnum;
import com.garvivan.forum.entity.topic.TopicUserBean;
import com.garvivan.forum.entity.topic.TopicV2ContentTypeBean;
import com.garvivan.forum.entity.tripartite.share.ShareEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Des：我的话题item
 */
public class MyTopicListItemBean implements Serializable {
    public String id;
    public TopicItemUserBean user; // 发表人
    public String content; // 内容
    public Long createTime; //创建时间
    public String title; //标题
    public int shareCount; //分享数
    public List<ImageVo> images; //图片列表
    public int commentCount; //评论数
    public int likeCount; //喜欢数
    public int viewCount; //浏览数
    public Boolean likedFlag; //喜欢标记


    public List<TopicItemVideoBean> video; // 视频列表
    public Boolean isFollow; // 关注圈子标记
    public TopicItemPlatesBean plate; //板块实体类
    public TopicCircleBean circle;

    /**
     * getDataBean never sets status, shareCount, viewCount, onlyAuthorVisible, personalCenterTop
     * or deleted, so items built there keep their defaults.
     */
    public MyTopicEnums status; // 话题状态：1-未审核，2-已通过，3-推荐中，4-处罚中，5-已拒绝

    public Boolean onlyAuthorVisible; // 是否仅楼主可见
    public Boolean personalCenterTop; // 个人中心是否置顶

    public Boolean deleted;

    public TopicTypeEnum type; // 话题类型 1.混合内容 2.图文分离 3.视频专题
    public ArrayList<TopicV2ContentTypeBean> contentSeparate; // 图文分离

    /**
     * 获取分享类型
     */
    public String getTopicShareType() {
        // Checked before the switch because switching on a null enum throws NullPointerException;
        // the result then matches MIX.
        if (type == null) {
            return ShareEnum.TOPIC_DETAIL_MIX.getValue();
        }
        switch (type) {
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

    /**
     * Returns TopicDetailActivity for MIX, null or unlisted types, TopicDetailV2Activity for
     * SEPARATE_IMAGE and TopicVideoActivity for SEPARATE_VIDEO, the same mapping the message beans
     * use.
     */
    public Class getTopicToClass() {
        if (type == null) {
            return TopicDetailActivity.class;
        }
        switch (type) {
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

    /**
     * The images, video and contentSeparate lists are assigned by reference, so the item and the
     * detail bean share the same list objects. plate, user and circle are rebuilt as new item
     * beans.
     */
    public static MyTopicListItemBean getDataBean(TopicDetailBean topicDetailBean) {
        MyTopicListItemBean myTopicListItemBean = new MyTopicListItemBean();

        myTopicListItemBean.commentCount = topicDetailBean.allCommentCount;
        myTopicListItemBean.content = topicDetailBean.content;
        myTopicListItemBean.contentSeparate = topicDetailBean.contentSeparate;
        myTopicListItemBean.createTime = topicDetailBean.createTime;
        myTopicListItemBean.id = topicDetailBean.id;
        myTopicListItemBean.images = topicDetailBean.images;
        myTopicListItemBean.isFollow = topicDetailBean.followedFlag;
        myTopicListItemBean.likeCount = topicDetailBean.likeCount;
        myTopicListItemBean.likedFlag = topicDetailBean.likedFlag;

        // plate is optional: without it the item's plate stays null; with it, circleId, id,
        // sortNum and title go into a new TopicItemPlatesBean.
        if (topicDetailBean.plate != null) {
            TopicItemPlatesBean plateBean = new TopicItemPlatesBean();
            myTopicListItemBean.plate = plateBean;
            TopicSearchPlateBean plate = topicDetailBean.plate;
            plateBean.circleId = plate.circleId;
            plateBean.id = plate.id;
            plateBean.sortNum = plate.sortNum;
            plateBean.title = plate.title;
        }
        myTopicListItemBean.title = topicDetailBean.title;

        TopicItemUserBean topicItemUserBean = new TopicItemUserBean();
        myTopicListItemBean.user = topicItemUserBean;
        // topicDetailBean and its user must be non-null, since both are dereferenced here without
        // a check.
        TopicUserBean user = topicDetailBean.user;
        topicItemUserBean.id = user.id;
        topicItemUserBean.nickname = user.nickname;
        topicItemUserBean.avatar = user.avatar;

        myTopicListItemBean.video = topicDetailBean.video;

        // Only the first circle is kept, and a null or empty list leaves circle null. topicCount
        // becomes a String by concatenation, so 12 turns into "12".
        if (topicDetailBean.circles != null && topicDetailBean.circles.size() > 0) {
            myTopicListItemBean.circle = new TopicCircleBean();
            myTopicListItemBean.circle.logo = topicDetailBean.circles.get(0).logo;
            myTopicListItemBean.circle.id = topicDetailBean.circles.get(0).id;
            myTopicListItemBean.circle.name = topicDetailBean.circles.get(0).name;
            myTopicListItemBean.circle.topicCount = topicDetailBean.circles.get(0).topicCount + "";
        }

        // type comes from myTopictype, so the three type lookups above follow that value.
        myTopicListItemBean.type = topicDetailBean.myTopictype;

        return myTopicListItemBean;
    }

    /**
     * Never returns null: a missing type becomes MIX, matching the fallback of the other two
     * lookups.
     */
    public TopicTypeEnum getTopicTypeEnum() {
        if (type != null) {
            return type;
        }

        return TopicTypeEnum.MIX;
    }
}
