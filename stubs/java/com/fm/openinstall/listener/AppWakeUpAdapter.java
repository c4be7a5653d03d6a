package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

/** Stand-in for OpenInstall's wake-up callback (not served). */
public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
