/*
 * Plain holder for one circle category: its id, name, sort number, and who created or updated it
 * and when.
 */
package com.garvivan.forum.entity.gamecircle;

/**
 * 圈子分类
 */

public class CircleCategoryItemBean {

    public String createBy;
    public String createTime;
    public Boolean deleted;
    public String id;
    public String name;
    public Integer sortNum;
    public String updateBy;
    public String updateTime;
}
