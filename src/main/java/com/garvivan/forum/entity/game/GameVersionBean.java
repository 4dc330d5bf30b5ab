/*
 * Serializable record of one game version, with its name, release data, size, description,
 * download link and audit fields.
 */
package com.garvivan.forum.entity.game;

import java.io.Serializable;

public class GameVersionBean implements Serializable {
    public String id;// 游戏版本 id
    public String gameId;//游戏 id
    public String versionName;//游戏版本名称
    public String releaseVersionAttr;
    public Long releasedTime;
    /**
     * size is an int here, while GameDetailVersionBean stores it as a long.
     */
    public int size;
    public String description;
    public String downloadUrl;//下载链接
    public boolean releasedFlag;

    public String createTime;
    public String createBy;
    public String updateTime;
    public String updateBy;

    public boolean deleted;//是否删除
}
