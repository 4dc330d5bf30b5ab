/*
 * Describes one hot topic entry, with its id, image and title, plus a nested summary of the circle
 * it belongs to.
 */
package com.garvivan.forum.entity.gamecircle;

//最热动态
public class HotTopicMomentItemBean {
    /**
     * topicId : 话题id
     * topicImage : 话题图片
     * topicTitle : 话题标题
     */

    public CircleInfoBean circleInfo;
    public String topicId;
    public String topicImage;
    public String topicTitle;

    public static class CircleInfoBean {

        public int followerCount;
        public String id;
        public Boolean joinFlag;
        public String logo;
        public String name;
        public int topicCount;
    }
}
