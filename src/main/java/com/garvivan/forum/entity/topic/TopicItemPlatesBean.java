/*
 * Serializable plate reference of a topic; sortNum is a string here, unlike the int in
 * CirclePlatesItemBean.
 */
package com.garvivan.forum.entity.topic;

import java.io.Serializable;

public class TopicItemPlatesBean implements Serializable {
    public String id;
    public String title;
    public String circleId;
    public String sortNum;
}
