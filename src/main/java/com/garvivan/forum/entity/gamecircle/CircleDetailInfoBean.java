/*
 * Carries the full detail of one circle as a Parcelable, including two lists of
 * CircleTopPlayerItemBean and a list of game id strings. writeToParcel flattens the scalar fields
 * first, then the two typed lists, then the string list. The Parcel constructor, reached through
 * CREATOR, reads them back in the identical order. Any field added must sit at the same position
 * on both sides, or every later read shifts.
 */
package com.garvivan.forum.entity.gamecircle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

//圈子详情返回的数据
public class CircleDetailInfoBean implements Parcelable {
    /**
     * backgroundColor : 用户背景色
     * clout : 影响力
     * createBy : 创建者id
     * createTime : 创建时间
     * deleted : 逻辑删除 true 已删除 false 未删除
     * gameIds : 关联游戏 id集合
     * ["string"]
     * followerCount : 关注人数
     * id : id
     * topicCount : 话题数
     * joinFlag : 已加入 true
     * logo : 头像
     * name : 名称
     * rules : 规则 json
     * summary : 摘要
     * updateBy : 修改者id
     * updateTime : 更新时间
     * topPlayerList : 圈子顶流列表
     * circleAdminList : 圈子管理员列表
     */

    public String backgroundColor;
    public String clout;
    public String createBy;
    public String createTime;
    public Boolean deleted;
    public String followerCount;
    public String id;
    public String topicCount;
    public Boolean joinFlag;
    public String logo;
    public String name;
    public String rules;
    public String summary;
    public String updateBy;
    public String updateTime;
    public List<CircleTopPlayerItemBean> topPlayerList;
    public List<CircleTopPlayerItemBean> circleAdminList;
    public List<String> gameIds;

    public CircleDetailInfoBean(Parcel in) {
        backgroundColor = in.readString();
        clout = in.readString();
        createBy = in.readString();
        createTime = in.readString();
        // deleted and joinFlag are read back from the byte code written by writeToParcel: 0 means
        // null, 1 true, 2 false.
        byte tmpDeleted = in.readByte();
        deleted = tmpDeleted == 0 ? null : tmpDeleted == 1;
        followerCount = in.readString();
        id = in.readString();
        topicCount = in.readString();
        byte tmpJoinFlag = in.readByte();
        joinFlag = tmpJoinFlag == 0 ? null : tmpJoinFlag == 1;
        logo = in.readString();
        name = in.readString();
        rules = in.readString();
        summary = in.readString();
        updateBy = in.readString();
        updateTime = in.readString();
        // The list fields have no initializer, so they are null at this point and a new ArrayList
        // is created; readTypedList fills an existing list rather than returning one.
        if (topPlayerList == null) {
            topPlayerList = new ArrayList<>();
        }
        in.readTypedList(topPlayerList,CircleTopPlayerItemBean.CREATOR);
        if(circleAdminList==null){
            circleAdminList = new ArrayList<>();
        }
        // circleAdminList is rebuilt with the CircleTopPlayerItemBean creator, matching the
        // element type it is declared and written with.
        in.readTypedList(circleAdminList,CircleTopPlayerItemBean.CREATOR);

        // createStringArrayList reads the list that writeStringList wrote last, and returns null
        // when a null list was written.
        gameIds = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundColor);
        dest.writeString(clout);
        dest.writeString(createBy);
        dest.writeString(createTime);
        dest.writeByte((byte) (deleted == null ? 0 : deleted ? 1 : 2));
        dest.writeString(followerCount);
        dest.writeString(id);
        dest.writeString(topicCount);
        dest.writeByte((byte) (joinFlag == null ? 0 : joinFlag ? 1 : 2));
        dest.writeString(logo);
        dest.writeString(name);
        dest.writeString(rules);
        dest.writeString(summary);
        dest.writeString(updateBy);
        dest.writeString(updateTime);
        // The typed lists are written as topPlayerList then circleAdminList, each element through
        // its own writeToParcel; the constructor reads them in this same order.
        dest.writeTypedList(topPlayerList);
        dest.writeTypedList(circleAdminList);
        dest.writeStringList(gameIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CircleDetailInfoBean> CREATOR = new Creator<CircleDetailInfoBean>() {
        @Override
        public CircleDetailInfoBean createFromParcel(Parcel in) {
            return new CircleDetailInfoBean(in);
        }

        @Override
        public CircleDetailInfoBean[] newArray(int size) {
            return new CircleDetailInfoBean[size];
        }
    };
}
