package com.net.mashangjian;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Holds the custom permission string that guards the JPush broadcast receiver.
     */
    public static final class permission {
        /**
         * Permission used to control access to broadcast receiver
         * of JPush SDK.
         */
        public static final String JPUSH_MESSAGE = "com.net.mashangjian.permission.JPUSH_MESSAGE";
    }
}
