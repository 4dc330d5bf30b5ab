/*
 * Public-field data holder for a discussion entry: its id, title, RichTextType and nullable boxed
 * counters.
 */
package com.garvivan.forum.entity.home;

import com.garvivan.forum.entity.topic.RichTextType;

public class DiscussionBean {
    // 结尾讨论话题的数据id
    public String data_id;
    public String title;
    public RichTextType type;
    public Integer collect_count;
    public Integer topic_count;

    public Integer share_count;
    public Integer view_count;
}
