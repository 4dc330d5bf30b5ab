/*
 * Serializable summary of a reported comment: its author, text, id and report title.
 */
package com.garvivan.forum.entity.game;

import java.io.Serializable;

public class GameEvaluateComplaintUserInfo implements Serializable {

    //用户信息
    public UserVo userBean;

    //评论主体内容
    public String content;

    //评论评论 id
    public String id;

    //举报的标题
    public String title;
}
