/*
 * Classifies a stream of motion samples into wake, sleep-onset, light, deep, night-movement,
 * wake-up and no-wear states, appending a SleepStateChange for each processed sample and
 * relabelling earlier entries once later samples settle what they were. processSample drives
 * everything: it smooths movement over three samples, runs the no-wear check, may cancel the
 * current night, steps the state switch, then rewrites the tail around a wake-up. Shared fields
 * hold the current state, the streak counters and nightStart, the index of the onset record, which
 * the other methods use to relabel a whole night in bulk. getAlgoResult marks a final wake-up if
 * the night never ended and returns the internal list itself, not a copy; reset starts a new list.
 */
package com.caltevan.bsbandlib.sleepalgo.v2;

import com.caltevan.bsbandlib.log.HexLogger;
import com.caltevan.bsbandlib.sleepalgo.SleepState;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 功能:实时 睡眠状态机
 */
public class SleepStateMachine extends SleepAlgorithm {
    private final String tag = getClass().getSimpleName();

    /**
     * Reused per state: in WAKE_S and GOTO_SLEEP_ENSURE it counts samples since the sleep attempt
     * began, in LOW_SLEEP the run of samples under 25.
     */
    private int consecutiveCount;//连续计数-->意义：浅睡中连续超过3个安静点(movement<25)则switch to DEEP
    /**
     * Raw moveScale of the last three samples, oldest first; it starts as zeros, so the first
     * averages are diluted, e.g. a first sample of 90 averages to 30.
     */
    private float[] window;//窗口，最近三个点的活动值
    private SleepState state;//状态
    private List<SleepStateChange> records;//睡眠记录
    /**
     * Index of the GOTO_SLEEP record; 0 doubles as "no night open", so an onset at index 0 cannot
     * be told apart from none.
     */
    private int nightStart;//入睡点在记录中的索引
    /**
     * Set to 1 when this sample is a WAKEUP and cleared in the same call once the tail is
     * relabelled.
     */
    private int wakeupPending;//唤醒未定
    private boolean pending;
    /**
     * Hour of the most recent sample, set even for afternoon samples that are otherwise dropped;
     * read by markLastWakeup.
     */
    private int hour;//0-23时
    private int lowCount;//连续多少个movement<=25的点-->意义：连续3个，则认为进入深睡状态(不是一点一点增加，而是批量把后面的点标记为DEEP)
    private int idleCount;
    /**
     * 1 once a WAKEUP label has been written; later wake-ups are written as WAKE_S until reset.
     */
    private int wakeupMarked;
    /**
     * Consecutive smoothed samples at or below 25, counted in checkNoWear and cleared by any
     * livelier sample.
     */
    private int noWearCount;
    /**
     * Consecutive samples in ATTI_07 or ATTI_08.
     */
    private int attiStreak;
    /**
     * Consecutive ATTI_03 samples with smoothed movement at most 1.
     */
    private int lowMotionCount;

    private SleepStateMachine() {
        reset();
    }

    static SleepStateMachine create() {
        return new SleepStateMachine();
    }

    @Override
    protected void reset() {
        // A new list is allocated, so a list already returned by getAlgoResult keeps its contents.
        records = new ArrayList<>();
        window = new float[3];
        state = SleepState.WAKE_S;
        consecutiveCount = 0;
        noWearCount = 0;
        attiStreak = 0;
        lowMotionCount = 0;
        lowCount = 0;
        idleCount = 0;
        wakeupPending = 0;
        nightStart = 0;
        hour = 0;
        pending = false;
        wakeupMarked = 0;
    }

    @Override
    void processSample(MotionSample mSampleData) {
        GregorianCalendar dateNow = new GregorianCalendar();
        dateNow.setTimeInMillis(mSampleData.time);
        int week = dateNow.get(Calendar.DAY_OF_WEEK) - 1;
        //当前 状态标记
        SleepState currentState = SleepState.WAKE_S;
        int hourOfDay = dateNow.get(Calendar.HOUR_OF_DAY);
        int minute = dateNow.get(Calendar.MINUTE);
        hour = hourOfDay;
        // Samples from 13:00 to 18:59 are dropped entirely: no record is added and the window is
        // not shifted.
        if (hourOfDay >= 19 || hourOfDay <= 12) {
            for (int i = 0; i < 2; ++i) {
                window[i] = window[i + 1];
            }
            window[2] = mSampleData.moveScale;

            // Mean of the three window values, e.g. 10, 40 and 100 give 50.
            float movement = 0;
            for (int j = 0; j < 3; ++j) {
                movement += window[j];
            }
            movement = movement / 3;
            // The caller's sample object now carries the smoothed value instead of its raw one.
            mSampleData.moveScale = movement;

            // Quiet samples feed the no-wear streaks; anything livelier breaks all three streaks.
            if (movement <= 25) {
                checkNoWear(hourOfDay, mSampleData, movement);
            } else {
                noWearCount = 0;
                attiStreak = 0;
                lowMotionCount = 0;
            }

            // 大幅活动(特定姿态下阈值较低)时，晚间取消已判定的入睡
            if (movement >= 360
                    || (movement >= 220
                        && (mSampleData.attitude == MotionSample.Attitude.ATTI_01 || mSampleData.attitude == MotionSample.Attitude.ATTI_02 || mSampleData.attitude == MotionSample.Attitude.ATTI_07  || mSampleData.attitude == MotionSample.Attitude.ATTI_08))) {
                // This only takes effect from 19:00 on and once an onset has been recorded.
                onNightStart(hourOfDay);
            }

            int lowSleepCountMostly2Deep = 3;
            SleepStateChange sleepStampNode;
            switch (state) {
                case LOW_SLEEP:
                    if (movement >= 200) {
                        //浅睡状态有大动作：白天则唤醒，夜间记为夜间活动或浅睡
                        consecutiveCount = 0;
                        // Because 13 to 18 never reach here, daytime means 6:00 to 12:59; then a
                        // strong movement ends sleep.
                        if (hourOfDay > 5 && hourOfDay < 19) {
                            currentState = SleepState.WAKEUP;
                            state = SleepState.WAKE_S;
                            break;
                        }
                        // At night a strong movement is recorded as NIGHT_MOVE while the state
                        // stays LOW_SLEEP; 200 to 279 without those attitudes stays light sleep.
                        if (movement >= 280 || (movement >= 200
                            && (mSampleData.attitude == MotionSample.Attitude.ATTI_01
                            || mSampleData.attitude == MotionSample.Attitude.ATTI_02
                            || mSampleData.attitude == MotionSample.Attitude.ATTI_07
                            || mSampleData.attitude == MotionSample.Attitude.ATTI_08))){
                            currentState = SleepState.NIGHT_MOVE;
                            break;
                        }
                        currentState = SleepState.LOW_SLEEP;
                    } else if (movement < 25) {
                        ++consecutiveCount;//次数累加
                        if (consecutiveCount > lowSleepCountMostly2Deep) {//超过3次-->深睡眠
                            currentState = SleepState.DEEP_SLEEP;
                            state = SleepState.DEEP_SLEEP;
                        } else {//否则继续为浅睡眠
                            currentState = SleepState.LOW_SLEEP;
                        }
                    } else {
                        //这里意味着不是活跃(25<=movement<200)，也不是完全安静(movement<25)，继续浅睡
                        consecutiveCount = 0;
                        currentState = SleepState.LOW_SLEEP;
                    }
                    break;
                case DEEP_SLEEP:
                    if (movement >= 200) {
                        //深睡状态一旦有动作-->浅睡状态-->活跃状态
                        consecutiveCount = 0;
                        if (hourOfDay > 5 && hourOfDay < 19) {
                            currentState = SleepState.WAKEUP;
                            state = SleepState.WAKE_S;
                        } else {
                            if (movement >= 280 || (movement >= 200
                                && (mSampleData.attitude == MotionSample.Attitude.ATTI_01
                                || mSampleData.attitude == MotionSample.Attitude.ATTI_02
                                || mSampleData.attitude == MotionSample.Attitude.ATTI_07
                                || mSampleData.attitude == MotionSample.Attitude.ATTI_08))) {
                                currentState = SleepState.NIGHT_MOVE;
                            } else {
                                currentState = SleepState.LOW_SLEEP;
                            }
                        }
                    }
                    //是否为活跃(movement>=25)
                    if (movement >= 25) {
                        //不是完全安静，转为浅睡
                        consecutiveCount = 0;
                        currentState = SleepState.LOW_SLEEP;
                        state = SleepState.LOW_SLEEP;
                    } else {
                        //完全安静(movement<25)，继续深睡
                        consecutiveCount = 0;
                        currentState = SleepState.DEEP_SLEEP;
                    }
                    break;
                case NO_WEAR://设备脱落
                    // A little tolerance above the no-wear threshold of 25: up to 35 keeps the
                    // device counted as off the wrist.
                    if (movement <= 35) {
                        currentState = SleepState.NO_WEAR;
                    } else {
                        currentState = SleepState.WAKE_S;
                        state = SleepState.WAKE_S;
                    }
                    break;
                case GOTO_SLEEP_ENSURE://进入睡眠——确认态
                    if (movement < 180 && mSampleData.attitude != MotionSample.Attitude.ATTI_01 && mSampleData.attitude != MotionSample.Attitude.ATTI_02 && mSampleData.attitude != MotionSample.Attitude.ATTI_07 && mSampleData.attitude != MotionSample.Attitude.ATTI_08) {//trigger 180 不活跃
                        // consecutiveCount spans all samples since WAKE_S first saw movement under
                        // 180, while lowCount covers only the trailing quiet run.
                        ++consecutiveCount;
                        if (movement <= 25) {
                            ++lowCount;
                        } else {
                            lowCount = 0;
                        }

                        if (lowCount >= 3) {
                            //连续3个点，运动强度<=25，则进入睡眠阶段
                            sleepStampNode = new SleepStateChange(mSampleData.time, SleepState.LOW_SLEEP);
                            records.add(sleepStampNode);

                            // Backfill the attempt: the last consecutiveCount records, plus one
                            // before them when available, become WAKE_S, GOTO_SLEEP, then
                            // LOW_SLEEP. Example: size 10 and consecutiveCount 5 give startIndex 4
                            // and loopCount 6, so record 4 is WAKE_S, 5 is GOTO_SLEEP (nightStart
                            // 5) and 6 to 9 are LOW_SLEEP.
                            int startIndex = records.size() >= consecutiveCount ? records.size() - consecutiveCount : 0;
                            int loopCount = consecutiveCount;
                            if (startIndex >= 1) {//确保(startIndex-1)>=0
                                loopCount += 1;
                                startIndex -= 1;
                            }
                            if (loopCount > 0) {
                                for (int j1 = 0; j1 < loopCount; ++j1) {
                                    if (j1 == 0) {
                                        records.get(startIndex + j1).setState(SleepState.WAKE_S);//起点标记为唤醒
                                    } else if (j1 == 1){
                                        records.get(startIndex + j1).setState(SleepState.GOTO_SLEEP);//标记入睡点
                                        nightStart = (startIndex + j1);
                                    } else {
                                        records.get(startIndex + j1).setState(SleepState.LOW_SLEEP);//中间标记为浅睡
                                    }
                                }
                            }
                            // Then the last lowCount minus one records turn DEEP_SLEEP; with
                            // lowCount 3 and size 10 that is records 8 and 9.
                            startIndex = records.size() >= lowCount ? records.size() - lowCount + 1 : 1;
                            loopCount =   records.size() >= lowCount ? lowCount - 1 : records.size() -1;
                            if (loopCount > 0) {
                                for (int j1 = 0; j1 < loopCount; ++j1) {
                                    records.get(startIndex + j1).setState(SleepState.DEEP_SLEEP);//标记最后的安静点为深睡
                                }
                            }
                            consecutiveCount = 0;
                            state = SleepState.DEEP_SLEEP;
                            return;
                        }
                        currentState = SleepState.WAKE_S;
                    } else {//确认态中一旦有一个点的运动强度>=180或处于特定姿态，则认定为本状态无效，重新回到唤醒态
                        consecutiveCount = 0;
                        lowCount = 0;
                        currentState = SleepState.WAKE_S;
                        state = SleepState.WAKE_S;
                    }
                    break;
                case WAKE_S://唤醒
                    // Hour 19 is held awake here as well, although processSample accepts it, so
                    // sleep can only begin from 20:00 to 5:59.
                    if (hourOfDay >= 6 && hourOfDay <= 19) {//20点至5点属于晚上，才有可能进入睡眠阶段，不然一直都是唤醒态
                        currentState = SleepState.WAKE_S;
                        break;
                    }
                    ++consecutiveCount;//累加一个点

                    if (movement < 180) {
                        //运动强度<180，切换当前状态为 入睡确认态
                        currentState = SleepState.WAKE_S;
                        // The entry sample itself stays WAKE_S; only the state moves to
                        // confirmation, and a quiet entry sample already counts toward lowCount.
                        state = SleepState.GOTO_SLEEP_ENSURE;

                        if (movement <= 25) {//低运动强度的点，进行累加
                            ++lowCount;
                        } else {
                            lowCount = 0;
                        }
                    } else {
                        consecutiveCount = 0;
                        currentState = SleepState.WAKE_S;
                    }
                    break;
                default:
            }

            // Each processed sample except a confirmed onset is recorded here with the state
            // chosen above; later samples may still relabel it.
            sleepStampNode = new SleepStateChange(mSampleData.time, currentState);
            records.add(sleepStampNode);

            if (currentState == SleepState.WAKEUP) {
                wakeupPending = 1;
            }

            if (wakeupPending == 1) {
                // Count the run of NIGHT_MOVE records just before the new WAKEUP, so those
                // movements are folded into the wake period.
                int k = records.size() - 2 - 0;
                int m = 0;

                while (k >= 0) {
                    if (records.get(k).getState() == SleepState.NIGHT_MOVE) {
                        m++;
                        k = records.size() - 2 - m;
                    } else {
                        break;
                    }
                }

                int index;
                int loopCount;
                // Relabel the last m+4 records: the first becomes WAKEUP, or WAKE_S if a wake-up
                // was already marked, and the rest WAKE_S. Example: size 20 and m 2 give loopCount
                // 5 and index 14, so records 14 to 19 are rewritten.
                if (records.size() > m+3) {
                    loopCount = m + 3;
                    index = records.size()-loopCount-1;
                } else {
                    loopCount = records.size();
                    index = 0;
                }
                if (loopCount > 0) {
                    for (int j = 0; j < loopCount+1; ++j) {
                        SleepStateChange stateNode = records.get(index + j);
                        if (j == 0) {
                            if (wakeupMarked == 0) {
                                stateNode.setState(SleepState.WAKEUP);
                                wakeupMarked = 1;
                            }
                            else
                            {
                                stateNode.setState(SleepState.WAKE_S);
                            }
                        } else {
                            stateNode.setState(SleepState.WAKE_S);
                        }
                    }
                }
                wakeupPending = 0;
                // Find the first WAKEUP in the list and the last GOTO_SLEEP before it; sleepIndex
                // stays 0 when no onset precedes it.
                int sleepIndex = 0;
                int wakeUpIndex = 0;
                int index2;
                int k2 = records.size();
                for (index2 = 0; index2 < k2; ++index2) {
                    SleepStateChange stateNode = records.get(0 + index2);
                    if (stateNode.getState() == SleepState.GOTO_SLEEP) {
                        sleepIndex = 0 + index2;
                    }
                    if (stateNode.getState() == SleepState.WAKEUP) {
                        wakeUpIndex = 0 + index2;
                        break;
                    }
                }

                // A sleep under 30 records from onset to wake-up is discarded: onset at 40 and
                // wake-up at 60 give interval 20, so records 40 to 60 become WAKE_S.
                if (wakeUpIndex > sleepIndex) {
                    int interval = wakeUpIndex - sleepIndex;
                    int set = interval < 30 ? 1 : 0;
                    if (set == 1) {
                        int loopCount3 = interval + 1;
                        for (int l = 0; l < loopCount3; ++l) {
                            records.get(sleepIndex + l).setState(SleepState.WAKE_S);
                        }
                    }
                }
            }
        }
    }

    @Override
    List<SleepStateChange> getAlgoResult() {
        // Marking the wake-up first means each call may relabel the last record; the returned list
        // keeps changing as later samples arrive.
        markLastWakeup();
        HexLogger.log(tag,"getAlgoResult--->_algoOutAry size = " + records.size());
        return records;
    }

    @Override
    void onNightStart(int currentHour) {
        // No recorded onset means there is nothing to cancel.
        if (nightStart == 0) {
            return;
        }

        // HOUR_OF_DAY tops out at 23, so this means 19:00 onward; movement in the morning never
        // undoes the night.
        if (currentHour >= 19 && currentHour <= 24) {
            // Everything from the onset record to the end reverts to WAKE_S and the machine
            // restarts its search for sleep.
            int n = records.size() - nightStart;
            int j;
            for (j = 0; j < n; ++j) {
                records.get(nightStart + j).setState(SleepState.WAKE_S);
            }
            state = SleepState.WAKE_S;
            consecutiveCount = 0;
            lowCount = 0;
            idleCount = 0;
            wakeupPending = 0;
            nightStart = 0;
        }
    }

    @Override
    void markNoWear(int currentHour) {
        // Relabels from the onset record to the end as NO_WEAR; with nightStart 0 that would be
        // every record, but checkNoWear calls it only with a night open.
        int k = records.size() - nightStart;
        int j;

        for (j = 0; j < k; ++j) {
            records.get(nightStart + j).setState(SleepState.NO_WEAR);
        }

        state = SleepState.NO_WEAR;
        consecutiveCount = 0;
        lowCount = 0;
        idleCount = 0;
        wakeupPending = 0;
        // Clearing nightStart turns later onNightStart and markLastWakeup calls into no-ops until
        // a new onset.
        nightStart = 0;
    }

    @Override
    void checkNoWear(int currentHour, MotionSample mSampleData, float movement) {
        // Called only for smoothed movement at or below 25; processSample resets all three streaks
        // otherwise.
        ++noWearCount;

        if (mSampleData.attitude == MotionSample.Attitude.ATTI_07 || mSampleData.attitude == MotionSample.Attitude.ATTI_08) {
            ++attiStreak;
        } else {
            attiStreak = 0;
        }

        if (mSampleData.attitude == MotionSample.Attitude.ATTI_03 && movement <= 1) {
            ++lowMotionCount;
        } else {
            lowMotionCount = 0;
        }

        // No-wear is declared after 75 quiet samples, 5 ATTI_07/ATTI_08 samples in a row, or 18
        // still ATTI_03 samples.
        if (noWearCount < 75 && attiStreak < 5 && lowMotionCount < 18) {
            return;
        }

        // Records since the onset; this equals the list size when no night is open.
        int k = records.size() - nightStart;

        // A sleep of at least 60 records is kept despite the quiet unless the attitude streak
        // reaches 18; the streaks are not cleared, so this test repeats on each further quiet
        // sample.
        if ((state == SleepState.LOW_SLEEP || state == SleepState.DEEP_SLEEP) && k >= 60 && attiStreak < 18) {
            return;
        }

        // The whole night becomes NO_WEAR when fewer than 30 records precede the quiet run, or
        // when the hour is 0 to 2 or after 12.
        if (nightStart != 0 && ((records.size() > noWearCount && records.size() - noWearCount < 30) || currentHour <= 2 || currentHour > 12)) {
            markNoWear(currentHour);
        }

        // Appended before the back-marking so that the run counted below ends at this sample.
        SleepStateChange sleepStampNode = new SleepStateChange(mSampleData.time, SleepState.NO_WEAR);
        records.add(sleepStampNode);

        int index;
        int loopCount;

        // The last noWearCount records, this one included, become NO_WEAR; e.g. noWearCount 75 and
        // size 200 give index 125, covering 125 to 199, with record 124 just before the run.
        if (records.size() >= noWearCount) {
            index = records.size() - noWearCount + 0;
            loopCount = noWearCount;
        } else {
            index = 0;
            loopCount = records.size();
        }

        // 脱落区间之前的那一个点
        int prevIndex;
        int prevCount;

        if (index >= 1) {
            prevIndex = index - 1;
            prevCount = 1;
        } else {
            prevIndex = 0;
            prevCount = 0;
        }

        int i2;

        if (prevCount > 0) {
            // In the morning the record before the off-wrist run becomes the night's WAKEUP if the
            // night was not just wiped and no wake-up is marked yet; at other hours it becomes
            // WAKE_S unless it is already NO_WEAR.
            if (currentHour >= 6 && currentHour <= 12) {
                SleepStateChange stateNode = records.get(prevIndex + 0);
                if (nightStart != 0 && stateNode.getState() != SleepState.WAKE_S && wakeupMarked == 0) {
                    stateNode.setState(SleepState.WAKEUP);
                    wakeupMarked = 1;
                }
            } else {
                for (i2 = 0; i2 < prevCount; ++i2) {
                    SleepStateChange stateNode = records.get(prevIndex + i2);
                    if (stateNode.getState() != SleepState.NO_WEAR) {
                        stateNode.setState(SleepState.WAKE_S);
                    }
                }
            }
        }

        for (i2 = 0; i2 < loopCount; ++i2) {
            records.get(index + i2).setState(SleepState.NO_WEAR);
        }

        // The streaks restart, so another full threshold of quiet samples is needed before the
        // next marking.
        state = SleepState.NO_WEAR;
        noWearCount = 0;
        attiStreak = 0;
        lowMotionCount = 0;
    }

    @Override
    void markLastWakeup() {
        if (nightStart == 0) {
            return;
        }
        // Closes a night still open at the end: if the last sample came at or before 12:59 in a
        // sleep-like state and no wake-up was marked, the last record becomes WAKEUP.
        if (hour <= 12 && state != SleepState.WAKE_S && state != SleepState.NO_WEAR && state != SleepState.WAKEUP) {
            SleepStateChange stateNode = records.get(records.size() - 1);
            if (wakeupMarked == 0) {
                stateNode.setState(SleepState.WAKEUP);
                wakeupMarked  = 1;
            }
        }
    }
}
