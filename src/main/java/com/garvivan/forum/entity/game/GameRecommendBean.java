/*
 * One page of recommended games, with the page count, the total, the page size and the current
 * page.
 */
package com.garvivan.forum.entity.game;

import java.util.List;

/**
 * 游戏推荐
 */
public class GameRecommendBean {
    public List<GameRecommendItemBean> records;
    public Integer pages;//总页码
    public Integer total;
    public Integer size;//每页条数
    public Integer current;//当前页
}
