/*
 * Holds a title and a content string as public fields, with no logic.
 */
package com.garvivan.forum.entity.mine;

public class TeenModeItemBean {
    public String title;
    public String content;
}
