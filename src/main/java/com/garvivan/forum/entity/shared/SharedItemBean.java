/*
 * One share option, made of an icon drawable, a display name and a share type.
 */
package com.garvivan.forum.entity.shared;

import android.graphics.drawable.Drawable;

public class SharedItemBean {
    public Drawable itemDrawable;
    public String itemName;
    public SharedTypeEnum sharedType;
}
