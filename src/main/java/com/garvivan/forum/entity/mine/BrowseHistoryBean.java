/*
 * Browse-history payload pairing a list of ids with one BrowseType.
 */
package com.garvivan.forum.entity.mine;

import java.util.List;

import unnamed.BrowseType;

/**
 * Des：游览记录
 */
public class BrowseHistoryBean {
    public List<String> idList;
    public BrowseType type; // TOPIC（话题）;USER(用户);GAME(游戏)
}
