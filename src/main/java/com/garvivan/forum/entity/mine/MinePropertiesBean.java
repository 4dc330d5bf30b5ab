/*
 * Carries one edited profile property; the constructor puts the value into the field chosen by its
 * label.
 */
package com.garvivan.forum.entity.mine;

import unnamed.PropertyLabel;

/**
 * Des：编辑用户信息：mola Id、年龄、地址、星座等
 */
public class MinePropertiesBean {
    public PropertyLabel labelEnum;
    public String address; // 对应大的地理位置
    public String constellation; //星座
    public String molaId;

    public MinePropertiesBean(PropertyLabel labelEnum, String value) {
        this.labelEnum = labelEnum;
        // Any label other than these three stores the value nowhere; a null label throws
        // NullPointerException here.
        switch (labelEnum) {
            case MOLA_ID:
                molaId = value;
                break;
            case ADDRESS:
                address = value;
                break;
            case CONSTELLATION:
                constellation = value;
                break;
        }
    }

}
