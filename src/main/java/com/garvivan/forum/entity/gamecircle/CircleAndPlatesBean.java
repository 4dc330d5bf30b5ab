/*
 * Holds a circle's id, name and icon together with the list of its plate items, as a Serializable
 * data holder.
 */
package com.garvivan.forum.entity.gamecircle;

import com.garvivan.forum.entity.topic.CirclePlatesItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * 圈子信息及下面的板块数据
 */
public class CircleAndPlatesBean implements Serializable {

    public String circleId;
    public String circleName;
    public String circleIcon;
    public List<CirclePlatesItemBean> platesList;
}
