package com.garvivan.forum.entity.mine;

import java.io.Serializable;

/**
 * Des：其他人用户信息bean
 */
public class PersonalInfoBean implements Serializable{
    public String id; //ID
    public String nickname; //昵称
    public String avatar; //头像
    public Boolean areaShowFlag; //地址是否开放
    public String countryOrRegion;//国家
    public String province; //省份
    public String city; //城市
    public String district; //地区
    public String backgroundImg; //背景 图片
    public String gender; //性别
    public String birthday; //生日
    public Boolean birthdayShowType; //生日 开放
    public Boolean birthdayShowFlag; //生日 开放标记
    public Boolean genderShowFlag; //性别 开放
    public String introduction; //自我介绍
    public String molaId; //mola id
    /**
     * Counts are primitive ints that default to 0, while the show flags and followedFlag are boxed
     * and may be null.
     */
    public int topicCount; //发帖数
    public int followerCount; //粉丝数
    public int followingCount; //关注数
    public int collectCount; //总收藏数
    public int likeCount; //总喜欢数
    public int featureCount; // 个人精华帖数量
    public UserStatus status; // 用户状态
    public Boolean followedFlag; // 关注标记 true 已经关注 false：没有关注
    /**
     * Stored on its own, and nothing here derives it from likeCount plus collectCount.
     */
    public int likeAndCollectCount;

    public RewardsPunishmentsOperate rewardsPunishmentsOperate;

}
