package com.garvivan.forum.entity.topic;

import com.garvivan.forum.entity.BasePageResponseBean;

/**
 * One page of topics.
 */
public class TopicDataBean extends BasePageResponseBean<TopicListItemBean> {
}
