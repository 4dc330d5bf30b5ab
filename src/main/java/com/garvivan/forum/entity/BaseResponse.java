package com.garvivan.forum.entity;

//用于描述接口响应的基本数据结构：code 为 200 时成功，data 为结果，msg 为说明
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
