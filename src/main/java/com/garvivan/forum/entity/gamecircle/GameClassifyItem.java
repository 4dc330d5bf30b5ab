/*
 * Holds the display name of one game category.
 */
package com.garvivan.forum.entity.gamecircle;

/**
 * 游戏分类
 */

public class GameClassifyItem {

    public String classifyName;
}
