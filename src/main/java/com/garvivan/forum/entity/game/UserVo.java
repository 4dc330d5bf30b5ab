/*
 * Holds a user's id, nickname, avatar and a deleted flag.
 */
package com.garvivan.forum.entity.game;

import java.io.Serializable;

public class UserVo implements Serializable {
    public String id;
    public String nickname;
    public String avatar;
    public boolean deleted;
}
