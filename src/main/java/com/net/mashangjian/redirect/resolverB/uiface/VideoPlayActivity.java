package com.net.mashangjian.redirect.resolverB.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.net.mashangjian.R;
import com.net.mashangjian.redirect.resolverB.util.GetPlayInfoResponse;
import com.net.mashangjian.redirect.resolverB.util.VideoPlayInfoManager;

/**
 * Plays a short video of a chat message (extra "url") over the whole screen.
 */
public class VideoPlayActivity extends Activity {

    /**
     * Looks up the play address of the uploaded video videoId and opens the player on it; the
     * listener hears the answer, on the lookup's thread.
     */
    public static void startPlayVideo(final Context context, String videoId,
                                      final VideoPlayInfoManager.VideoPlayInfoListener listener) {
        new VideoPlayInfoManager(context, videoId, new VideoPlayInfoManager.VideoPlayInfoListener() {
            @Override
            public void onSuccess(GetPlayInfoResponse response) {
                if (!response.isExist()) {
                    listener.onFail(-1, "视频不存在");
                    return;
                }
                context.startActivity(new Intent(context, VideoPlayActivity.class).putExtra("url", response.getPlayUrl()));
                listener.onSuccess(response);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                listener.onFail(errCode, errMsg);
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        VideoView video = (VideoView) findViewById(R.id.video_view);
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        video.start();
    }
}
