/*
 * One entry in a hot ranking list, split into game info, promotion labels and version download
 * data, plus two download state flags.
 */
package com.garvivan.forum.entity.game;

import com.garvivan.forum.entity.topic.ImageVo;

import java.io.Serializable;
import java.util.List;

public class GameRankingHotBean implements Serializable {
    public Game game;
    public Labels labels;
    public Version version;
    public boolean isStop;//暂停
    public boolean isFinishDownload;//下载完成

    /**
     * The nested types are static, so they can be created without an outer GameRankingHotBean.
     */
    public static class Game implements Serializable {
        public String gameId;
        public String name;
        public List<String> genres;
        public ImageVo landscapeImage;

    }

    public static class Labels implements Serializable {
        public boolean molaExclusive;
        public boolean popular;
        public boolean editorRecommend;
    }

    public static class Version implements Serializable {
        public String appPackageName;
        public String downUrl;
    }

}
