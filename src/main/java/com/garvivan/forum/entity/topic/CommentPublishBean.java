/*
 * Serializable payload for publishing a comment or reply: publish type, target ids, text, and an
 * image list that starts empty rather than null.
 */
package com.garvivan.forum.entity.topic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.MessageType;

public class CommentPublishBean implements Serializable {
    public MessageType publishType;
    public String commentId;
    public String commentReplyId;
    public String topicId;
    public String content;
    public List<ImageVo> images = new ArrayList<>();


}
