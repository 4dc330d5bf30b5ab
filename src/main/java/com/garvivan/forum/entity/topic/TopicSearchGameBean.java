package com.garvivan.forum.entity.topic;

import com.garvivan.forum.entity.game.SearchGameBean;

/**
 * A game found while inserting a game into a topic; the same shape as a game search result.
 */
public class TopicSearchGameBean extends SearchGameBean.PreciseGame {
}
