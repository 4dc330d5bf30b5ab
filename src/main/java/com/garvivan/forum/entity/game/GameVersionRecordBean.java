/*
 * Serializable record of one game version release, with its file, package types, status list,
 * release time and audit fields.
 */
package com.garvivan.forum.entity.game;

import java.io.Serializable;
import java.util.List;

import unnamed.ReleaseTimeType;

//游戏版本记录
public class GameVersionRecordBean implements Serializable {

    public String id; //版本记录id
    public String gameId;//游戏id
    public String gameVersion;//游戏版本号
    public String fileName;//游戏文件名称
    public String downloadUrl;//游戏下载链接
    public Integer size;//游戏体积
    public List<String> packageTypes;// 游戏包类型：APP、H5
    public List<String> gameStatus;// 游戏状态：COMING_SOON(即将上线)、UPDATING(努力更新中)、UPDATED(已更新)、EDITING(编辑中)
    public String versionName;//版本名称
    public String description;//版本描述
    public String releaseVersionAttr;//是否发布时间
    public Long releasedTime;//发布时间
    public String createTime;
    public String createBy;
    public String updateTime;
    public String updateBy;
    public Boolean deleted;
    /**
     * This is the same ReleaseTimeType that GameDetailVersionBean.getReleaseTime uses to choose
     * its text format.
     */
    public ReleaseTimeType releaseTimeType;
}
