package com.net.mashangjian.redirect.resolverB.interface4.agora.util;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The ringing heard while a call waits to be answered: one ring at a time, until stopPlay().
 */
public class MusicUtil {
    private static ToneGenerator tone;

    /**
     * Starts ringing (sound 1, the only one the call screens play) at volume 0..100, replacing
     * any ringing already going.
     */
    public static synchronized void playSound(int sound, int volume) {
        stopPlay();
        tone = new ToneGenerator(AudioManager.STREAM_RING, volume);
        tone.startTone(ToneGenerator.TONE_SUP_RINGTONE);
    }

    public static synchronized void stopPlay() {
        if (tone != null) {
            tone.stopTone();
            tone.release();
            tone = null;
        }
    }
}
