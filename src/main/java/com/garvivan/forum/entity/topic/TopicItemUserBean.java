/*
 * Serializable author summary of id, avatar and nickname.
 */
package com.garvivan.forum.entity.topic;

import java.io.Serializable;

public class TopicItemUserBean implements Serializable {
    public String id;
    public String avatar;
    public String nickname;
}
