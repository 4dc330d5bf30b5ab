/*
 * Genre record holding several name forms of one genre, plus its creator, updater, two time stamps
 * and a deleted flag.
 */
package com.garvivan.forum.entity.home;

public class HomeGameGenres {

    public String updateBy;
    public String createBy;
    public Long createTime;
    public Long updateTime;
    public String cnName;
    public String commonName;
    public String id;
    public String abbreviate;
    public Boolean deleted;
    public String enName;
}
