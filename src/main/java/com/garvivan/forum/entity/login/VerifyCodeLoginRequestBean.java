package com.garvivan.forum.entity.login;

/**
 * 手机号码验证码登录参数
 */
public class VerifyCodeLoginRequestBean {
    /**
     * 手机号码
     */
    public String phoneNumber;

    /**
     * 验证码
     */
    public String verifyCode;
}
