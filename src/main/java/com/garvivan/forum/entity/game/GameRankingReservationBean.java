/*
 * One entry in a reservation ranking list: subscription and release state, game info, version
 * download data and two download state flags.
 */
package com.garvivan.forum.entity.game;

import com.garvivan.forum.entity.topic.ImageVo;

import java.io.Serializable;
import java.util.List;

public class GameRankingReservationBean implements Serializable {
    public Subscription subscription;
    public Game game;
    public Version version;
    public boolean isStop;//暂停
    public boolean isFinishDownload;//下载完成

    /**
     * Unlike in GameRankingHotBean, these nested classes are inner (non-static). Each instance
     * keeps a reference to an outer GameRankingReservationBean and needs one to be created.
     * Serializing an instance also serializes that outer bean.
     */
    public class Game implements Serializable {
        public String gameId;
        public String name;
        public List<String> genres;
        public ImageVo landscapeImage;
    }

    public class Version implements Serializable {
        public String appPackageName;
        public String downUrl;
    }

    public class Subscription implements Serializable {
        public String releaseVersionAttr;
        /**
         * releasedTime is a String here, while GameBeComingSoonItemBean keeps it as a Long.
         */
        public String releasedTime;
        public Boolean releasedFlag;
        public Boolean subscribedFlag;
    }
}
