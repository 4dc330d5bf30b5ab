/*
 * Request body that names a like or dislike operation and the id of the item it targets.
 */
package com.garvivan.forum.entity.game;

public class EvaluateLikeBean {

    //操作类型 COMMENT_LIKE, COMMENT_DISLIKE
    public String operateType;
    public String businessId;
}
