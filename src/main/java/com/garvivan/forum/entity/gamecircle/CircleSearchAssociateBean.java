/*
 * Holds the id and name of one suggested circle in search.
 */
package com.garvivan.forum.entity.gamecircle;

/**
 * 搜索圈子的联想列表
 */
public class CircleSearchAssociateBean {

    public String id;
    public String name;
}
