/*
 * User search result: one exact match and one page of related users. Both use PreciseUser entries
 * that carry the user, the follow relation and counts.
 */
package com.garvivan.forum.entity.game;

import com.garvivan.forum.entity.topic.UserFollowRelationEnum;

import java.io.Serializable;
import java.util.List;

public class GameSearchUserBean implements Serializable {
    public PreciseUser preciseUser;
    public RelatedUsers relatedUsers;

    /**
     * The page metadata are primitive ints that default to 0.
     */
    public static class RelatedUsers implements Serializable {
        public List<PreciseUser> records;
        public int pages;
        public int total;
        public int size;
        public int current;
    }

    public static class PreciseUser implements Serializable {
        public UserVo user;
        public UserFollowRelationEnum relation;
        public int followerCount;
        public int topicCount;
        public String createTime;
        public String id;
    }
}
