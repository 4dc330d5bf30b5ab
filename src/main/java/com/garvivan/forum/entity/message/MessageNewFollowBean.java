package com.garvivan.forum.entity.message;

/**
 * 新增关注item
 */
public class MessageNewFollowBean {

    /**
     * relation : none
     * followeeFlag : true
     * followerFlag : true
     * id : 1125358876116262912
     * createTime : 1559290653194
     */

    public String relation;
    public UserInfoBean userInfo;
    /**
     * Both relation flags are boxed, so each may be null as well as true or false.
     */
    public Boolean followeeFlag;
    public Boolean followerFlag;
    public String id;
    public Long createTime;
    public String title;

}
