/*
 * Forwards the runnable to View.postOnAnimation, so it runs on the view's next animation frame.
 */
package com.net.mashangjian.redirect.resolverC.interface4.zoom;

import android.annotation.TargetApi;
import android.view.View;

/**
 * Implements for the View.postOnAnimation of Api 16
 */
@TargetApi(16)
public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
