/*
 * Describes one upcoming game in a list: its ids, name, package, genres and image, its release and
 * download data, its subscription state, and two download state flags.
 */
package com.garvivan.forum.entity.game;

import com.garvivan.forum.entity.topic.ImageVo;

import java.util.List;

public class GameBeComingSoonItemBean {
    public String id;
    public String gameId;
    public String name;
    public String appPackageName;
    public List<String> gameGenreList;
    public ImageVo landscapeImage;
    public boolean releasedFlag;
    public String downloadUrl;
    public String releaseVersionAttr;
    public Long releasedTime;
    public boolean subscribedFlag;
    /**
     * This is a boxed Boolean, so it can be null, unlike the primitive subscribedFlag above it,
     * which defaults to false.
     */
    public Boolean subscribable;
    public Integer subscribeCount;
    public boolean isStop;
    public boolean isFinishDownload;
}
