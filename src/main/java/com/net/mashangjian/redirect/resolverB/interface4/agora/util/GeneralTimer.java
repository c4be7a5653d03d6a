package com.net.mashangjian.redirect.resolverB.interface4.agora.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A one-shot countdown in seconds: start(callback) calls back once the time is up, unless stop()
 * came first. The callback runs on the main thread.
 */
public class GeneralTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int seconds;
    private Runnable pending;

    public GeneralTimer(int seconds) {
        this.seconds = seconds;
    }

    public void start(final TimerCallback callback) {
        stop();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                callback.onTimerEnd();
            }
        };
        handler.postDelayed(pending, seconds * 1000L);
    }

    public void stop() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    public interface TimerCallback {
        void onTimerEnd();
    }
}
