/*
 * Holds one game row in the user's game list, with store flags, version, images, genres,
 * recommended topics and play time. Gson fills packageSize from the JSON key "size". isChecked,
 * isFinishDownload and isStop are primitive booleans, so they start as false unless set.
 */
package com.garvivan.forum.entity.game;

import com.google.gson.annotations.SerializedName;
import com.garvivan.forum.entity.topic.ImageVo;
import com.garvivan.forum.entity.topic.TopicTypeEnum;

import java.io.Serializable;
import java.util.List;

public class MyGameItemBean implements Serializable {
    public String id;
    public String name;
    public String appPackageName;
    public Boolean popular;
    public boolean isChecked;
    public Boolean editorRecommend;
    public Boolean molaExclusive;
    public List<TopicRecommendListBean> topicRecommendList;
    //下载链接
    public String downloadUrl;
    public Boolean releasedFlag;
    public Boolean subscribedFlag;
    /**
     * Maps the JSON key "size" onto packageSize, so renaming the field does not change the wire
     * name.
     */
    @SerializedName("size")
    public int packageSize;
    public String versionName;
    public int versionCode;
    public long releasedTime;
    public Long createTime;
    public String gameVersionRecordId;
    public GameVersionRecordBean gameVersionRecord;
    public ImageVo portraitImage;
    public ImageVo landscapeImage;
    public List<GameGenreBean> genreList;
    //圈子id
    public String circleId;
    public String gameId;
    public boolean isFinishDownload;
    public boolean isStop;
    public double playHours;

    /**
     * A short topic reference shown with the game: its type, its id and the title to display.
     */
    public static class TopicRecommendListBean implements Serializable {
        public TopicTypeEnum topicType;
        public String topicId;
        public String displayTitle;
    }
}
