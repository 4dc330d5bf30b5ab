package com.garvivan.forum.entity.tripartite.share;

/**
 * A video shared to a platform: its title, text, the video's link and a picture.
 */
public class ShareVideo extends ShareWeb {

    public ShareVideo(String title, String description, String targetUrl, String imageUrl) {
        super(title, description, targetUrl, imageUrl);
    }
}
