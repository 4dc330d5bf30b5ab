/*
 * Describes one recommended game and derives the short line shown with it: the recommend reason if
 * set, otherwise the joined genre names. getGameGenres builds and caches the genre text, and
 * getRecommendReason and recommendReasonIsShow both read through it.
 */
package com.garvivan.forum.entity.game;

import android.text.TextUtils;

import com.garvivan.forum.entity.topic.ImageVo;

import java.io.Serializable;
import java.util.List;

public class GameRecommendItemBean {
    public String id;
    public String name;
    public List<GameRecommendItemBean.GameGenreListBean> genres;//--  游戏题材分类：ACG (动漫) MMORPG(大型多人在线角色扮演) Simulation Board 可多选
    public String recommendReason;//-- 推荐理由

    /**
     * Cache for getGameGenres. Null means the text has not been built yet. An empty string is a
     * valid cached result.
     */
    public String genresString;
    public String appPackageName;//--  appPackageName 游戏包名，检测是否下载
    public boolean isStop;//暂停
    public boolean isFinishDownload;//下载完成
    public ImageVo landscapeImage;
    public String downloadUrl;
    public boolean popular;
    public boolean editorRecommend;
    public boolean molaExclusive;

    public String introductionVideo;
    public ImageVo introductionVideoCover;

    /**
     * Joins the non-null commonName values with 、, so names A, null, B give A、B. If genres is null
     * or empty it returns empty without caching. Once built, the cache is never cleared, so
     * changes to genres after the first call are not reflected.
     */
    public String getGameGenres() {
        if (genres == null || genres.size() == 0) {
            return "";
        }

        if (genresString != null) {
            return genresString;
        }

        // Starting from empty lets the isEmpty check below tell whether a name has been added yet.
        // If every name is null, the empty result is cached.
        genresString = "";
        for (int i = 0; i < genres.size(); i++) {
            if (genres.get(i).commonName == null) {
                continue;
            }

            // The separator goes before every name except the first one added, so a null
            // first name adds no separator: [null, A] yields "A".
            if (genresString.isEmpty()) {
                genresString += genres.get(i).commonName;
            } else {
                genresString += "、" + genres.get(i).commonName;
            }
        }

        return genresString;
    }

    /**
     * Tries recommendReason first, then the genre text. It returns empty only when both are empty.
     */
    public String getRecommendReason() {
        if (!TextUtils.isEmpty(recommendReason)) {
            return recommendReason;
        }

        if (!TextUtils.isEmpty(getGameGenres())) {
            return getGameGenres();
        }

        return "";
    }

    /**
     * Returns false exactly when getRecommendReason would return empty.
     */
    public boolean recommendReasonIsShow() {
        if (TextUtils.isEmpty(recommendReason) && TextUtils.isEmpty(getGameGenres())) {
            return false;
        }
        return true;
    }

    public static class GameGenreListBean implements Serializable {
        public String abbreviate;
        public String cnName;
        public String createBy;
        public String id;
        public String commonName;
        public String updateBy;
        public String enName;
        public String updateTime;
        public String createTime;
        public Boolean deleted;
    }
}
