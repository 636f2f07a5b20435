/*
 * Writes Android log lines tagged with the calling file and prefixed by method(file:line), but
 * isEnabled always returns false, so logError, logInfo and logDebug return before doing anything.
 * The caller details live in static fields that recordCaller fills and that buildMessage and
 * logLong read, so each log call must record before it builds.
 */
package com.company.lepayTeacher.ui.util;

import android.util.Log;

public class Logger {

    static String methodName;
    static String fileName;
    static int lineNumber;

    /** 日志建造器 */
    private static String buildMessage(String msg) {
        return new StringBuffer()
                .append(methodName)
                .append("(")
                .append(fileName)
                .append(":")
                .append(lineNumber)
                .append(")")
                .append(msg)
                .toString();
    }

    /** 获取方法名、文件名、代码行 */
    private static void recordCaller(StackTraceElement[] stackTrace) {
        // Index 0 is the logging method that created the Throwable, so index 1 is its caller; a
        // call from onCreate at MainActivity.java:42 yields the prefix
        // onCreate(MainActivity.java:42).
        fileName = stackTrace[1].getFileName();
        methodName = stackTrace[1].getMethodName();
        lineNumber = stackTrace[1].getLineNumber();
    }

    /** 打错误日志 */
    public static void logError(String msg) {
        if (!isEnabled()) {
            return;
        }
        recordCaller(new Throwable().getStackTrace());
        Log.e(fileName, buildMessage(msg));
    }

    /** 打信息日志 */
    public static void logInfo(String msg) {
        if (!isEnabled()) {
            return;
        }
        recordCaller(new Throwable().getStackTrace());
        Log.i(fileName, buildMessage(msg));
    }

    /** 打控制台日志 */
    public static void logDebug(String msg) {
        if (!isEnabled()) {
            return;
        }
        recordCaller(new Throwable().getStackTrace());
        Log.d(fileName, buildMessage(msg));
    }

    /** 超长字符串日志；按 2000 字分段输出，最多 100 段 */
    public static void logLong(String msg) {
        // A 4500-character message logs 0–2000 under tag fileName+"0", then 2000–4000 under
        // fileName+"1", then 4000–4500 under plain fileName. This method does not check isEnabled.
        int maxLogLength = 1000 * 2;
        int msgLength = msg.length();
        int begin = 0;
        int end = maxLogLength;
        int maxCount = 100;
        for (int i = 0; i < maxCount; i++) {
            if (end >= msgLength) {
                Log.e(fileName, msg.substring(begin, msgLength));
                break;
            } else {
                Log.e(fileName + i, msg.substring(begin, end));
            }
            begin=end;
            end+=maxLogLength;
        }
    }

    /** 控制台日志是否打印 */
    public static boolean isEnabled() {
        return false;
    }

}
