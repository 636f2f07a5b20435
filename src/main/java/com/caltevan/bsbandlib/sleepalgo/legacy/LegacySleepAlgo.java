/*
 * Turns a stream of timed activity readings into sleep-state records, one reading per epoch.
 * feedSample grades each reading to a level and processEpoch runs a small state machine on it,
 * appending records through addRecord. buildSleepRecords closes a night still open, hands the list
 * over and resets, so one instance can process several nights. The counters, thresholds and
 * records list come from LegacySleepAlgoBase and are shared by every step.
 */
package com.caltevan.bsbandlib.sleepalgo.legacy;

import com.caltevan.bsbandlib.sdk.TimedReading;
import com.caltevan.bsbandlib.sleepalgo.CalendarUtils;
import com.caltevan.bsbandlib.sleepalgo.SleepAlgoVersion;
import com.caltevan.bsbandlib.sleepalgo.SleepState;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版睡眠算法：每个读数为一个时段(epoch)，按活动量分为安静、轻动、大动三级。
 * 20点至5点间连续 ONSET_EPOCHS 个非大动时段记为入睡；入睡后每个时段记一条：
 * 连续 DEEP_EPOCHS 个安静时段后为深睡，大动为起夜，连续 WAKE_EPOCHS 个大动为起床，其余为浅睡。
 * 数据结束时仍在睡眠中，则最后一条记为起床。
 */
class LegacySleepAlgo extends LegacySleepAlgoBase {

    /**
     * At one reading per epoch, six non-strong readings in the night window mean sleep onset, and
     * three quiet or three strong readings in a row mean deep sleep or getting up.
     */
    private static final int ONSET_EPOCHS = 6;
    private static final int DEEP_EPOCHS = 3;
    private static final int WAKE_EPOCHS = 3;

    /**
     * Timestamp of the current epoch, set before processEpoch so that the hour check and each new
     * record use it.
     */
    private long epochTime;

    private LegacySleepAlgo() {
        reset();
    }

    static LegacySleepAlgo create() {
        return new LegacySleepAlgo();
    }

    @Override
    protected void reset() {
        records = new ArrayList<SleepStateRecord>();
        sleepState = SleepState.WAKE_S;
        epochCount = 0;
        inBed = false;
        quietEpochs = 0;
        movingEpochs = 0;
        deepEpochs = 0;
        lightEpochs = 0;
        wakeEpochs = 0;
        lastIndex = -1;
        stateCounters = new int[3];
    }

    @Override
    void feedSample(TimedReading timedReading, SleepAlgoVersion sleepAlgoVersion) {
        // A null reading is dropped without counting an epoch.
        if (timedReading == null) {
            return;
        }
        processSample(timedReading.getValue(), timedReading, sleepAlgoVersion);
    }

    @Override
    protected void processSample(int axis, TimedReading reading, SleepAlgoVersion type) {
        // VCOMB_2_AIX 读数量程较大，阈值相应放宽
        if (type == SleepAlgoVersion.VCOMB_2_AIX) {
            // Set on every sample because the version is passed per call and can differ between
            // calls.
            lowThreshold = 30;
            highThreshold = 300;
        } else {
            lowThreshold = 20;
            highThreshold = 200;
        }
        epochTime = reading.getTimestamp();
        epochCount++;
        // 0:安静 1:轻动 2:大动
        int level = axis <= lowThreshold ? 0 : (axis < highThreshold ? 1 : 2);
        stateCounters[level]++;
        processEpoch(level, type);
    }

    @Override
    protected void processEpoch(int axis, SleepAlgoVersion type) {
        if (!inBed) {
            int hour = CalendarUtils.getHourOfDay(epochTime);
            // Counts non-strong epochs from 20:00 through 05:59. A strong epoch or a daytime epoch
            // restarts the count, so onset needs six in an unbroken row.
            if (axis < 2 && (hour >= 20 || hour < 6)) {
                quietEpochs++;
            } else {
                quietEpochs = 0;
            }
            if (quietEpochs >= ONSET_EPOCHS) {
                inBed = true;
                // The run counters are cleared so the first in-bed epochs start from zero.
                quietEpochs = 0;
                movingEpochs = 0;
                deepEpochs = 0;
                addRecord(SleepState.GOTO_SLEEP);
            }
            return;
        }
        // Strong epochs: the first two in a row are recorded as NIGHT_MOVE and the third as
        // WAKEUP, which returns to waiting for onset. A non-strong epoch breaks the run.
        if (axis == 2) {
            deepEpochs = 0;
            movingEpochs++;
            if (movingEpochs >= WAKE_EPOCHS) {
                wakeEpochs++;
                inBed = false;
                movingEpochs = 0;
                addRecord(SleepState.WAKEUP);
                return;
            }
            addRecord(SleepState.NIGHT_MOVE);
            return;
        }
        movingEpochs = 0;
        if (axis == 0) {
            // Example: quiet, quiet, quiet gives LOW, LOW, DEEP. Any light epoch resets the quiet
            // run, so the next quiet one is LOW again.
            deepEpochs++;
        } else {
            deepEpochs = 0;
        }
        if (deepEpochs >= DEEP_EPOCHS) {
            addRecord(SleepState.DEEP_SLEEP);
        } else {
            lightEpochs++;
            addRecord(SleepState.LOW_SLEEP);
        }
    }

    private void addRecord(SleepState state) {
        sleepState = state;
        records.add(new SleepStateRecord(epochTime, state));
        // lastIndex always points at the newest record and is read by processRecord.
        lastIndex = records.size() - 1;
    }

    @Override
    protected void processRecord(SleepAlgoVersion sleepAlgoVersion) {
        // Relabels the newest record as WAKEUP only while still in bed and with at least two
        // records. With lastIndex 0 the single GOTO_SLEEP record is left unchanged.
        if (inBed && lastIndex > 0) {
            records.get(lastIndex).setState(SleepState.WAKEUP);
            inBed = false;
        }
    }

    @Override
    List buildSleepRecords(SleepAlgoVersion sleepAlgoVersion) {
        processRecord(sleepAlgoVersion);
        // Keeps the list before reset swaps in a new one, so the returned list is not touched by
        // later samples.
        List<SleepStateRecord> result = records;
        reset();
        return result;
    }
}
