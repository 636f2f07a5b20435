/*
 * Checks that SleepSummaryV2.toString prints each sleep stage in whole minutes.
 */
package com.caltevan.bsbandlib.sleepalgo.v2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SleepSummaryTest {

    @Test
    public void summaryPrintsStagesInWholeMinutes() {
        SleepSummaryV2 s = new SleepSummaryV2();
        // 119999 ms is 1 ms short of two minutes, and the expected 1 shows that minutes are cut
        // down, not rounded.
        s.setLightSleepTime(119999);
        s.setDeepSleepTime(60 * 60 * 1000);
        s.setNightMoveTime(0);
        String text = s.toString();
        assertTrue(text, text.contains("浅睡：1分钟"));
        assertTrue(text, text.contains("深睡：60分钟"));
        assertTrue(text, text.contains("起夜：0分钟"));
    }
}
