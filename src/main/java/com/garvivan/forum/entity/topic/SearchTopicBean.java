/*
 * Topic search result with sponsor info, counters that default to zero, and audit fields; deleted
 * and the timestamps are plain strings here.
 */
package com.garvivan.forum.entity.topic;

public class SearchTopicBean {
    public String id;
    public String sponsorId;
    public String sponsorType;
    public String title;
    public int topicCount;
    public int viewCount;
    public int shareCount;
    public int collectCount;
    public String createTime;
    public String createBy;
    public String deleted;
    public String updateTime;
    public String updateBy;
}
