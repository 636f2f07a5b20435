/*
 * Runs the sleep and sports parsers on hand-built input: the legacy night algorithm on a fixed run
 * of readings, the sports-and-sleep frame parser, and the raw sleep-data parser that feeds the v2
 * machine. Expected times come from the same calendar helper.
 */
package com.caltevan.bsbandlib.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caltevan.bsbandlib.sleepalgo.SleepRecordBase;
import com.caltevan.bsbandlib.sleepalgo.legacy.SleepAlgoManagerV1;
import com.caltevan.bsbandlib.sleepalgo.v2.SleepSummaryV2;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SleepAndSportsParsingTest {

    /**
     * GregorianCalendar months are zero-based and use the default time zone, so expected and
     * parsed times must both come through here.
     */
    private static long at(int day, int hour, int minute) {
        return new GregorianCalendar(2024, 2, day, hour, minute, 0).getTimeInMillis();
    }

    /** Nine quiet readings then three big ones, 200 s apart. */
    private static List<TimedReading> night(long start) {
        List<TimedReading> readings = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            readings.add(new TimedReading().setTimestamp(start + i * 200000L).setValue(i < 9 ? 10 : 250));
        }
        return readings;
    }

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void legacyAlgorithmFindsOnsetDeepSleepAndWakeUp() {
        long t0 = at(15, 22, 0);
        SleepRecordBase night = new SleepAlgoManagerV1(2001).analyzeSleep(night(t0));
        assertNotNull(night);
        // Sleep starts on the 6th quiet reading, deep sleep on the 3rd quiet one after it, and the
        // 3rd big reading is the wake-up.
        assertEquals(t0 + 5 * 200000L, night.getSleepStart());
        assertEquals(t0 + 11 * 200000L, night.getWakeTime());
        // From sleep start at reading 5 to wake-up at reading 11 there are six 200 s steps,
        // 1,200,000 ms. They split as 400000 light, 200000 deep and 600000 of night movement.
        assertEquals(400000L, night.getLightSleepTime());
        assertEquals(200000L, night.getDeepSleepTime());
        assertEquals(600000L, night.getNightMoveTime());

        // The same readings starting at noon give no night, and so does the constructor argument
        // 1999 in place of 2001.
        assertNull(new SleepAlgoManagerV1(2001).analyzeSleep(night(at(15, 12, 0))));
        assertNull(new SleepAlgoManagerV1(1999).analyzeSleep(night(t0)));
    }

    @Test
    public void sportsSleepFramesGiveStepsAndALegacyNight() {
        SportsSleepDataParser parser = new SportsSleepDataParser(5, 12);
        // Five twelve-byte frames match the constructor's 5 and 12. A frame of six 0xFE bytes
        // precedes the sports values, and one of six 0xFD bytes precedes the sleep readings.
        assertTrue(parser.addFrame(bytes(0xFE, 0xFE, 0xFE, 0xFE, 0xFE, 0xFE, 0x20, 0x24, 0x03, 0x15, 0x10, 0x30)));
        // The big-endian pairs 0x0064, 0x007B and 0x0050 come back as 100 steps, 12.3 calories
        // counted in tenths, and distance 80.
        assertTrue(parser.addFrame(bytes(0x00, 0x64, 0x00, 0x7B, 0x00, 0x50, 0, 0, 0, 0, 0, 0)));
        assertTrue(parser.addFrame(bytes(0xFD, 0xFD, 0xFD, 0xFD, 0xFD, 0xFD, 0x20, 0x24, 0x03, 0x15, 0x22, 0x10)));
        // The twelve sleep readings repeat night(), nine of 10 then three of 250, so the legacy
        // result matches the first test.
        assertTrue(parser.addFrame(bytes(0, 10, 0, 10, 0, 10, 0, 10, 0, 10, 0, 10)));
        assertTrue(parser.addFrame(bytes(0, 10, 0, 10, 0, 10, 0, 250, 0, 250, 0, 250)));
        assertTrue(parser.parseFrames());

        assertEquals(1, parser.getSportsData().size());
        BSSportsData sports = parser.getSportsData().get(0);
        assertEquals(at(15, 10, 20), sports.getStartTime());
        assertEquals(100, sports.getStep());
        assertEquals(12.3f, sports.getCalorie(), 0.001f);
        assertEquals(80, sports.getDistance());

        assertEquals(12, parser.getSleepData().size());
        long t0 = at(15, 22, 0);
        assertEquals(t0, parser.getSleepData().get(0).getTimestamp());
        assertEquals(t0 + 5 * 200000L, parser.getSleepResult().getSleepStart());
        assertEquals(t0 + 11 * 200000L, parser.getSleepResult().getWakeTime());
    }

    @Test
    public void sleepDataParserRunsTheV2MachineOnlyForType0() {
        int base = (int) (at(15, 23, 0) / 1000);
        // Four bytes of base time in seconds, big-endian, are followed by 60 two-byte readings.
        // Only each reading's low byte at 5 + 2i is set: 100 for the first two readings and 10
        // after.
        byte[] data = new byte[4 + 60 * 2];
        data[0] = (byte) (base >> 24);
        data[1] = (byte) (base >> 16);
        data[2] = (byte) (base >> 8);
        data[3] = (byte) base;
        for (int i = 0; i < 60; i++) {
            data[5 + 2 * i] = (byte) (i < 2 ? 100 : 10);
        }
        SleepDataParser parser = new SleepDataParser(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED);
        parser.appendData(data);
        assertTrue(parser.parseFrames(2));
        SleepSummaryV2 night = (SleepSummaryV2) parser.getResult();
        assertNotNull(night);
        // Readings are 120 s apart. Sleep starts at reading 1 and wake-up is reading 59, which is
        // 58 steps or 6,960,000 ms, split as 360000 light plus 6600000 deep.
        assertEquals((base + 120) * 1000L, night.getSleepStart());
        assertEquals((base + 59 * 120) * 1000L, night.getWakeTime());
        assertEquals(360000L, night.getLightSleepTime());
        assertEquals(6600000L, night.getDeepSleepTime());

        SleepDataParser other = new SleepDataParser(EnumCmdStatus.CMD_STATUS_CMD_EXECUTE_SUCCEED);
        other.appendData(data);
        // With setExpectedCount(1), the same bytes still parse but give no summary.
        other.setExpectedCount(1);
        assertTrue(other.parseFrames(2));
        assertNull(other.getResult());
    }
}
