package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

/**
 * Stand-in for OpenInstall install attribution (not served, and its service can't be had): an
 * install carries no link data, and a wake-up reads the channel and data from the link that
 * opened the app ("...?channel=c&data={...}").
 */
public class OpenInstall {

    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData("", ""));
    }

    /** Returns false, calling nothing, when the intent was not opened from a link. */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) {
            return false;
        }
        adapter.onWakeUp(new AppData(uri.getQueryParameter("channel"), uri.getQueryParameter("data")));
        return true;
    }
}
