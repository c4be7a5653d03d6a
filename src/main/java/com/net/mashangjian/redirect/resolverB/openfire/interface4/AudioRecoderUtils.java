package com.net.mashangjian.redirect.resolverB.openfire.interface4;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.net.mashangjian.base.MyApp;

import java.io.File;

/**
 * Records voice messages to AMR files in the app's cache directory and plays them back, one
 * recording and one playback at a time.
 */
public class AudioRecoderUtils {
    private static MediaPlayer player;

    private MediaRecorder recorder;
    private String filePath;
    private long startTime;

    /** A finished recording: the file and its length in whole seconds. */
    public static class RecordInfo {
        public String filePath;
        public int time;
    }

    /** Starts recording from the microphone into a new file. */
    public void startRecord() {
        filePath = new File(MyApp.getInstance().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr").getPath();
        startTime = SystemClock.elapsedRealtime();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            filePath = null;
        }
    }

    /**
     * Stops the recording and returns it; its time is at least one second, or its path is null
     * and its time zero if the recording could not be started.
     */
    public RecordInfo stopRecord() {
        RecordInfo info = new RecordInfo();
        info.filePath = filePath;
        info.time = filePath == null ? 0 : (int) Math.max(1, (SystemClock.elapsedRealtime() - startTime) / 1000);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
        return info;
    }

    /** Plays a recording, stopping any that is playing. */
    public static void playMusic(String path) {
        stopMusic();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Stops the recording that is playing, if any. */
    public static void stopMusic() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
