/*
 * Carries a game id and whether the user wants to play it. Both are set together in the
 * constructor.
 */
package com.garvivan.forum.entity.game;

public class GamePlayStateBean {
    public GamePlayStateBean(String gameId, boolean wantPlayFlag) {
        this.gameId = gameId;
        this.wantPlayFlag = wantPlayFlag;
    }

    public String gameId;
    public boolean wantPlayFlag;
}
