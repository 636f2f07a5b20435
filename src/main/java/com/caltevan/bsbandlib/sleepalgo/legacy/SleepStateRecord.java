/*
 * Holds one state change from the legacy algorithm: the time it happens and the SleepState
 * entered. The constructors and accessors are protected, so only this package and subclasses
 * create or read it. setState lets a record be relabelled after it is created.
 */
package com.caltevan.bsbandlib.sleepalgo.legacy;

import com.caltevan.bsbandlib.sleepalgo.SleepState;

public class SleepStateRecord {

    private long time;
    private SleepState state;

    protected SleepStateRecord() {
    }


    protected SleepStateRecord(long time, SleepState state) {
        this.time = time;
        this.state = state;
    }

    protected long getTime() {
        return time;
    }

    protected SleepState getState() {
        return state;
    }

    protected void setState(SleepState state) {
        this.state = state;
    }


    @Override
    public String toString() {
        // Needs state to be set, because name() is called on it; the no-argument constructor
        // leaves it null.
        return new StringBuffer().append("[dateTimeOut]:" + time)
                .append("\t[mSleepState]:" + state.name())
                .toString();
    }
}
