package com.garvivan.forum.entity.richeditor;

import unnamed.EditorBlockVm;

/**
 * A video block of the rich editor: the local file, its media kind code ("3" for videos) and the
 * path it was uploaded to.
 */
public final class VideoVm implements EditorBlockVm {
    private String path;
    private String id;
    private String uploadPath;

    public VideoVm(String path, String id, String uploadPath) {
        this.path = path;
        this.id = id;
        this.uploadPath = uploadPath;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getId() {
        return this.id;
    }

    public final String getUploadPath() {
        return this.uploadPath;
    }

    @Override
    public String getType() {
        return BlockImageSpanType.VIDEO;
    }
}
