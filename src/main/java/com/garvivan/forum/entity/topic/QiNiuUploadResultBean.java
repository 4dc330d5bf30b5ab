/*
 * Pairs an upload file path with its result path and a changeVideoCover flag; the constructor sets
 * all three, but the fields stay public and mutable.
 */
package com.garvivan.forum.entity.topic;

public class QiNiuUploadResultBean {
    public String uploadFilePath;
    public String uploadResultFilePath;
    public boolean changeVideoCover;

    public QiNiuUploadResultBean(String uploadFilePath, String uploadResultFilePath, boolean changeVideoCover) {
        this.uploadFilePath = uploadFilePath;
        this.uploadResultFilePath = uploadResultFilePath;
        this.changeVideoCover = changeVideoCover;
    }
}
