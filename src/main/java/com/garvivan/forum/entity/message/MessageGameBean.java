package com.garvivan.forum.entity.message;

import com.garvivan.forum.entity.topic.ImageVo;

/**
 * 游戏消息列表item
 */
public class MessageGameBean {

    /**
     * content :
     * portraitImage : {"fullPath":"","path":"","inner":false}
     * readFlag : false
     * gameId : 1125344870750593024
     * createTime : 1559287275125
     * id : 1125344870983479297
     * title : 急速追杀：全球行动1111111111111
     */

    public String content;
    public ImageVo portraitImage;
    public Boolean readFlag;
    public String gameId;
    /**
     * createTime is in epoch milliseconds, as the sample 1559287275125 shows. It is boxed, so it
     * may be null.
     */
    public Long createTime;
    public String id;
    public String title;

}
