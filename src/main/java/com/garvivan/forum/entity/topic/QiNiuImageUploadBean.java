/*
 * Holds one string field, val, with no logic.
 */
package com.garvivan.forum.entity.topic;

public class QiNiuImageUploadBean {
    public String val;
}
