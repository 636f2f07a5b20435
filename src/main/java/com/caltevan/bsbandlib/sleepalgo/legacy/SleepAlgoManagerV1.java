/*
 * Runs a legacy sleep algorithm over a night of readings and folds the state changes it reports
 * into one LegacySleepSummary. analyzeSleep feeds the readings to the algorithm in list order and
 * asks it for the state-record list. It then walks that list once: it opens a summary at each
 * GOTO_SLEEP and credits the time between consecutive records to the light, deep or night-wake
 * totals. A summary is returned only after a WAKEUP has set its wake time; any other outcome,
 * including an exception, gives null. The algorithm instance is created once per manager and
 * reused by every call.
 */
package com.caltevan.bsbandlib.sleepalgo.legacy;

import com.caltevan.bsbandlib.log.HexLogger;
import com.caltevan.bsbandlib.sdk.TimedReading;
import com.caltevan.bsbandlib.sleepalgo.BSSleepAlgoOriData;
import com.caltevan.bsbandlib.sleepalgo.SleepAlgoVersion;
import com.caltevan.bsbandlib.sleepalgo.SleepState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepAlgoManagerV1 {

    private LegacySleepAlgo algorithm = null;
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-M-d HH:mm:ss");
    private SleepAlgoVersion algoType;

    /**
     * Maps the numeric type to an algorithm version: 2001 and 2003 both give VCOMB_NEW_V001, and
     * 2002 gives VCOMB_2_AIX. Any other value leaves algoType null, and analyzeSleep then returns
     * null straight away.
     */
    public SleepAlgoManagerV1(int type) {
        switch (type) {
            case 2001:
                this.algoType = SleepAlgoVersion.VCOMB_NEW_V001;
                break;
            case 2002:
                this.algoType = SleepAlgoVersion.VCOMB_2_AIX;
                break;
            case 2003:
                this.algoType = SleepAlgoVersion.VCOMB_NEW_V001;
                break;
        }
        algorithm = LegacySleepAlgo.create();
    }

    public LegacySleepSummary analyzeSleep(List<TimedReading> readings) {
        if (readings == null || readings.isEmpty()) {
            return null;
        }
        // Catches a type code that the constructor did not map.
        if (algorithm == null || algoType == null) {
            return null;
        }
        HexLogger.debug("SleepAlgoManager_V1", "getSleepAlgoData--->data ok--111111");

        try {
            HexLogger.debug("SleepAlgoManager_V1", "mAlgoType=" + algoType.name());
            for (TimedReading r : readings) {
                // Each reading goes to the algorithm as the result of TimedReading.copy, in list
                // order.
                algorithm.feedSample(TimedReading.copy(r), algoType);
            }
            List<SleepStateRecord> mRecords = algorithm.buildSleepRecords(algoType);
            // If the algorithm found no state records, there is no summary.
            if (mRecords == null || mRecords.isEmpty()) {
                return null;
            }

            HexLogger.debug("SleepAlgoManager_V1", "getSleepAlgoData--->data ok--222222");

            LegacySleepSummary ss = null;
            List<BSSleepAlgoOriData> oris = null;

            SleepStateRecord out;
            SleepStateRecord pre;
            int size = mRecords.size();

            // Makes a single pass in list order; pre is the record just before out, or null at
            // index 0.
            for (int i = 0; i < size; i++) {
                out = mRecords.get(i);

                if (i > 0) {
                    pre = mRecords.get(i - 1);
                } else {
                    pre = null;
                }

                HexLogger.debug("SleepAlgoManager_V1", dateFormat.format(new Date(out.getTime())) + " ---> " + out.getState());

                // Only a GOTO_SLEEP sets ss, and it does so at an earlier index than any case that
                // follows it. So pre is non-null in every case that gets past the ss == null
                // check. For example: GOTO_SLEEP at 23:00, then LOW_SLEEP at 23:20 adds 20 min
                // light, DEEP_SLEEP at 00:10 adds 50 min deep, and WAKEUP at 07:00 after
                // DEEP_SLEEP adds 410 min deep and sets the wake time.
                switch (out.getState()) {
                    case GOTO_SLEEP:
                        // A later GOTO_SLEEP throws away the summary and list built so far, so
                        // only the last session that opened can be returned.
                        ss = new LegacySleepSummary();
                        oris = new ArrayList<BSSleepAlgoOriData>();
                        ss.setSleepStart(out.getTime());// 用睡眠状态改变的时间
                        oris.add(new BSSleepAlgoOriData(out.getTime(),// 用睡眠状态改变的时间
                                BSSleepAlgoOriData.SleepStatus.BSSleepStateGotoSleep));
                        break;
                    case LOW_SLEEP:
                        if (ss == null) {
                            // 未入睡不总结睡眠,跳出
                            break;
                        }
                        // The gap since the previous record is credited to light sleep, whatever
                        // state that previous record had.
                        ss.setLightSleepTime(ss.getLightSleepTime()
                                + out.getTime() - pre.getTime());// 用睡眠状态改变的时间
                        oris.add(new BSSleepAlgoOriData(out.getTime(),// 用睡眠状态改变的时间
                                BSSleepAlgoOriData.SleepStatus.BSSleepStateLightSleep));
                        break;
                    case DEEP_SLEEP:
                        if (ss == null) {
                            // 未入睡不总结睡眠,跳出
                            break;
                        }
                        ss.setDeepSleepTime(ss.getDeepSleepTime()
                                + out.getTime() - pre.getTime());// 用睡眠状态改变的时间
                        oris.add(new BSSleepAlgoOriData(out.getTime(),// 用睡眠状态改变的时间
                                BSSleepAlgoOriData.SleepStatus.BSSleepStateDeepSleep));
                        break;
                    case NIGHT_MOVE:
                        if (ss == null) {
                            // 未入睡不总结睡眠,跳出
                            break;
                        }
                        // Night-wake gaps go into nightMoveTime and are listed as
                        // BSSleepStateWakeup, while the closing WAKEUP is listed as
                        // BSSleepStateGetUp.
                        ss.setNightMoveTime(ss.getNightMoveTime()
                                + out.getTime() - pre.getTime());// 用睡眠状态改变的时间
                        oris.add(new BSSleepAlgoOriData(out.getTime(),// 用睡眠状态改变的时间
                                BSSleepAlgoOriData.SleepStatus.BSSleepStateWakeup));
                        break;
                    case WAKEUP:
                        if (ss == null) {
                            // 未入睡不总结睡眠,跳出
                            break;
                        }
                        // WAKEUP closes the session. The wake time is this record's time, and the
                        // last gap goes to the state of the record before it. If that record was
                        // GOTO_SLEEP, WAKEUP or any other unlisted state, the gap is counted
                        // nowhere.
                        ss.setWakeTime(out.getTime());// 用睡眠状态改变的时间
                        if (pre.getState() == SleepState.LOW_SLEEP) {
                            ss.setLightSleepTime(ss.getLightSleepTime()
                                    + out.getTime() - pre.getTime());// 用睡眠状态改变的时间
                        } else if (pre.getState() == SleepState.DEEP_SLEEP) {
                            ss.setDeepSleepTime(ss.getDeepSleepTime()
                                    + out.getTime() - pre.getTime());// 用睡眠状态改变的时间
                        } else if (pre.getState() == SleepState.NIGHT_MOVE) {
                            ss.setNightMoveTime(ss.getNightMoveTime()
                                    + out.getTime() - pre.getTime());// 用睡眠状态改变的时间
                        }
                        oris.add(new BSSleepAlgoOriData(out.getTime(),// 用睡眠状态改变的时间
                                BSSleepAlgoOriData.SleepStatus.BSSleepStateGetUp));
                        break;
                }

            }

            // A GOTO_SLEEP with no later WAKEUP leaves wakeTime at 0, so that session is treated
            // as incomplete and the method falls through to null.
            if (ss != null && ss.getWakeTime() > 0) {
                // 当入睡和起床时间都存在时，表示当前记录完整
                HexLogger.info("SleepAlgoManager_V1", String.format(
                        "\n入睡：%s\n起床：%s\n浅睡：%d\n深睡：%d\n起夜：%d\n",
                        dateFormat.format(new Date(ss.getSleepStart())),
                        dateFormat.format(new Date(ss.getWakeTime())),
                        ss.getLightSleepTime() / 1000 / 60,
                        ss.getDeepSleepTime() / 1000 / 60,
                        ss.getNightMoveTime() / 1000 / 60
                ));

                // The change list is attached only here, and it was created together with ss, so a
                // returned summary always has a non-null record list.
                ss.setRecords(oris);
                return ss;
            }
        } catch (Exception e1) {
            // Any exception from the algorithm or from the walk is printed and ends in null, the
            // same as an incomplete session.
            e1.printStackTrace();
        }
        HexLogger.debug("SleepAlgoManager_V1", "getSleepAlgoData--->data error--111111");
        return null;
    }
}
