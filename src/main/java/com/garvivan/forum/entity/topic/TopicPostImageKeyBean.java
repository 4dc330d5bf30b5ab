package com.garvivan.forum.entity.topic;

/**
 * An image of a saved draft: its local path, its uploaded key and its size, as strings.
 */
public class TopicPostImageKeyBean {
    public String realPath;
    public String resultKey;
    public String imageWidth;
    public String imageHeight;
}
