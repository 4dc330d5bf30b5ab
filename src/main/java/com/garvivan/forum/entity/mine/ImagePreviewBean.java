/*
 * Preview data: a LocalMedia list, initialised to an empty ArrayList rather than null, and the
 * position to show.
 */
package com.garvivan.forum.entity.mine;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewBean {
    public List<LocalMedia> mediaList = new ArrayList<>();
    public int position;
}
