package com.net.mashangjian.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.net.mashangjian.model.UserManage;

import java.util.Collections;
import java.util.HashSet;

/**
 * Push registration of the signed-in user: the user id is the alias and the gender a tag, so
 * pushes reach one user or one group. Cleared again when the user is logged out.
 */
public class JpushUtils {
    private static final int SEQUENCE = 1;

    public static void setAliasTags(Context context) {
        JPushInterface.setAlias(context, SEQUENCE, String.valueOf(UserManage.userid));
        JPushInterface.setTags(context, SEQUENCE, new HashSet<>(Collections.singleton(UserManage.gender)));
    }

    public static void deteleAliasTags(Context context) {
        JPushInterface.deleteAlias(context, SEQUENCE);
        JPushInterface.cleanTags(context, SEQUENCE);
    }
}
