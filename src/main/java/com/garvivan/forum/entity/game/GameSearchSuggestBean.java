/*
 * One search suggestion with a game's name, second name and id.
 */
package com.garvivan.forum.entity.game;

import java.io.Serializable;

public class GameSearchSuggestBean implements Serializable {
    public String name;
    public String secondName;
    public String id;
}
