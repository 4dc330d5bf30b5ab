package com.garvivan.forum.entity.gamecircle;

import java.util.List;

public class UserJoinCircleDataBean {

    /**
     * current : 当前页
     * pages : 总页数
     * records : []
     * size : 页大小
     * total : 总条数
     */

    public Integer current;
    public Integer pages;
    public Integer size;
    public Integer total;
    /**
     * records holds one page, while total counts items across all pages.
     */
    public List<UserJoinCircleBean> records;

}
