/*
 * Holds a packaged version's name, its subscribe count as text, and a 24-hour flag.
 */
package com.garvivan.forum.entity.game;

//打包版本下载
public class GameSubscribeBagVerBean {
    public String bagName;
    public String subscribeNum;
    //是否有到24小时
    public boolean isArrive;
}
