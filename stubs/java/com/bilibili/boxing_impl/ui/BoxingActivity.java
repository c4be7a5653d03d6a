// Stand-in for Bilibili's Boxing media picker (not served): the picker screen.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.standin.Gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen. It shows no gallery: it picks the gallery's images (as many as the caller
 * allows) and closes with them, or closes cancelled when the gallery is empty.
 */
public class BoxingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> images = Gallery.getImages();
        int max = getIntent().getIntExtra(Boxing.EXTRA_MAX_COUNT, 1);
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> picked = new ArrayList<>(images.subList(0, Math.min(max, images.size())));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Boxing.EXTRA_RESULT, picked));
        }
        finish();
    }
}
