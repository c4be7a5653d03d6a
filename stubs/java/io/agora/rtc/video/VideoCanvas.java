// Stand-in for the Agora RTC SDK (not served): the view a user's video is drawn in.
package io.agora.rtc.video;

import android.view.View;

/**
 * A view, how the picture fills it and whose picture it shows (uid 0: the local user's).
 */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
