package com.garvivan.forum.entity.login;

public class ServiceSettingBean {

    /**
     * id : 1
     * value : <p>mola社区user agreement</p>
     * type : 1
     * description : mola社区user agreement
     */

    public String id;
    /**
     * value may hold HTML markup, as the sample above shows.
     */
    public String value;
    public String type;
    public String description;
}
