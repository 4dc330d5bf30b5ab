/*
 * Describes one setting change: the constructor sets the setting type and its new on or off state,
 * while videoState stays null until it is assigned.
 */
package com.garvivan.forum.entity.mine;

import unnamed.SettingType;

public class UserSettingChangeBean {
    public UserSettingChangeBean(SettingType type, boolean isCheck) {
        this.settingType = type;
        this.isCheck = isCheck;
    }

    public SettingType settingType;
    public boolean isCheck;
    public String videoState;
}
