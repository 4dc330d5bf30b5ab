/*
 * Bundles what a game detail view reads: the linked circle, the game record, its current version,
 * the user's subscribe and want-play flags, related games and genres. Every nested type implements
 * Serializable, so the whole bean can be written as one object graph.
 */
package com.garvivan.forum.entity.game;

import com.garvivan.forum.entity.topic.ImageVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameDetailBean implements Serializable {

    public CircleBean circle;
    public GameBean game;
    public GameDetailVersionBean currentVersion;
    public Boolean subscribedFlag;
    public String providerName;
    public Boolean wantPlayFlag;
    public Boolean subscribable;
    public ArrayList<RelatedRecommendListBean> relatedRecommendList;
    public List<GameGenreListBean> gameGenreList;

    /**
     * Summary of the game's circle. joinFlag is boxed and may be null, while the counts are
     * primitive ints that default to 0.
     */
    public static class CircleBean implements Serializable {
        public Boolean joinFlag;
        public int followerCount;
        public String logo;
        public String name;
        public int topicCount;
        public String id;
    }

    /**
     * Full game record. Several flags are boxed Booleans that may be null, and the counts and
     * score are primitives that default to zero.
     */
    public static class GameBean implements Serializable {
        public String id;
        public String providerId;
        public String privacyPolicy;
        public String name;
        public int downloadCount;
        public String versionLabel;
        public String circleId;
        public String appPackageName;
        public String kindlyReminder;
        public String introductionVideo;
        public ImageVo portraitImage;
        public String versionRecordId;
        public List<ImageVo> introductionImages;
        public String secondName;
        public String backgroundColor;
        public int followerCount;
        public double score;
        public Boolean editorRecommend;
        public Boolean releasedFlag;
        public String createTime;
        public Boolean molaExclusive;
        public ImageVo introductionVideoCover;
        public Boolean deleted;
        public int clout;
        public ImageVo landscapeImage;
        public int subscribeCount;
        public int wantPlayCount;
        public String summary;
        public String recommendReason;
        public String createBy;
        public String updateTime;
        public String updateBy;
    }

    /**
     * One related game. releasedFlag and score are Strings here, not the Boolean and double used
     * in GameBean. isStop and isFinishDownload default to false.
     */
    public static class RelatedRecommendListBean implements Serializable {
        public String id;
        public String name;
        public List<GameGenreListBean> gameGenreList;
        public String appPackageName;
        public boolean isStop;
        public boolean isFinishDownload;
        public String releasedFlag;
        public String score;
        public ImageVo landscapeImage;
        public ImageVo portraitImage;
    }

    /**
     * Genre entry used both by the detail's own gameGenreList and by each related game's list.
     */
    public static class GameGenreListBean implements Serializable {

        public String cnName;
        public String createBy;
        public String commonName;
        public String updateBy;
        public String enName;
        public String id;
        public String abbreviate;
        public String updateTime;
        public String createTime;
        public Boolean deleted;
    }

}
