/*
 * One of the user's game reviews: its text, score, like and dislike counts and flags, the reviewed
 * game in the nested GameBean and the author in UserVoBean. Counts, score and the author's deleted
 * flag are primitives that default to 0 or false. likedFlag and dislikedFlag are Booleans that can
 * be null.
 */
package com.garvivan.forum.entity.mine;

import com.garvivan.forum.entity.topic.ImageVo;

/**
 * Des：我的游戏评测bean
 */
public class MineGameEvaluateBean {

    /**
     * content : <p>教学赛的战斗有剧情，让人好评。</p><p>在剧场里开爆米做下酒菜看战斗也不错。</p><p>多的不说，胖次牌就不服气。</p>
     * game : {"landscapeImage":{"fullPath":"","path":"","inner":false},"id":"2","name":"Fate/EXTELLA LINK","topicCount":2,"evaluateCount":1}
     * likedFlag : false
     * dislikedFlag : false
     * likeCount : 1
     * dislikeCount : 2
     * score : 4
     * id : 1138016490281650177
     * createTime : 1560354431501
     */

    public String content;
    public GameBean game;
    public Boolean likedFlag;
    public Boolean dislikedFlag;
    public int likeCount;
    public int dislikeCount;
    public int score;
    public String id;
    public Long createTime;
    public UserVoBean userVo;

    public static class GameBean {
        /**
         * landscapeImage : {"fullPath":"","path":"","inner":false}
         * id : 2
         * name : Fate/EXTELLA LINK
         * topicCount : 2
         * evaluateCount : 1
         */

        public ImageVo landscapeImage;
        public String id;
        public String name;
        public int topicCount;
        public int evaluateCount;
    }

    /**
     * Both nested classes are static, so each can be created without an outer MineGameEvaluateBean
     * instance.
     */
    public static class UserVoBean {

        public String avatar;
        public String id;
        public String nickname;
        public boolean deleted;
    }
}
