// Stand-in for Bilibili's Boxing media picker (not served): a picked file.
package com.bilibili.boxing.model.entity;

/**
 * A file the picker returned, by its path.
 */
public abstract class BaseMedia {
    protected final String path;

    protected BaseMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
