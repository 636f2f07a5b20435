/*
 * Holds one state change reported by the v2 engine: the time it happens and the SleepState
 * entered. The protected constructors and accessors limit creation and reading to this package and
 * subclasses. setState allows a change to be relabelled after it is created.
 */
package com.caltevan.bsbandlib.sleepalgo.v2;

import com.caltevan.bsbandlib.sleepalgo.SleepState;

public class SleepStateChange {
    private long time;
    private SleepState state;

    protected SleepStateChange() {
    }

    protected SleepStateChange(long time, SleepState state) {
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
