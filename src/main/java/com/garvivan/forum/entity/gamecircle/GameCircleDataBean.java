package com.garvivan.forum.entity.gamecircle;

import java.util.List;

public class GameCircleDataBean {

    /**
     * current : 当前页
     * pages : 总页数
     * records : []
     * size : 页大小
     * total : 总条数
     */

    public Integer current;
    /**
     * Paging fields are boxed, so each may be null when absent.
     */
    public Integer pages;
    public Integer size;
    public Integer total;
    public List<GameCircleItemBean> records;

}
