package com.garvivan.forum.entity.topic;

/**
 * The plate a topic belongs to, as topic details and search results carry it.
 */
public class TopicSearchPlateBean extends TopicItemPlatesBean {
}
