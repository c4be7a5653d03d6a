package com.net.mashangjian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Checks and requests runtime permissions. A request's listener is kept under its request code
 * until the activity forwards the result to onRequestPermissionsResult.
 */
public class PermissionManager {

    private static final SparseArray<PermissionListener> sListeners = new SparseArray<>();

    /**
     * @return true when every permission in the array is already granted
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions, or calls the listener at once if all are already granted.
     * A later request with the same code replaces the waiting listener.
     *
     * @param context the activity that receives onRequestPermissionsResult
     */
    public static void requestPermissions(Context context, String[] permissions, int requestCode,
                                          PermissionListener listener) {
        if (checkPermissions(context, permissions)) {
            if (listener != null) {
                listener.onAllPermissionGranted();
            }
            return;
        }
        synchronized (sListeners) {
            sListeners.put(requestCode, listener);
        }
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    /**
     * To be called from the activity's onRequestPermissionsResult. Calls and drops the listener
     * waiting on this request code if every permission was granted; on any denial, or a
     * cancelled request, the listener is only dropped.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults) {
        PermissionListener listener;
        synchronized (sListeners) {
            listener = sListeners.get(requestCode);
            sListeners.remove(requestCode);
        }
        if (listener == null || grantResults == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        listener.onAllPermissionGranted();
    }
}
