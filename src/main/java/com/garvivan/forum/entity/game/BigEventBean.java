/*
 * Holds one event on a game's timeline. getYear formats the date timestamp into display text once
 * and caches the result in myTimeYear.
 */
package com.garvivan.forum.entity.game;

import unnamed.DateFormatter;

//游戏大事件
public class BigEventBean {
    public Long createTime;
    public String createBy;
    public Long updateTime;
    public String updateBy;
    public String id;
    public String gameId;//游戏 id
    public Long date;//日期 10 位时间戳
    public String myTimeYear;//自己使用的年份字段
    public String time;//时间名称
    public String description;//描述

    /**
     * Returns myTimeYear if it is already set, whether it was cached earlier or assigned from
     * outside. Otherwise it formats date.
     */
    public String getYear() {
        if (myTimeYear != null) {
            return myTimeYear;
        }
        // The assignment stores the formatted text, so later calls return it without calling
        // DateFormatter again.
        return myTimeYear = DateFormatter.formatDate(date);
    }
}
