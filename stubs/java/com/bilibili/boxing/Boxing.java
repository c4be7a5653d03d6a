// Stand-in for Bilibili's Boxing media picker (not served): starts the picker and reads its result.
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;

import java.util.ArrayList;

/**
 * Opens the picker screen for a result and turns the result into the picked media.
 */
public class Boxing {
    public static final String EXTRA_MAX_COUNT = "com.bilibili.boxing.max_count";
    public static final String EXTRA_RESULT = "com.bilibili.boxing.result";

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> picker) {
        intent = new Intent(context, picker).putExtra(EXTRA_MAX_COUNT, config.getMaxCount());
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** The images the picker returned, in the order picked. */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        ArrayList<BaseMedia> medias = new ArrayList<>();
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT);
        if (paths != null) {
            for (String path : paths) {
                medias.add(new ImageMedia(path));
            }
        }
        return medias;
    }
}
