/*
 * WeChat OAuth token response; every value, including expires_in and errcode, is kept as a String.
 */
package com.garvivan.forum.entity.login;

/**
 * 微信授权返回结果bean
 */
public class WeChatAccessTokenBean {
    public String access_token; //接口调用凭证
    public String expires_in; //access_token接口调用凭证超时时间，单位（秒）
    public String refresh_token;//用户刷新access_token
    public String openid;//授权用户唯一标识
    public String scope;//用户授权的作用域，使用逗号（,）分隔
    public String unionid;
    public String errcode;
    public String errmsg;
}
