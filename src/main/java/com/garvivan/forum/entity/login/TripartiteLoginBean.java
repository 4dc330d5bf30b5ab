/*
 * Result of a third-party login, grouping the user profile, the login record and the bound account
 * names into three nested classes, plus isMolaUserFlag. The nested classes are static, so each can
 * be created on its own without an outer TripartiteLoginBean instance. No member has logic; every
 * field is public, and the boxed Boolean and Integer fields can be null as well as hold a value.
 */
package com.garvivan.forum.entity.login;

/**
 * 第三方登录返回结果bean
 */
public class TripartiteLoginBean {

    public UserBean user;
    public UserLoginBean userLoginRecord;
    public UserAuthInfoBean userAuthInfoVo;
    public Boolean isMolaUserFlag;


    public static class UserBean {

        public String updateTime;
        public String createTime;
        public Boolean deleted;
        public String deletedTime;
        public Boolean genderShowFlag;
        public Boolean birthdayShowFlag;
        public String birthday;
        public Boolean birthdayShowType;
        /**
         * molaId is an Integer here, whereas MobileLoginBean and MyInfoBean keep molaId as a
         * String.
         */
        public Integer molaId;
        public String introduction;
        public String createBy;
        public String backgroundImg;
        public String avatar;
        public Boolean areaShowFlag;
        public String id;
        public String updateBy;
        public String nickname;
        public String status;
        public String gender;

        public String countryOrRegion;
        public String province;
        public String city;
        public String district;
    }

    public static class UserLoginBean {

        public String identityType;
        public String loginTime;
        public String userId;
        public String loginIp;
        public String remark;
        public String loginDevice; // 1 为安卓，2为IOS,3为pc
        public String loginUa;
        public String id;
        public String loginStatus;
    }

    public static class UserAuthInfoBean {

        public String mobile;
        public String qqNickname;
        public String wechatNickname;
        public String userId;
    }
}
