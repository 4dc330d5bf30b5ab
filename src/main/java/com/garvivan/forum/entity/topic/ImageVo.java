/*
 * Serializable image description whose size fields are strings; isTransverse decides from them
 * whether the image is landscape or portrait.
 */
package com.garvivan.forum.entity.topic;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.BlockFormatter;

public class ImageVo implements Serializable {
    public String small_src;//属于七牛 小图片
    public String medium_src;//属于七牛 中等图片
    public String src;
    public String alt;
    public String width;
    /**
     * Used as the height in isTransverse.
     */
    public String length;
    public String type;

    public boolean isTransverse() {
        //横向：true 纵向：false
        if (TextUtils.isEmpty(length) || TextUtils.isEmpty(width) || !BlockFormatter.isNumeric(length) || !BlockFormatter.isNumeric(width)) {
            // A missing or non-numeric size falls back to landscape; for example, a width of "" or
            // "abc" gives true.
            return true;
        }
        // A square counts as landscape: width 800 and length 800 give true, while width 600 and
        // length 800 give false.
        return Float.parseFloat(width) >= Float.parseFloat(length);
    }
}
