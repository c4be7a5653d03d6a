/*
 * Handles uncaught exceptions in three steps. It logs the exception message, renders the full
 * stack trace to a string, and sends it through LogDetect with the device model and OS version.
 * Then it kills the process, whether or not reporting succeeded.
 */
package com.net.mashangjian.classroot.interface4;

import android.os.Build;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	private String getStackInfo(Throwable ex) {
		Writer writer = new StringWriter();
		PrintWriter pw = new PrintWriter(writer);
		ThrowableExtension.printStackTrace(ex, pw);
		String str = writer.toString();
		pw.close();
		try {
			writer.close();
		} catch (IOException e) {
			ThrowableExtension
					.printStackTrace(e);
		}
		return str;
	}

	/*
	 * 把错误信息交给LogDetect发送
	 */
	private synchronized void sendToLog(Thread thread, Throwable ex) {
		// The previous data type is saved here and restored after sending, so the temporary switch
		// to exceptionType does not carry over into later LogDetect calls.
		LogDetect.DataType oldType = LogDetect.setDataType(LogDetect.DataType.exceptionType);
		LogDetect.sendcash("Product Model: " + Build.MODEL + ","
				+ Build.VERSION.SDK + "," + Build.VERSION.RELEASE
				+ "--apkCrashLog(" + LogDetect.getRunningAppProcessInfo() + "): ",
				getStackInfo(ex));
		LogDetect.setDataType(oldType);
		LogDetect.close();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			// String.valueOf turns a null message into the text null instead of throwing.
			Log.v("PAOPAO", String.valueOf(ex.getMessage()));
			sendToLog(thread, ex);
		} finally {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}

}
