/*
 * Holds one game version and turns its release timestamp into localized display text, chosen by
 * releaseTimeType.
 */
package com.garvivan.forum.entity.game;

import com.blankj.utilcode.util.StringUtils;
import com.garvivan.forum.R;

import java.io.Serializable;

import unnamed.DateFormatter;
import unnamed.ReleaseTimeType;

public class GameDetailVersionBean implements Serializable {

    // 游戏版本 id
    public String id;
    //游戏 id
    public String gameId;
    //游戏版本名称
    public String versionName;
    //游戏版本号
    public int versionCode;
    //发行时间属性
    public String releaseVersionAttr;
    //体重：kb
    public long size;
    //游戏版本描述
    public String description;
    //下载链接
    public String downloadUrl;
    //是否发行状态：默认 flase
    public boolean releasedFlag;
    //发行日期
    public Long releasedTime;

    public String createTime;
    public String createBy;
    /**
     * updateTime is a Long here, while createTime is a String.
     */
    public Long updateTime;
    public String updateBy;

    public boolean deleted;

    public ReleaseTimeType releaseTimeType;

    /**
     * Q1 to Q4 fill mola_no_text_107 with the formatted date and the quarter label. MONTH fills
     * the same string with the formatted month. Any other value, null included, fills
     * mola_1_comment_detail_date_format with the date as yyyy-MM-dd.
     */
    public String getReleaseTime() {
        // This is computed before the branch is chosen, but the final date-only branch does not
        // use it.
        String value = DateFormatter.formatDate(releasedTime);

        if (releaseTimeType == ReleaseTimeType.Q1) {
            return String.format(StringUtils.getString(R.string.mola_no_text_107), value, "Q1");
        } else if (releaseTimeType == ReleaseTimeType.Q2) {
            return String.format(StringUtils.getString(R.string.mola_no_text_107), value, "Q2");
        } else if (releaseTimeType == ReleaseTimeType.Q3) {
            return String.format(StringUtils.getString(R.string.mola_no_text_107), value, "Q3");
        } else if (releaseTimeType == ReleaseTimeType.Q4) {
            return String.format(StringUtils.getString(R.string.mola_no_text_107), value, "Q4");
        } else if (releaseTimeType == ReleaseTimeType.MONTH) {
            String month = DateFormatter.formatMonth(releasedTime);
            return String.format(StringUtils.getString(R.string.mola_no_text_107), value, month);
        } else { //按照日期
            // Despite the variable name, this holds the full year-month-day text.
            String month = DateFormatter.formatPattern(releasedTime, "yyyy-MM-dd");
            return String.format(StringUtils.getString(R.string.mola_1_comment_detail_date_format), month);
        }
    }
}
