/*
 * Wraps a group id and one page of hot topic entries.
 */
package com.garvivan.forum.entity.gamecircle;

import java.util.List;

public class HotTopicResponseBean {

    /**
     * groupId : 组id
     */

    public ResponseBean data;
    public String groupId;

    /**
     * Inner, non-static class: creating one needs an enclosing HotTopicResponseBean instance.
     */
    public class ResponseBean {

        public int current;
        public int pages;
        public int size;
        public int total;
        public List<HotTopicMomentItemBean> records;
    }

}
