/*
 * Minimal user reference: avatar, id, nickname and a nullable deleted flag.
 */
package com.garvivan.forum.entity.message;

public class UserInfoBean {

    public String avatar;
    public String id;
    public Boolean deleted;
    public String nickname;
}
