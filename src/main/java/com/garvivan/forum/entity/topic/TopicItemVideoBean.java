/*
 * Serializable video entry of a topic; thumbnail, source, id, length, video type and display are
 * all strings.
 */
package com.garvivan.forum.entity.topic;

import java.io.Serializable;

public class TopicItemVideoBean implements Serializable {
    public String thumbnail;
    public String src;
    public String data_id;
    //视频长度
    public String length;
    public String video_type;
    public String display;
}
