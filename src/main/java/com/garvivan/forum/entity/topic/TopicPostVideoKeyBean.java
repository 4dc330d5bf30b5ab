package com.garvivan.forum.entity.topic;

/**
 * The video of a saved draft: local paths and uploaded keys of the video and of its cover.
 */
public class TopicPostVideoKeyBean {
    public String realPath;
    public String resultKey;
    public String thumbnailRealPath;
    public String thumbnailKey;
}
