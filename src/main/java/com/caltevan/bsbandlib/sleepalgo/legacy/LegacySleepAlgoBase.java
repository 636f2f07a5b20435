/*
 * Declares the steps and working state of a legacy epoch-based sleep algorithm. Samples are pushed
 * in one at a time with feedSample for a given SleepAlgoVersion, and buildSleepRecords then
 * returns the state records found. The protected counters, thresholds and state are working data
 * for a subclass. The package-private abstract methods can only be implemented by a subclass in
 * this package.
 */
package com.caltevan.bsbandlib.sleepalgo.legacy;

import com.caltevan.bsbandlib.sdk.TimedReading;
import com.caltevan.bsbandlib.sleepalgo.SleepAlgoVersion;
import com.caltevan.bsbandlib.sleepalgo.SleepState;

import java.util.List;

public abstract class LegacySleepAlgoBase {

    protected List<SleepStateRecord> records;

    /**
     * The raw List return type means a caller that expects SleepStateRecord elements gets an
     * unchecked conversion.
     */
    abstract List buildSleepRecords(SleepAlgoVersion sleepAlgoVersion);

    protected abstract void processEpoch(int axis, SleepAlgoVersion type);

    abstract void feedSample(TimedReading timedReading, SleepAlgoVersion sleepAlgoVersion);

    protected abstract void processSample(int axis, TimedReading reading, SleepAlgoVersion type);

    protected abstract void reset();

    protected abstract void processRecord(SleepAlgoVersion sleepAlgoVersion);

    protected SleepState sleepState;
    protected int epochCount;
    protected boolean inBed;
    protected int lowThreshold;
    protected int highThreshold;
    protected int quietEpochs;
    protected int movingEpochs;
    protected int deepEpochs;
    protected int lightEpochs;
    protected int wakeEpochs;
    protected int lastIndex;
    /**
     * Each instance gets its own three-slot array.
     */
    protected int[] stateCounters = new int[3];
}
