/*
 * Serializable circle search result: one exact match plus one page of related circles.
 */
package com.garvivan.forum.entity.game;

import java.io.Serializable;
import java.util.List;

public class GameSearchCircleBean implements Serializable {
    public Circles preciseCircle;
    public RelatedCircles relatedCircles;

    /**
     * These are inner (non-static) classes, so each instance is bound to an outer
     * GameSearchCircleBean.
     */
    public class RelatedCircles implements Serializable {
        public List<Circles> records;
        public int pages;
        public int total;
        public int size;
        public int current;
    }

    public class Circles implements Serializable {
        public Boolean joinFlag;
        public int followerCount;
        public String logo;
        public String name;
        public int topicCount;
        public String id;
    }


}
