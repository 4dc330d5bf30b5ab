/*
 * Flat data holder for a game card, with an ImageVo portrait, an ActionType and boxed Boolean and
 * Integer fields; any of these can be null, and unboxing a null one into a primitive throws
 * NullPointerException.
 */
package com.garvivan.forum.entity.home;

import com.garvivan.forum.entity.topic.ImageVo;

import unnamed.ActionType;

public class HomeGameBean {

    public Boolean subscribedFlag;
    public Boolean likedFlag;
    public Integer likeCount;
    public Integer shareCount;
    public Integer commentCount;
    public String appPackageName;
    public Boolean molaExclusive;
    public Boolean subscribeble;
    public Boolean editorRecommend;
    public Boolean wantPlayFlag;
    public String backgroundColor;
    public Boolean releasedFlag;
    public ImageVo portraitImage;
    public String id;
    public ActionType actionType;
    public Boolean popular;
    public String name;
}
