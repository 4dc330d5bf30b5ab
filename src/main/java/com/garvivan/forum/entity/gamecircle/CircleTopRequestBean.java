/*
 * Request body that pins (topFlag true) or unpins the item with the given id.
 */
package com.garvivan.forum.entity.gamecircle;

import com.garvivan.forum.entity.BaseRequestBean;

/**
 * 是否取消置顶
 */
public class CircleTopRequestBean extends BaseRequestBean {
    public boolean topFlag;//true 置顶

    public String id;
}
