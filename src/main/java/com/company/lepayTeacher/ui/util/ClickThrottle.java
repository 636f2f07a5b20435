/*
 * Both methods share one static timestamp, so a call to either counts against the other. The
 * timestamp only advances when a call is allowed: calls at 0, 600 and 1200 ms return false, true,
 * false.
 */
package com.company.lepayTeacher.ui.util;

public class ClickThrottle {
    private static long lastTime;

    /** 防止双击 */
    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastTime = time;
        return false;
    }

    /** 防止某间隔内的重复操作 */
    public static boolean isRepeatWithin(int milliseconds) {
        long time = System.currentTimeMillis();
        long timeD = time - lastTime;
        if (0 < timeD && timeD < milliseconds) {
            return true;
        }
        lastTime = time;
        return false;
    }

}
