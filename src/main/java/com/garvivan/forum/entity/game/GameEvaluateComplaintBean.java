package com.garvivan.forum.entity.game;

import java.util.List;

//举报参数
public class GameEvaluateComplaintBean {

    public String businessId;//	举报对象 id 游戏评论的ID

    /**
     * A list, so one complaint can carry several categories.
     */
    public List<String> category;// 举报的类型：如政治、暴恐等 如果其他则为 其他

    public String description;// 举报描述

}
