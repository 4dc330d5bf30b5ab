package com.garvivan.forum.entity.tripartite.share;

/**
 * What the server gives for sharing a page: its title, text, link and picture. The screen that
 * asked also keeps here the list row the share was opened from (vm) and, for a comment, its text;
 * those two stay on the device.
 */
public class ShareBean {
    public String title;
    public String content;
    public String url;
    public String image;
    public transient Object vm;
    public transient String commentContent;
}
