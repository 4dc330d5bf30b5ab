/*
 * Request body that carries a list of app package names with paging, starting at page 1 with 10
 * items per page.
 */
package com.garvivan.forum.entity.game;

import java.util.ArrayList;
import java.util.List;

public class AppPackageNameListBean {
    public List<String> appPackageNameList = new ArrayList<>();
    public int current =1;
    public int size = 10;
}
