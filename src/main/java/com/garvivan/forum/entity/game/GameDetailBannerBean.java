/*
 * One media item in a game detail banner. It is built with or without the landscape flag.
 */
package com.garvivan.forum.entity.game;

import unnamed.BannerMediaType;

public class GameDetailBannerBean {
    public BannerMediaType bannerType;//视频 图片
    public boolean isTransverse;//true 图片是横屏
    public String url;
    public String videoCover;

    /**
     * This constructor leaves isTransverse at the default false.
     */
    public GameDetailBannerBean(String url, BannerMediaType bannerType, String videoCover) {
        this.url = url;
        this.bannerType = bannerType;
        this.videoCover = videoCover;
    }

    public GameDetailBannerBean(String url, BannerMediaType bannerType, String videoCover, boolean isTransverse) {
        this.url = url;
        this.bannerType = bannerType;
        this.videoCover = videoCover;
        this.isTransverse = isTransverse;
    }
}
