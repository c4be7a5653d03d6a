// Stand-in for Bilibili's Boxing media picker (not served): what the picker is asked to pick.
package com.bilibili.boxing.model.config;

/**
 * The picker's settings: one image or several (at most the max count). Camera, crop and
 * placeholder settings are kept for the caller's sake; the stand-in picker shows no gallery.
 */
public class BoxingConfig {
    public enum Mode {
        SINGLE_IMG, MULTI_IMG
    }

    private final Mode mode;
    private int maxCount = 9;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    public BoxingConfig needCamera(int cameraRes) {
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        return this;
    }

    public BoxingConfig withMediaPlaceHolderRes(int placeHolderRes) {
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        maxCount = count;
        return this;
    }

    /** How many images one pick may return. */
    public int getMaxCount() {
        return mode == Mode.SINGLE_IMG ? 1 : maxCount;
    }
}
