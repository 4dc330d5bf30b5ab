package com.garvivan.forum.entity.tripartite.share;

import java.util.Map;

/**
 * Asks the server for the share data of one page: the id of what is shared, extra parameters
 * (e.g. the shared comment's id), and the page kind (a ShareEnum value).
 */
public class ShareBodyBean {
    public String id;
    public Map<String, String> params;
    public String type;

    public ShareBodyBean(String id, Map<String, String> params, String type) {
        this.id = id;
        this.params = params;
        this.type = type;
    }
}
