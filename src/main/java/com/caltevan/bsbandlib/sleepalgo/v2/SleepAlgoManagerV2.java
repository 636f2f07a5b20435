/*
 * Turns parsed band sleep records into one SleepSummaryV2 through the v2 engine. analyzeSleep
 * converts each record into a MotionSample, feeds them to the engine in list order and fetches its
 * list of SleepStateChange results. It then walks that list once: a GOTO_SLEEP opens a session,
 * each later change credits the gap since the previous change to a duration total, and a WAKEUP
 * sets the wake time. Only a session with a wake time is returned; anything else, including an
 * exception, gives null.
 */
package com.caltevan.bsbandlib.sleepalgo.v2;

import com.caltevan.bsbandlib.log.HexLogger;
import com.caltevan.bsbandlib.sdk.SleepDataParser;
import com.caltevan.bsbandlib.sleepalgo.BSSleepAlgoOriData;
import com.caltevan.bsbandlib.sleepalgo.SleepAlgoVersion;
import com.caltevan.bsbandlib.sleepalgo.SleepState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SleepAlgoManagerV2 {
    /**
     * Fixed to VCOMB_NEW_V002; in this class it appears only in the debug log.
     */
    private SleepAlgoVersion algoType = SleepAlgoVersion.VCOMB_NEW_V002;
    private SleepAlgorithm engine = null;
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-M-d HH:mm:ss");

    public SleepAlgoManagerV2(int type) {
        // Only type 0 creates an engine; any other value leaves engine null.
        if (type != 0) {
            engine = null;
        } else {
            engine = SleepStateMachine.create();
        }
    }

    public SleepSummaryV2 analyzeSleep(List<SleepDataParser.SleepRecord> sleepRecordList) {
        if (sleepRecordList == null || sleepRecordList.isEmpty()) {
            return null;
        }
        HexLogger.debug("SleepAlgoManager_V2", "getSleepAlgoData--->data ok--111111");

        try {
            HexLogger.debug("SleepAlgoManager_V2", "mAlgoType=" + algoType.name());

            MotionSample mSleepData;
            for (SleepDataParser.SleepRecord r : sleepRecordList) {
                // Null entries in the input are skipped rather than converted.
                if (r == null) {
                    continue;
                }
                // The record time is multiplied by 1000L in long arithmetic to give the
                // millisecond timestamps that the later Date formatting uses. fromRaw returns null
                // when the attitude byte is outside the Attitude range.
                mSleepData = MotionSample.fromRaw(r.getTime() * 1000L, r.getValue(), r.getState());

                engine.processSample(mSleepData);
            }

            // If the engine reports no changes, there is no summary.
            List<SleepStateChange> res = engine.getAlgoResult();
            if (res == null || res.isEmpty()) {
                return null;
            }

            HexLogger.debug("SleepAlgoManager_V2", "getSleepAlgoData--->res ok--222222--->[res.size]:" + res.size());


            SleepSummaryV2 ss = null;
            SleepStateChange out;
            SleepStateChange pre;
            int size = res.size();
            List<BSSleepAlgoOriData> oris = null;

            // pre is the change just before out and is null only at index 0. Because ss is set
            // only by a GOTO_SLEEP at an earlier index, pre is non-null in every case that gets
            // past the ss == null check.
            for (int i = 0; i < size; i++) {
                out = res.get(i);
                if (i > 0) {
                    pre = res.get(i - 1);
                } else {
                    pre = null;
                }

                HexLogger.debug("SleepAlgoManager_V2", "out = null? " + (out == null) + " " + dateFormat.format(new Date(out.getTime())) + " ---> " + out.getState());

                switch (out.getState()) {

                    case GOTO_SLEEP:
                        // Each GOTO_SLEEP starts a new summary and list and discards the earlier
                        // ones, so the result covers the last session that opened.
                        ss = new SleepSummaryV2();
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
                        // Credits the gap since the previous change to light sleep, whatever that
                        // change's state. For example, GOTO_SLEEP at 23:00 then LOW_SLEEP at 23:30
                        // adds 1,800,000 ms.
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
                        ss.setNightMoveTime(ss.getNightMoveTime()
                                + out.getTime() - pre.getTime());// 用睡眠状态改变的时间
                        // Night-wake changes are listed as BSSleepStateWakeup, while the closing
                        // WAKEUP becomes BSSleepStateGetUp.
                        oris.add(new BSSleepAlgoOriData(out.getTime(),// 用睡眠状态改变的时间
                                BSSleepAlgoOriData.SleepStatus.BSSleepStateWakeup));
                        break;
                    case WAKEUP:
                        if (ss == null) {
                            // 未入睡不总结睡眠,跳出
                            break;
                        }
                        ss.setWakeTime(out.getTime());// 用睡眠状态改变的时间
                        // The closing gap goes to the state before WAKEUP, and a GOTO_SLEEP or any
                        // other unlisted previous state gets nothing. For example, DEEP_SLEEP at
                        // 05:00 then WAKEUP at 06:30 adds 90 minutes of deep sleep.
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


            // A GOTO_SLEEP with no later WAKEUP leaves wakeTime at 0, so the session counts as
            // incomplete and null is returned.
            if (ss != null && ss.getWakeTime() > 0) {
                // 当入睡和起床时间都存在时，表示当前记录完整
                HexLogger.info("SleepAlgoManager_V2", String.format(
                        "\n入睡：%s\n起床：%s\n浅睡：%d\n深睡：%d\n起夜：%d\n",
                        dateFormat.format(new Date(ss.getSleepStart())),
                        dateFormat.format(new Date(ss.getWakeTime())),
                        ss.getLightSleepTime() / 1000 / 60,
                        ss.getDeepSleepTime() / 1000 / 60,
                        ss.getNightMoveTime() / 1000 / 60
                ));

                // The change list is attached only to a summary that is returned.
                ss.setRecords(oris);
                return ss;
            }
        } catch (Exception e1) {
            // Any exception from the engine or from the walk is printed and leads to the null
            // return below.
            e1.printStackTrace();
        }

        HexLogger.debug("SleepAlgoManager_V2", "getSleepAlgoData--->data error--111111");
        return null;
    }
}
