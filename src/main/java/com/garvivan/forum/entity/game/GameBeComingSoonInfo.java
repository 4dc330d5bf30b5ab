/*
 * Groups a list of upcoming games under one shared date value.
 */
package com.garvivan.forum.entity.game;

import java.util.List;

public class GameBeComingSoonInfo {
    public List<GameBeComingSoonItemBean> gameUpcomingVos;
    public long date;
}
