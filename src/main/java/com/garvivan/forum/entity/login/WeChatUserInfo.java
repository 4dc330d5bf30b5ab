package com.garvivan.forum.entity.login;

import java.util.List;

public class WeChatUserInfo {

    /**
     * openid : OPENID
     * nickname : NICKNAME
     * sex : 1
     * province : PROVINCE
     * city : CITY
     * country : COUNTRY
     * headimgurl : HEADIMGURL
     * privilege : ["PRIVILEGE1","PRIVILEGE2"]
     */

    public String openid;
    public String nickname;
    /**
     * sex is a boxed Integer, so it may be null, and unboxing it directly throws
     * NullPointerException.
     */
    public Integer sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;

    public String unionid;
    public List<String> privilege;
}
