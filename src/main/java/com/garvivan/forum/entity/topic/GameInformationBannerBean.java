/*
 * One banner line of information text, with a flag marking it as top.
 */
package com.garvivan.forum.entity.topic;

public class GameInformationBannerBean {
    public boolean isTop;
    public String information;
}
