/*
 * Carries one circle member entry as a Parcelable; CircleDetailInfoBean uses it for both its
 * top-player and admin lists. writeToParcel writes the fields, and the Parcel constructor, called
 * by CREATOR, reads them back in exactly the same order, since the Parcel stores values by
 * position only.
 */
package com.garvivan.forum.entity.gamecircle;

import android.os.Parcel;
import android.os.Parcelable;

//圈子顶流数据
public class CircleTopPlayerItemBean implements Parcelable {

    /**
     * avatar : 头像
     * circleId : 游戏圈id
     * createBy : 创建者id
     * createTime : 创建时间
     * deleted : 逻辑删除 true 已删除 false 未删除
     * followedFlag : 有关注标志 true
     * id : 游戏圈顶流id
     * masterFlag : 圈主
     * nickname : 用户
     * updateBy : 修改者id
     * updateTime : 更新时间
     * userId : 被推荐用户id
     */

    public String avatar;
    public String circleId;
    public String createBy;
    public String createTime;
    public Boolean deleted;
    public Boolean followedFlag;
    public String id;
    public Boolean masterFlag;
    public String nickname;
    public String updateBy;
    public String updateTime;
    public String userId;

    public CircleTopPlayerItemBean(Parcel in) {
        avatar = in.readString();
        circleId = in.readString();
        createBy = in.readString();
        createTime = in.readString();
        // Each of deleted, followedFlag and masterFlag is stored as one byte: 0 for null, 1 for
        // true, 2 for false. For example followedFlag = true writes 1, and on reading 1 != 0 and 1
        // == 1 gives true.
        byte tmpDeleted = in.readByte();
        deleted = tmpDeleted == 0 ? null : tmpDeleted == 1;
        byte tmpFollowedFlag = in.readByte();
        followedFlag = tmpFollowedFlag == 0 ? null : tmpFollowedFlag == 1;
        // id is read between followedFlag and masterFlag because writeToParcel writes it there;
        // moving it on one side alone would misread every later field.
        id = in.readString();
        byte tmpMasterFlag = in.readByte();
        masterFlag = tmpMasterFlag == 0 ? null : tmpMasterFlag == 1;
        nickname = in.readString();
        updateBy = in.readString();
        updateTime = in.readString();
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(circleId);
        dest.writeString(createBy);
        dest.writeString(createTime);
        dest.writeByte((byte) (deleted == null ? 0 : deleted ? 1 : 2));
        dest.writeByte((byte) (followedFlag == null ? 0 : followedFlag ? 1 : 2));
        dest.writeString(id);
        // masterFlag is a Boolean here and travels as a tri-state byte, not as a string.
        dest.writeByte((byte) (masterFlag == null ? 0 : masterFlag ? 1 : 2));
        dest.writeString(nickname);
        dest.writeString(updateBy);
        dest.writeString(updateTime);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CircleTopPlayerItemBean> CREATOR = new Creator<CircleTopPlayerItemBean>() {
        @Override
        public CircleTopPlayerItemBean createFromParcel(Parcel in) {
            return new CircleTopPlayerItemBean(in);
        }

        @Override
        public CircleTopPlayerItemBean[] newArray(int size) {
            return new CircleTopPlayerItemBean[size];
        }
    };
}
