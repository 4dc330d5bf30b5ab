/*
 * Saved topic draft holding the save time, title and ids, the chosen circle and plate both as
 * objects and as separate id, name and icon fields, the video and image keys, and the text either
 * as edit pieces or as draftJs blocks.
 */
package com.garvivan.forum.entity.topic;

import com.garvivan.forum.entity.gamecircle.GameCircleItemBean;
import com.garvivan.forum.entity.richeditor.DraftEditorBlock;

import java.util.List;

public class TopicDraftsBean {
    //存储时间
    public long saveTime;
    //标题
    public String title;
    //id
    public String draftsId;
    //修改帖子需要的topicId
    public String topicId;
    //圈子结构体
    public GameCircleItemBean circleBean;
    //圈子Id
    public String circleId;
    //圈子名称
    public String circleName;
    //圈子头像
    public String circleIcon;
    //板块结构体
    public CirclePlatesItemBean plateItemBean;
    //板块id
    public String plateId;
    //视频信息
    public TopicPostVideoKeyBean videoInfo;
    //图片列表
    public List<TopicPostImageKeyBean> images;
    //文本块
    public List<TopicPostEditBean> topicContentList;
    //draftJs保存的富文本数据
    public List<DraftEditorBlock> draftEditorBlocks;
}
