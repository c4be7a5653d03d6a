/*
 * Turns an exception's stack trace into a String by printing it into a StringWriter, for logging
 * or display.
 */
package com.net.mashangjian.redirect.resolverB.util;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 工具类
 */

public class Utils {

    // 获取异常详细信息
    public static String getExceptionStack(Exception e) {
        // 将栈转成字符串
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // The printed trace includes the cause chain, so the result holds every nested exception.
        e.printStackTrace(pw);
        String info = writer.toString();
        pw.close();
        try {
            // Closing a StringWriter has no effect; the catch exists only because Writer.close
            // declares IOException.
            writer.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return info;
    }

}
