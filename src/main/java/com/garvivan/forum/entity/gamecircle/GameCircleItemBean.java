package com.garvivan.forum.entity.gamecircle;

import java.io.Serializable;

/**
 * 游戏圈信息
 */
public class GameCircleItemBean implements Serializable {

    /**
     * joinFlag is boxed and may be null, so check it before unboxing.
     */
    public Boolean joinFlag;

    /**
     * id : 1
     * name : 吃鸡手游圈
     * summary : 鲜肉集中营
     * rules : ["具体规则信息"]
     * logo : 圈子头像
     * createTime : 创建时间
     * createBy : 创建者id
     * updateTime : 更新时间
     * updateBy : 修改者id
     * deleted : 逻辑删除 true 已删除 false 未删除
     */

    public String id;
    public String name;
    public String summary;
    public String rules;
    public String logo;
    public String createTime;
    public String createBy;
    public String updateTime;
    public String updateBy;
    public Boolean deleted;
    /**
     * These counts are primitive ints, so an absent value reads as 0, not null. Other beans hold
     * the same counts as Strings.
     */
    public int clout;//影响力
    public int followerCount;//关注人数
    public int topicCount;//话题数
}
