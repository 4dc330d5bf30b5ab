package com.garvivan.forum.entity.login;

/**
 * 手机号码验证码登录返回结果bean
 */
public class MobileLoginBean {

    public String id;//用户id
    public String userId;//用户id
    public String identityType;//第三方平台
    public String loginIp;//用户登录的ip
    public String loginStatus;//登录状态：1-成功，2-失败
    public String loginTime;//登录时间
    public String loginUa;//用户登录ua
    public String loginDevice;//用户登录设备：1-PC，2-移动端
    public String remark;//备注
    public String uploadDomain;//上传到的domain
    /**
     * molaId is a String here, while TripartiteLoginBean.UserBean holds it as an Integer.
     */
    public String molaId;


}
