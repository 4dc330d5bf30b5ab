/*
 * Request body that moves the item with the given id to position destIndex after a drag.
 */
package com.garvivan.forum.entity.gamecircle;

import com.garvivan.forum.entity.BaseRequestBean;

/**
 * 拖拽排序请求体  id跟集合里面的id一样，目标索引是滑动到的位置
 */
public class UserCircleTopSortRequestBean extends BaseRequestBean {
    public int destIndex;//目标索引

    public String id;//目标id
}
