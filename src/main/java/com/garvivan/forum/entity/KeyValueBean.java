/*
 * Plain holder for a string key, a string value and a nullable Boolean flag.
 */
package com.garvivan.forum.entity;

public class KeyValueBean {
    public String key;
    public String value;
    public Boolean videoFlag;
}
