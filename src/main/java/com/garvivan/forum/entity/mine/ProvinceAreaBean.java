/*
 * Province with code, name and child areas; Children is non-static, so it needs an enclosing
 * instance.
 */
package com.garvivan.forum.entity.mine;

import java.util.List;

public class ProvinceAreaBean {
    public String code;

    public String name;

    public List<Children> children;

    public  class Children {
        public String code;

        public String name;
    }
}
