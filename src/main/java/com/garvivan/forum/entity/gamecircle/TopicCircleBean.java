/*
 * Serializable summary of a circle attached to a topic; counts such as topicCount and
 * followerCount are kept as strings, and joinFlag may be null.
 */
package com.garvivan.forum.entity.gamecircle;

import java.io.Serializable;

public class TopicCircleBean implements Serializable {

    public String topicCount;
    public String logo;
    public String rules;
    public String clout;
    public String followerCount;
    public String createBy;
    public String createTime;
    public Boolean deleted;
    public String id;
    public String updateBy;
    public String name;
    public String summary;
    public String updateTime;

    public Boolean joinFlag;
}
