/*
 * Holds the list of keys to send; the list is null until it is assigned.
 */
package com.garvivan.forum.entity.topic;

import java.util.List;

public class GetTopicImageKeysRequestBean {
    public List<GetTopicImageKeysBean> keys;
}
