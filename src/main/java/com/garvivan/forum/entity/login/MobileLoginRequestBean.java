package com.garvivan.forum.entity.login;

import com.garvivan.forum.entity.BaseRequestBean;

/**
 * 手机号码验证码登录
 */
public class MobileLoginRequestBean extends BaseRequestBean {
    /**
     * 手机号码
     */
    public String phoneNumber;

    /**
     * 验证码
     */
    public String verifyCode;
}
