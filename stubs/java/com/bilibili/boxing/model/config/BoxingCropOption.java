// Stand-in for Bilibili's Boxing media picker (not served): where a cropped image would go.
package com.bilibili.boxing.model.config;

import android.net.Uri;

/**
 * The crop destination the caller asks for; the stand-in picker does no cropping.
 */
public class BoxingCropOption {

    public BoxingCropOption(Uri destination) {
    }
}
