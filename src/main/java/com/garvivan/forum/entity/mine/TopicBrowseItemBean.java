/*
 * One entry of a topic browsing list with ids, author, title, images, topic type and create time,
 * plus a local isChecked flag and a nullable deleted flag.
 */
package com.garvivan.forum.entity.mine;

import com.garvivan.forum.entity.game.UserVo;
import com.garvivan.forum.entity.topic.TopicTypeEnum;

import java.util.List;

public class TopicBrowseItemBean {
    public String id;
    public String topicId;
    public UserVo user;
    public String title;
    public List<TopicBrowseImageBean> images;
    public TopicTypeEnum topicType;
    public Long createTime;
    public boolean isChecked;
    public Boolean deleted;
}
