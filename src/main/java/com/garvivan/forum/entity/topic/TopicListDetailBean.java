/*
 * Topic with its author, content, media, a string create time, counters that default to zero, and
 * a follow flag.
 */
package com.garvivan.forum.entity.topic;

import java.util.List;

public class TopicListDetailBean {

    public String id;
    public TopicUserBean user;
    public String content;
    public List<TopicItemVideoBean> video;
    public List<ImageVo> images;
    public String createTime;
    public int likeCount;
    public int commentCount;
    public int shareCount;
    public boolean isFollow;
}
