/*
 * Wraps one game item as the payload of a download request.
 */
package com.garvivan.forum.entity.game;

public class GameDownloadRequestBean {
    public MyGameItemBean gameItem;
}
