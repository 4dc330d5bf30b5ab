/*
 * Serializable plate of a circle, with audit fields and a local isSelect flag; toString returns
 * the title, which may be null.
 */
package com.garvivan.forum.entity.topic;

import java.io.Serializable;

public class CirclePlatesItemBean implements Serializable {
    public String id;
    public String title;
    public boolean isSelect;
    public String discussionId;
    public String circleId;
    public Boolean deleted;
    public Boolean defaultFlag;
    public int sortNum;
    public String createTime;
    public String createBy;
    public String updateTime;
    public String updateBy;

    @Override
    public String toString() {
        return title;
    }
}
