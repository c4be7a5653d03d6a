// Stand-in for Bilibili's Boxing media picker (not served): a picked image.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;

/**
 * A picked image. The stand-in makes no thumbnails, so the thumbnail is the image itself.
 */
public class ImageMedia extends BaseMedia {

    public ImageMedia(String path) {
        super(path);
    }

    public String getThumbnailPath() {
        return path;
    }
}
