package com.garvivan.forum.entity.login;

import com.garvivan.forum.entity.BaseRequestBean;

/**
 * 手机号+验证码获取参数
 */
public class GetTelCaptchaRequestBean extends BaseRequestBean {
    /**
     * 第三方平台
     */
    public String identityType;
    /**
     * 手机号码
     */
    public String identifier;
}
