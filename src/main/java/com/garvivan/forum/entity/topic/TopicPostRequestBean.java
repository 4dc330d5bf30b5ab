package com.garvivan.forum.entity.topic;

import java.util.List;

/**
 * A topic to publish, or to update when topicId is set.
 */
public class TopicPostRequestBean {
    public String topicId;
    public String title;
    public String content;
    public String circleId;
    public String plateId;
    public List<ImageVo> images;
    public VideoVo video = new VideoVo();
}
