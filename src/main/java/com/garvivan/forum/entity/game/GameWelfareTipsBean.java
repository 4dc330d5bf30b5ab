/*
 * Links a user to a game for a welfare reminder and records when the link was created.
 */
package com.garvivan.forum.entity.game;

/**
 * 福利游戏提醒
 */
public class GameWelfareTipsBean {
    public String id;
    public String userId;
    public String gameId;
    public String createTime;
}
