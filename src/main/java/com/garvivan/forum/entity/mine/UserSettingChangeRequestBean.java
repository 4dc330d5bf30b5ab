/*
 * Groups setting changes in a list that starts empty, so callers can add to it at once.
 */
package com.garvivan.forum.entity.mine;

import java.util.ArrayList;
import java.util.List;

public class UserSettingChangeRequestBean {
    public List<UserSettingChangeBean> settingList = new ArrayList<>();
}
