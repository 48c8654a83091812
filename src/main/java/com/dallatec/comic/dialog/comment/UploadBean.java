/*
 * Pairs a local file path with an object key. Both are set by the only constructor and can be
 * replaced through setters, so both must be passed when an instance is created.
 */
package com.dallatec.comic.dialog.comment;

public class UploadBean {
    private String path;
    private String objectKey;

    public UploadBean(String path, String objectKey) {
        this.path = path;
        this.objectKey = objectKey;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getPath() {
        return path;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
