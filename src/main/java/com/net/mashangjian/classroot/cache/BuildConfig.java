package com.net.mashangjian.classroot.cache;

public class BuildConfig {
    public static boolean DEBUG = true;
}
