/*
 * Holds the four share fields, set once in the constructor and read only through getters.
 * ShareVideo extends it without adding fields, so a video share carries the same four values.
 */
package com.garvivan.forum.entity.tripartite.share;

/**
 * A page shared to a platform: its title, text, link and picture.
 */
public class ShareWeb {
    private final String title;
    private final String description;
    private final String targetUrl;
    private final String imageUrl;

    /**
     * Values are stored as given, without checks, so any of them may be null.
     */
    public ShareWeb(String title, String description, String targetUrl, String imageUrl) {
        this.title = title;
        this.description = description;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
