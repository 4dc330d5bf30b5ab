/*
 * Holds one image's source and alt text as public fields, with no behaviour.
 */
package com.garvivan.forum.entity.mine;

public class TopicBrowseImageBean {
    public String src;
    public String alt;
}
