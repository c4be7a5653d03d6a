package com.net.mashangjian.utils;

/**
 * Callback for PermissionManager.requestPermissions.
 */
public interface PermissionListener {

    /**
     * Called once every requested permission is granted. Nothing is called on denial.
     */
    void onAllPermissionGranted();
}
