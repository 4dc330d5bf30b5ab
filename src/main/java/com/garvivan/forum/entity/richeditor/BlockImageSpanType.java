/*
 * String constants naming the block kinds of the rich editor; because the annotation is kept only
 * in source, it serves as a compile-time grouping of these values.
 */
package com.garvivan.forum.entity.richeditor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BlockImageSpanType {
    String LINK = "link";
    String GAME = "game";
    String TEXT = "text";
    String CHANGE_LINE = "change_line";
    String IMAGE = "image";
    /**
     * Same value that DividerVm.getType returns.
     */
    String DIVIDER = "divider";
    String VIDEO = "video";
}
