package com.garvivan.forum.entity;

import java.util.List;

//用于描述分页接口响应的基本数据结构
public class BasePageResponseBean<T> {
    //当前页
    public int current;
    //总页数
    public int pages;
    //分页数据
    public List<T> records;
    //每页的记录数
    public int size;
    //结果总数
    public int total;
}
