/*
 * Complaint payload holding a type, a target business id, a category list and a free description.
 */
package com.garvivan.forum.entity.topic;

import java.util.List;

public class TopicComplaintBean {
    //投诉类型
    public String type;
    public String businessId;
    public List<String> category;
    public String description;
}
