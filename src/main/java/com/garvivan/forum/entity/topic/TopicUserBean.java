package com.garvivan.forum.entity.topic;

/**
 * The author of a topic or comment: id, avatar and nickname.
 */
public class TopicUserBean extends TopicItemUserBean {
}
