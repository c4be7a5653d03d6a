package com.net.mashangjian.classroot.interface4;

import android.app.Application;
import android.os.Build;
import android.os.Process;
import android.util.Log;

/**
 * Debug logging front end. Every entry goes to the Android log under one tag, with its data type
 * and the caller's label in the message; nothing is written to files or sent anywhere.
 */
public class LogDetect {

    private static final String TAG = "LogDetect";

    /**
     * Category of a log entry; exceptionType entries are logged at error level.
     */
    public enum DataType {
        basicType, exceptionType, noType, nonbasicType, specialType
    }

    // Used by the calls that do not pass a type themselves.
    private static volatile DataType sDataType = DataType.noType;

    /**
     * Sets the type used by send(String, Object) and sendcash, and returns the previous one so
     * the caller can restore it.
     */
    public static synchronized DataType setDataType(DataType type) {
        DataType old = sDataType;
        sDataType = type == null ? DataType.noType : type;
        return old;
    }

    /**
     * Logs one value under the given type and label.
     */
    public static void send(DataType type, String tag, Object value) {
        log(type, tag, value);
    }

    /**
     * Logs one value under the current data type.
     */
    public static void send(String tag, Object value) {
        log(sDataType, tag, value);
    }

    /**
     * Same as send(DataType, String, Object), for plain text messages.
     */
    public static void sendto(DataType type, String tag, String msg) {
        log(type, tag, msg);
    }

    /**
     * Logs a crash report: a header line and the stack trace text, at error level.
     */
    public static void sendcash(String head, String stackInfo) {
        Log.e(TAG, "[" + sDataType + "] " + head + "\n" + stackInfo);
    }

    /**
     * Logs a caught exception with its stack trace.
     */
    public static void sendException(Throwable e) {
        Log.e(TAG, "[" + DataType.exceptionType + "] " + e, e);
    }

    /**
     * Nothing is held open, since entries go straight to the Android log; kept so callers can
     * end a logging session.
     */
    public static void close() {
    }

    /**
     * Describes the current process, e.g. "com.net.mashangjian pid=1234".
     */
    public static String getRunningAppProcessInfo() {
        String name = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        return name + " pid=" + Process.myPid();
    }

    private static void log(DataType type, String tag, Object value) {
        if (type == null) {
            type = DataType.noType;
        }
        String msg = "[" + type + "] " + tag + ": " + value;
        switch (type) {
            case exceptionType:
                Log.e(TAG, msg);
                break;
            case specialType:
                Log.i(TAG, msg);
                break;
            case noType:
                Log.v(TAG, msg);
                break;
            default:
                Log.d(TAG, msg);
                break;
        }
    }
}
