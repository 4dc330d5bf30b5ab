package com.garvivan.forum.entity.gamecircle;

/**
 * 圈子角色
 */
public class GameCircleIntroPlayerBean {

    /**
     * These primitive flags default to false when never set.
     */
    public boolean isOwner;//是否是圈主
    public String playerName; //角色的昵称
    public boolean hasAttention;//是否已关注


}
