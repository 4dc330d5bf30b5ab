/*
 * Mutable record of a package name and URL, plus a progress value and a start flag.
 */
package com.garvivan.forum.entity;

public class ItemQueue {
    public String packageName;
    public String url;
    public int progress;
    public boolean isStart;
}
