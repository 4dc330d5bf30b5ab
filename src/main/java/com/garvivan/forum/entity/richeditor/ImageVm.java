package com.garvivan.forum.entity.richeditor;

import unnamed.EditorBlockVm;

/**
 * An image block of the rich editor: the local file, its media kind code ("2" for images) and the
 * path it was uploaded to.
 */
public final class ImageVm implements EditorBlockVm {
    private String path;
    private String id;
    private String uploadPath;

    public ImageVm(String path, String id, String uploadPath) {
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
        return BlockImageSpanType.IMAGE;
    }
}
