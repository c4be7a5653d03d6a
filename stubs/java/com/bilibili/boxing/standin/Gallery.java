// Stand-in for Bilibili's Boxing media picker (not served): the images the user would pick.
package com.bilibili.boxing.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's gallery as the stand-in picker sees it: the image files a test or the start sets,
 * which the user picks in order. With none set, the user backs out of the picker.
 */
public class Gallery {
    private static List<String> images = new ArrayList<>();

    public static void setImages(String... paths) {
        images = new ArrayList<>(Arrays.asList(paths));
    }

    public static List<String> getImages() {
        return new ArrayList<>(images);
    }
}
