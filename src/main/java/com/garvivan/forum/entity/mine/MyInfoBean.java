/*
 * Serializable record of the current user's own profile. Its visibility switches are primitive
 * booleans, so an unset one reads as false. Birthday and the create and update times are kept as
 * Strings.
 */
package com.garvivan.forum.entity.mine;

import java.io.Serializable;

/**
 * Des：我的信息
 */
public class MyInfoBean implements Serializable {

    public boolean areaShowFlag;
    public String avatar;
    public String backgroundImg;
    public String birthday;
    public boolean birthdayShowFlag; // 生日开放标记
    public boolean birthdayShowType; // 生日开放类型
    public String city;
    public String countryOrRegion;//国家/地区
    public String createBy;
    public String createTime;
    public boolean deleted;
    public String district;
    public String gender;
    public boolean genderShowFlag; // 性别开放类型

    public String id;
    public String introduction;
    /**
     * molaId is a String here but an Integer in TripartiteLoginBean.UserBean.
     */
    public String molaId;
    public String nickname;
    public String province;
    public String status;
    public String updateBy;
    public String updateTime;

}
