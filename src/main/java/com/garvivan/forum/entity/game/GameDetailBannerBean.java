package com.garvivan.forum.entity.game;

import unnamed.MediaType2;

public class GameDetailBannerBean {
    public MediaType2 bannerType;//视频 图片
    public boolean isTransverse;//true 图片是横屏
    public String url;
    public String videoCover;

    /**
     * This form leaves isTransverse false, so the image is treated as not landscape.
     */
    public GameDetailBannerBean(String url, MediaType2 bannerType, String videoCover) {
        this.url = url;
        this.bannerType = bannerType;
        this.videoCover = videoCover;
    }

    public GameDetailBannerBean(String url, MediaType2 bannerType, String videoCover, boolean isTransverse) {
        this.url = url;
        this.bannerType = bannerType;
        this.videoCover = videoCover;
        this.isTransverse = isTransverse;
    }
}
