/*
 * Request body naming the circle to leave, extending BaseRequestBean.
 */
package com.garvivan.forum.entity.gamecircle;

import com.garvivan.forum.entity.BaseRequestBean;

/**
 * 退出游戏圈请求体
 */
public class QuitCircleRequestBean extends BaseRequestBean {

    public String circleId;
}
