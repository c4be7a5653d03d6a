// Stand-in for Bilibili's Boxing media picker (not served): the picker's cache folder.
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the picker keeps its files: a "boxing" folder in the app's cache, or "" when it can't be
 * made.
 */
public class BoxingFileHelper {

    public static String getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "boxing");
        return dir.isDirectory() || dir.mkdirs() ? dir.getAbsolutePath() : "";
    }
}
