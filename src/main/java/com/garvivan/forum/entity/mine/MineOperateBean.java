package com.garvivan.forum.entity.mine;

/**
 * Des：我的收藏、喜欢、类型评论取消收藏、取消喜欢、请求类型
 */
public class MineOperateBean {
    /**
     * 目前包括4种业务类型
     * 1 话题（喜欢或收藏）
     * 2 游戏（喜欢）
     * 3 游戏评测（喜欢 or 讨厌）
     * 4 游戏评测评论（喜欢）
     */
    public String businessId;

    //<pre>1 喜欢 2 收藏 3 讨厌</pre>
    public String operateType;

}
