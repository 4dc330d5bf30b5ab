/*
 * Carries a combined search result. It holds an exact game match, an exact circle match and paged
 * related games, circles and topics. Each related block has the same paging fields, size, total,
 * pages and current, next to its records list. Nullable Boolean flags such as subscribedFlag can
 * be absent. Primitive flags such as downloadable default to false.
 */
package com.garvivan.forum.entity.game;

import com.garvivan.forum.entity.home.HomeGameGenres;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicSearchItemBean;

import java.util.List;

/**
 * 搜索游戏的类
 */
public class SearchGameAll {
    public PreciseGame preciseGame;
    public RelatedTopics relatedTopics;
    public RelatedCircles relatedCircles;
    public RelatedGames relatedGames;
    public PreciseCircle preciseCircle;

    /**
     * The exact circle hit. joinFlag is a boxed Boolean here, so it can stay null, unlike the
     * primitive joinFlag in related circle records.
     */
    public class PreciseCircle{
        public String id;
        public String name;
        public String logo;
        public int followerCount;
        public int topicCount;
        public Boolean joinFlag;
    }

    /**
     * One page of related games. Its records reuse the PreciseGame shape, so exact and related
     * hits read alike.
     */
    public class RelatedGames{
        public int size;
        public int total;
        public int pages;
        public int current;
        public List<PreciseGame> records;

    }

    public class RelatedCircles{
        public int size;
        public int total;
        public int pages;
        public int current;
        public List<Records> records;

        /**
         * A single related circle. It has the same fields as PreciseCircle, but with a primitive
         * joinFlag.
         */
        public class Records{
            public String id;
            public String name;
            public String logo;
            public boolean joinFlag;
            public int followerCount;
            public int topicCount;
        }
    }

    public class RelatedTopics{
        public int size;
        public int total;
        public int pages;
        public int current;
        public List<TopicSearchItemBean> records;
    }


    /**
     * A game hit with its subscription state and genres. subscribedFlag and subscribable can be
     * null, while downloadable cannot.
     */
    public class PreciseGame{
        public Game game;
        public Boolean subscribedFlag;
        public Boolean subscribable;
        public boolean downloadable;
        public List<HomeGameGenres> genres;

        public class Game{
            public String id;
            public String name;
            public ImageVo portraitImage;
            public boolean molaExclusive;
            public boolean popular;
            public boolean editorRecommend;
            public String appPackageName;
            public String backgroundColor;
        }

    }
}
