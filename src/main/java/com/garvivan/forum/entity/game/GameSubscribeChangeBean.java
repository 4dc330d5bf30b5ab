/*
 * Carries a game version id and its new subscribe state. Both are fixed in the constructor.
 */
package com.garvivan.forum.entity.game;

public class GameSubscribeChangeBean {
    public GameSubscribeChangeBean(String id, boolean subscribeFlag) {
        this.id = id;
        this.subscribeFlag = subscribeFlag;
    }

    //游戏版本 id
    public String id;

    public boolean subscribeFlag;
}
