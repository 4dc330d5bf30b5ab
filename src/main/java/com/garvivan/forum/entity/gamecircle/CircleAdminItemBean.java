/*
 * Carries one circle-administrator record between Android components as a Parcelable, flattening
 * its fields into a Parcel in writeToParcel and rebuilding them in the Parcel constructor, which
 * CREATOR calls. Both sides must read and write the same fields in the same order, because a
 * Parcel holds values by position and not by name.
 */
package com.garvivan.forum.entity.gamecircle;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleAdminItemBean implements Parcelable {

    public String avatar;
    public String circleId;
    public String createBy;
    public Long createTime;
    public Boolean deleted;
    public Boolean followedFlag;
    public String id;
    public String masterFlag;
    public String nickname;
    public String updateBy;
    public String updateTime;
    public String userId;

    public CircleAdminItemBean(Parcel in) {
        avatar = in.readString();
        circleId = in.readString();
        createBy = in.readString();
        // createTime is written as a presence byte, followed by the long only when the field is
        // non-null, so a 0 byte means no long follows and the field stays null.
        createTime = in.readByte() == 0 ? null : in.readLong();
        byte tmpDeleted = in.readByte();
        // Boolean fields use three byte values: 0 for null, 1 for true, 2 for false; for example
        // false is written as 2, read back, and 2 == 1 yields false.
        deleted = tmpDeleted == 0 ? null : tmpDeleted == 1;
        byte tmpFollowedFlag = in.readByte();
        followedFlag = tmpFollowedFlag == 0 ? null : tmpFollowedFlag == 1;
        id = in.readString();
        masterFlag = in.readString();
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
        dest.writeByte((byte) (createTime == null ? 0 : 1));
        if (createTime != null) {
            dest.writeLong(createTime);
        }
        dest.writeByte((byte) (deleted == null ? 0 : deleted ? 1 : 2));
        dest.writeByte((byte) (followedFlag == null ? 0 : followedFlag ? 1 : 2));
        dest.writeString(id);
        dest.writeString(masterFlag);
        dest.writeString(nickname);
        dest.writeString(updateBy);
        dest.writeString(updateTime);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CircleAdminItemBean> CREATOR = new Creator<CircleAdminItemBean>() {
        @Override
        public CircleAdminItemBean createFromParcel(Parcel in) {
            return new CircleAdminItemBean(in);
        }

        @Override
        public CircleAdminItemBean[] newArray(int size) {
            return new CircleAdminItemBean[size];
        }
    };
}
