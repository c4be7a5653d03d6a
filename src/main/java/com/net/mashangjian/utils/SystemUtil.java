package com.net.mashangjian.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.net.mashangjian.base.MyApp;

/**
 * Device and app version details sent with requests and shown on the about screen.
 */
public class SystemUtil {

    /**
     * @return the device brand from Build.BRAND, e.g. "Xiaomi"
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * @return this app's versionName, or "" if the package cannot be read
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * @return this app's versionCode, or 0 if the package cannot be read
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        Context context = MyApp.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
