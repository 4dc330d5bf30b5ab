/*
 * One key with a flag that is set when the key is a video; both values are given at construction.
 */
package com.garvivan.forum.entity.topic;

public class GetTopicImageKeysBean {
    public String key;
    public boolean videoFlag;

    public GetTopicImageKeysBean(String key, boolean videoFlag) {
        this.key = key;
        this.videoFlag = videoFlag;
    }
}
