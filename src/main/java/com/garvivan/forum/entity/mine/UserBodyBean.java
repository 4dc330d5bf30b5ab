/*
 * Serializable user profile data in which gender, birthday and area each pair their value with a
 * boolean show flag; birthday also has a boolean show type.
 */
package com.garvivan.forum.entity.mine;

import java.io.Serializable;

public class UserBodyBean implements Serializable {
    public String id;
    public String nickname;
    public String avatar;
    public String gender;
    public boolean genderShowFlag;
    public String birthday;
    public boolean birthdayShowFlag;
    public boolean birthdayShowType;
    public String countryOrRegion;
    public String province;
    public String city;
    public String district;
    public boolean areaShowFlag;
    public String introduction;
    public String backgroundImg;
}
