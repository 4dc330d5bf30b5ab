/*
 * One serializable page of upcoming-game groups, with the current page, the page count, the page
 * size and the total.
 */
package com.garvivan.forum.entity.game;

import java.io.Serializable;
import java.util.List;

public class GameBeComingSoonBean implements Serializable {

    public Integer current;
    public Integer pages;
    public List<GameBeComingSoonInfo> records;
    public Integer size;
    public Integer total;

}
