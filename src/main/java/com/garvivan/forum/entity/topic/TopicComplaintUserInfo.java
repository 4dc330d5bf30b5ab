/*
 * Serializable snapshot of the content under complaint: complaint type, author, title, text, video
 * source, images and id.
 */
package com.garvivan.forum.entity.topic;

import java.io.Serializable;
import java.util.List;

import unnamed.ComplaintType;

public class TopicComplaintUserInfo implements Serializable {
    public ComplaintType complaintType;
    public TopicUserBean userBean;
    public String title;
    public String content;
    public String videoSrc;
    public List<ImageVo> images;
    public String id;
}
