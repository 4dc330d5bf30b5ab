package com.garvivan.forum.entity.topic;

import java.io.Serializable;

/**
 * One segment of a topic's separated content. type says which of the other fields is filled:
 * TEXT text, AT username and user_id, GAME and DISCUSSION title and data_id, IMG and VIDEO src
 * (IMG also medium_src, a smaller copy for lists).
 */
public class TopicV2ContentTypeBean implements Serializable {
    public RichTextType type;
    public String text;
    public String username;
    public String user_id;
    public String title;
    public String data_id;
    public String src;
    public String medium_src;
}
