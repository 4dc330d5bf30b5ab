/*
 * Pairs a recommendation group id with its game recommendation data.
 */
package com.garvivan.forum.entity.game;

public class NewGameRecommendBean {
    public String groupId;
    public GameRecommendBean data;
}
