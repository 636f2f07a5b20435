/*
 * Sleep states for records. LegacySleepAlgo starts at WAKE_S and records five others.
 */
package com.caltevan.bsbandlib.sleepalgo;

/**
 * 睡眠算法的状态
 */
public enum SleepState {
    WAKE_S,
    GOTO_SLEEP_ENSURE,
    GOTO_SLEEP,
    LOW_SLEEP,
    DEEP_SLEEP,
    NIGHT_MOVE,
    WAKEUP,
    NO_WEAR
}
