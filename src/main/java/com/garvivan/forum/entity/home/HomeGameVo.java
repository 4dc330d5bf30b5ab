/*
 * Wraps one HomeGameBean with its genre list and two availability flags.
 */
package com.garvivan.forum.entity.home;

import java.util.List;

public class HomeGameVo {
    public Boolean wantPlayFlag;
    public Boolean downloadable;
    public HomeGameBean game;
    public List<HomeGameGenres> genres;
}
