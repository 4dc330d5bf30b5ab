/*
 * Carries a lighter game search result with one exact game hit and a page of related games. Both
 * use PreciseGame. It adds a landscape image and full genre records. The primitive isStop and
 * isFinishDownload flags start as false.
 */
package com.garvivan.forum.entity.game;

import com.garvivan.forum.entity.topic.ImageVo;

import java.util.List;

/**
 * 简单的热门游戏搜索
 */
public class SearchGameBean {
    public PreciseGame preciseGame;
    public RelatedGames relatedGames;

    /**
     * The paging fields size, total, pages and current describe the records page. The records
     * share the exact-hit type.
     */
    public static class RelatedGames{
        public int size;
        public int total;
        public int pages;
        public int current;
        public List<PreciseGame> records;
    }

    /**
     * Besides the search data, it holds isStop and isFinishDownload, which start as false until
     * set.
     */
    public static class PreciseGame{
        public Game game;
        public Boolean subscribedFlag;
        public Boolean subscribable;
        public boolean downloadable;
        public boolean isStop;
        public boolean isFinishDownload;
        public List<Genres> genres;

        public class Game{
            public String id;
            public String name;
            public ImageVo portraitImage;
            public ImageVo landscapeImage;
            public boolean molaExclusive;
            public boolean popular;
            public boolean editorRecommend;
            public String appPackageName;
            public String backgroundColor;
        }

        /**
         * A full genre record with abbreviation, English, Chinese and common names, plus a deleted
         * flag and create and update fields.
         */
        public class Genres{
            public String id;
            public String abbreviate;
            public String enName;
            public String cnName;
            public String commonName;
            public boolean deleted;
            public String createBy;
            public String createTime;
            public String updateBy;
            public String updateTime;
        }

    }
}
