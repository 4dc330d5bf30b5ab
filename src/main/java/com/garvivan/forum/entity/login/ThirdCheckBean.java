/*
 * Request holder carrying a phone number, captcha, identity type and identifier.
 */
package com.garvivan.forum.entity.login;

public class ThirdCheckBean {
    public String identityType; // MOBILE-SMS
    public String phoneNum;
    public String captcha; // 短信
    public String identifier; // openId
}
