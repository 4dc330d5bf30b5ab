package com.garvivan.forum.entity.topic;

/**
 * The video of a topic being published: the uploaded keys of the video and its cover, and its
 * orientation. The local file paths are kept only on the device and are not sent.
 */
public class VideoVo {
    public String src;
    public String thumbnail;
    public String video_type;
    public transient String srcRealPath;
    public transient String thumbnailRealPath;
}
