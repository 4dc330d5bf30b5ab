/*
 * Draft summary made of the save time, title, content text, video info and image keys.
 */
package com.garvivan.forum.entity.topic;

import java.util.List;

public class TopicDraftsItemBean {
    public long saveTime;
    public String title;
    public String content;
    public TopicPostVideoKeyBean videoInfo;
    public List<TopicPostImageKeyBean> images;
}
