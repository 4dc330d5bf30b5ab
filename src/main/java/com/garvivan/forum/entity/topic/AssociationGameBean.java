/*
 * A game linked to a topic, with some snake_case field names, landscape and portrait images, a
 * rich text type and a genre list.
 */
package com.garvivan.forum.entity.topic;

import java.util.List;

public class AssociationGameBean {
    public String title;
    public String data_id;
    public String url;
    public String follower;
    public String topic_count;
    public String circle_id;
    public String url_title;
    public ImageVo landscapeImage;
    public ImageVo portraitImage;
    public RichTextType type;
    public List<Genre> game_genre;

    /**
     * A non-static inner class, so each Genre instance is bound to an enclosing
     * AssociationGameBean.
     */
    public class Genre {
        public String commonName;
        public String id;
    }
}
