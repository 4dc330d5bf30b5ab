/*
 * Pairs a circle id with its join state, both set through the constructor.
 */
package com.garvivan.forum.entity.gamecircle;

public class CircleJoinStateBean {

    public String circleId;

    public boolean stateFlag;//加入状态 true加入 false已退出

    public CircleJoinStateBean(String circleId, boolean stateFlag) {
        this.circleId = circleId;
        this.stateFlag = stateFlag;
    }
}
