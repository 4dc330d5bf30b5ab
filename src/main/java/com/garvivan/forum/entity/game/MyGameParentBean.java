/*
 * Splits the user's games into a plain installed list and a paged uninstalled response.
 */
package com.garvivan.forum.entity.game;

import com.garvivan.forum.entity.BasePageResponseBean;

import java.util.List;

public class MyGameParentBean {
    public List<MyGameItemBean> installed;
    public BasePageResponseBean<MyGameItemBean> uninstalled;
}
