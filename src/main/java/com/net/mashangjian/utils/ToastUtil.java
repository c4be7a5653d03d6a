package com.net.mashangjian.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.net.mashangjian.base.MyApp;

/**
 * Short toasts over the application context, callable without a Context.
 */
public class ToastUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows the text. Meant for the main thread; from any other thread it is posted there as
     * showThread does.
     */
    public static void show(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            showThread(msg);
            return;
        }
        Context context = MyApp.getInstance();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a string resource.
     */
    public static void show(int resId) {
        Context context = MyApp.getInstance();
        show(context.getString(resId));
    }

    /**
     * Shows the text from a worker thread by posting it to the main looper.
     */
    public static void showThread(final String msg) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                show(msg);
            }
        });
    }
}
