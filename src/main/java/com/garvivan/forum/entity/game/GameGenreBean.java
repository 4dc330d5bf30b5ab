/*
 * One game genre, with its id and its Chinese, English and common names.
 */
package com.garvivan.forum.entity.game;

/**
 * 游戏类型
 */
public class GameGenreBean {

   public String id;
    public String cnName;
    public String enName;
    public String commonName;// 普通话
}
