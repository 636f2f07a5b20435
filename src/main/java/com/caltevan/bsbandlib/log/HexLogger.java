/*
 * Wraps android.util.Log at four levels and renders byte arrays as labelled hex text for logging.
 * The hexDump methods and toHexString all produce the same text.
 */
package com.caltevan.bsbandlib.log;

import android.util.Log;

/**
 * 日志工具：输出日志及字节数组的十六进制文本
 */
public class HexLogger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg, Throwable tr) {
        Log.w(tag, String.valueOf(msg), tr);
    }

    /**
     * 例如 {0xAA, 0x05} 与 "Send" 得到 "Send[2]: AA 05"
     */
    public static String toHexString(byte[] data, String label) {
        if (data == null) {
            // A null array still yields text, for example "Send[null]".
            return label + "[null]";
        }
        StringBuilder builder = new StringBuilder(label).append("[").append(data.length).append("]:");
        for (byte b : data) {
            // Masking gives the unsigned value, so byte -86 is formatted as 170 and prints as AA,
            // two digits with a leading space.
            builder.append(String.format(" %02X", b & 0xFF));
        }
        return builder.toString();
    }

    public static String hexDump(byte[] data, String label) {
        return toHexString(data, label);
    }

    public static String hexDumpLabeled(byte[] data, String label) {
        return toHexString(data, label);
    }
}
