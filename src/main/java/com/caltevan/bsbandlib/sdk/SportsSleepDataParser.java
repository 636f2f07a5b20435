/*
 * Collects a fixed number of equal-length frames from the band and decodes them into activity
 * records and sleep readings. Frames are queued with addFrame until getRemainingFrames reaches
 * zero; parseFrames then cuts each frame into two halves and routes each half to a sports stream
 * or a sleep stream according to the marker half before it, and decodes each stream. Sports data
 * becomes one BSSportsData per 10-minute slot after a start marker and a date half. Sleep data
 * becomes one TimedReading per 16-bit value, 200 seconds apart, and is then handed to
 * SleepAlgoManagerV1 with a version picked from the sleep marker. frameType and sleepVersion are
 * fields and keep their values from one parseFrames call to the next.
 */
package com.caltevan.bsbandlib.sdk;

import com.caltevan.bsbandlib.log.HexLogger;
import com.caltevan.bsbandlib.sleepalgo.SleepRecordBase;
import com.caltevan.bsbandlib.sleepalgo.legacy.SleepAlgoManagerV1;
import com.caltevan.bsbandlib.utils.ArrayFormatUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

/**
 * 计步及睡眠数据解析类
 */
public class SportsSleepDataParser
{
    private static final byte[] idleFrame = {(byte) 0xf0, (byte) 0xf0, (byte) 0xf0, (byte) 0xf0, (byte) 0xf0, (byte) 0xf0};
    private static final byte[] startFrame = { (byte) 0xfe, (byte) 0xfe, (byte) 0xfe, (byte) 0xfe, (byte) 0xfe, (byte) 0xfe};

    /**
     * Six-byte sleep markers; which one appears selects the sleepVersion handed to the sleep
     * algorithm.
     */
    private static final byte[] sleepHeaderD = { (byte) 0xfd, (byte) 0xfd, (byte) 0xfd, (byte) 0xfd, (byte) 0xfd, (byte) 0xfd};
    private static final byte[] sleepHeaderA = { (byte) 0xfa, (byte) 0xfa, (byte) 0xfa, (byte) 0xfa, (byte) 0xfa, (byte) 0xfa};
    private static final byte[] sleepHeaderB = { (byte) 0xfb, (byte) 0xfb, (byte) 0xfb, (byte) 0xfb, (byte) 0xfb, (byte) 0xfb};

    private final String tag = getClass().getSimpleName();
    private int frameCount = 0;
    private int frameLength = 0;
    private int frameType = 0;
    /**
     * Used when no sleep marker has been seen yet, and keeps the last marker's value between
     * parses.
     */
    private int sleepVersion = 0x07D3;
    /**
     * Frames accumulate here across addFrame calls; parseFrames reads them but does not remove
     * them.
     */
    private List<byte[]> pendingFrames = new ArrayList<>();
    private List<BSSportsData> sportsData = new ArrayList<>();
    private List<TimedReading> sleepData = new ArrayList<>();

    private List<byte[]> sportsFrames;
    private List<byte[]> sleepFrames ;
    private SleepRecordBase sleepResult;

    SportsSleepDataParser() {
    }

    /**
     * frameCount is how many frames parseFrames waits for, and frameLength is the exact size each
     * frame must have.
     */
    protected SportsSleepDataParser(int frameCount, int frameLength) {
        this();
        this.frameCount = frameCount;
        this.frameLength = frameLength;
    }

    int getFrameLength()
    {
        return frameLength;
    }
    protected List<BSSportsData> getSportsData() {
        return sportsData;
    }

    protected List<TimedReading> getSleepData() {
        return sleepData;
    }

    protected SleepRecordBase getSleepResult() {
        return sleepResult;
    }

    /**
     * Goes negative if more than frameCount frames were added; parseFrames only runs when this is
     * exactly zero.
     */
    protected synchronized int getRemainingFrames() {
        return (frameCount - pendingFrames.size());
    }

    /**
     * Null frames and frames of any other length are refused without being queued; the queue is
     * not capped at frameCount.
     */
    protected synchronized boolean addFrame(byte[] frame) {
        HexLogger.debug(tag, "addOriFrame--->" + "[singleFrameLength]:" + frameLength + HexLogger.hexDump(frame, " [frame]"));
        if (frame == null || frame.length != frameLength)
            return false;
        return pendingFrames.add(frame);
    }

    protected synchronized boolean parseFrames() {
        if (pendingFrames == null)
            return false;
        if (getRemainingFrames() != 0) {
            return false;
        }
        // Every marker test needs a 6-byte array, so markers are recognised only when frameLength
        // is 12. With an odd length the last byte of each frame is dropped, for example byte 12 of
        // a 13-byte frame.
        int len = frameLength/2;
        List<byte[]> datas = new ArrayList<>();
        for (byte[] data : pendingFrames) {
            byte[] temp1 = new byte[len];
            byte[] temp2 = new byte[len];
            System.arraycopy(data, 0, temp1, 0, temp1.length);
            System.arraycopy(data, temp1.length, temp2, 0, temp2.length);
            datas.add(temp1);
            datas.add(temp2);
        }
        // New lists on every parse, so streams from an earlier call are discarded.
        sportsFrames = new ArrayList<>();
        sleepFrames = new ArrayList<>();
        if (!separateFrames(datas))
            return false;
        parseSportsFrames();
        parseSleepFrames();
        for (BSSportsData sportsData : getSportsData()) {
            HexLogger.debug(tag, sportsData.toString());
        }
        for (TimedReading timedReading : getSleepData()) {
            HexLogger.debug(tag, timedReading.toString());
        }
        return true;
    }

    /**
     * Walks the halves in order and routes each one by the most recent marker: a start marker
     * switches to sports, any sleep marker switches to sleep, and the marker itself is kept in its
     * stream. The list is emptied as it is read.
     */
    private boolean separateFrames(List<byte[]> list)
    {
        if (list == null)
            return false;
        int len = list.size();
        HexLogger.info(tag, "separatOriData:  \t len = " + len);
        byte[] workFrame;
        for (int i = 0; i < len; i++) {
            workFrame = list.remove(0);
            HexLogger.debug(tag, "separatOriData--->" + HexLogger.hexDump(workFrame, String.format("[%d]", i)));
            // A first half that is not a marker is dropped. Later non-marker halves that come
            // before any marker in this call go to whichever stream frameType chose in the
            // previous call, and are dropped if it is still 0.
            if (i == 0 && !isStartFrame(workFrame) && !isSleepHeader(workFrame)) {
                // discard the first packet unless it is a header
                continue;
            }
            if (isStartFrame(workFrame)) {
                frameType = 0x01;//sports data
                sportsFrames.add(workFrame);
                continue;
            }
            else if (isSleepHeader(workFrame)) {
                frameType = 0x02;//sleep data
                sleepFrames.add(workFrame);
                HexLogger.info(tag, HexLogger.hexDumpLabeled(workFrame, "HEAD--->"));
                continue;
            }
            switch (frameType)
            {
                case 0x01:
                    sportsFrames.add(workFrame);
                    break;
                case 0x02:
                    HexLogger.info(tag, HexLogger.hexDumpLabeled(workFrame, "data not head--->"));
                    sleepFrames.add(workFrame);
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    private void parseSportsFrames() {
        if (sportsFrames == null || sportsFrames.isEmpty()) {
            return;
        }
        sportsData.clear();
        byte[] workFrame;
        int index;
        // The two flags form a small state machine: halves are skipped until a start marker, the
        // half right after it must be a date header, and each later half is one 10-minute slot.
        boolean dataStart = true;
        boolean dataIdle = true;
        GregorianCalendar calendar = null;
        Iterator<byte[]> iterator = sportsFrames.iterator();
        while (iterator.hasNext()) {
            workFrame = iterator.next();
            index = 0;
            if (isStartFrame(workFrame)) {
                dataIdle = false;
                dataStart = true;
                continue;
            }
            if (dataIdle) {
                continue;
            }
            if (dataStart) {
                dataStart = false;

                // A blank half where the date should be puts the stream back into the skipping
                // state until the next start marker.
                if (isBlankFrame(workFrame) || isSleepHeader(workFrame)) {
                    dataIdle = true;
                    continue;
                }
                // Year is the first decoded byte times 100 plus the second, followed by month,
                // day, hour and minute.
                int year = ArrayFormatUtil.decodeBcd(workFrame[index++]) * 100 + ArrayFormatUtil.decodeBcd(workFrame[index++]);
                int mon = ArrayFormatUtil.decodeBcd(workFrame[index++]);
                int day = ArrayFormatUtil.decodeBcd(workFrame[index++]);
                int hour = ArrayFormatUtil.decodeBcd(workFrame[index++]);
                int min = ArrayFormatUtil.decodeBcd(workFrame[index++]);
                // The header minute is moved back by 10 and the lenient calendar rolls it over, so
                // a header of 12:05 makes the first slot 11:55 and the next one 12:05.
                calendar = new GregorianCalendar(year, mon - 1, day, hour, (min - 10), 0);
                calendar.set(Calendar.MILLISECOND, 0);
                continue;
            }
            // The slot time is taken before the calendar moves on, so a blank half still uses up
            // its 10 minutes and only its record is skipped.
            BSSportsData sportsData = new BSSportsData();
            sportsData.setType(BSSportsData.BSSportsType.SPORTS_TYPE_WALK);
            sportsData.setDuration(10 * 60000);
            sportsData.setTime(calendar.getTimeInMillis());
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 10);
            if (isBlankFrame(workFrame)) {
                continue;
            }
            // Three big-endian 16-bit values in order: quantity, calories in tenths and distance
            // in raw units.
            int quantity = ((0xFF & workFrame[index++]) << 8) & 0xFF00;
            quantity |= (0xFF & workFrame[index++]);
            int kCalorie = ((0xFF & workFrame[index++]) << 8) & 0xFF00;
            kCalorie |= (0xFF & workFrame[index++]);
            int distance = ((0xFF & workFrame[index++]) << 8) & 0xFF00;
            distance |= (0xFF & workFrame[index++]);

            sportsData.setQuantity(quantity);
            // The raw value is scaled by 0.1 and rounded to three decimals, so 123 becomes about
            // 12.3.
            sportsData.setKCalorie(new BigDecimal(kCalorie*0.1f).setScale( 3, BigDecimal.ROUND_HALF_UP).floatValue());
            sportsData.setDistance(distance);
            this.sportsData.add(sportsData);
        }
    }

    /**
     * Each sleep marker sets sleepVersion and marks the next half as a date header with the same
     * layout as the sports one; every other half holds three big-endian 16-bit readings.
     */
    private void parseSleepFrames() {
        if (sleepFrames == null || sleepFrames.isEmpty()) {
            return;
        }
        sleepData.clear();
        boolean dataStart = false;
        byte[] workFrame;
        GregorianCalendar calendar = null;
        int index, value;
        Iterator<byte[]> iterator = sleepFrames.iterator();
        while (iterator.hasNext()) {
            workFrame = iterator.next();
            if (isSleepHeader(workFrame)) {
                if (isSleepHeaderA(workFrame)) {
                    HexLogger.debug(tag, "checkSleepHead_A--->");
                    sleepVersion = 0x07D1;
                } else if (isSleepHeaderB(workFrame)) {
                    HexLogger.debug(tag, "checkSleepHead_B--->");
                    sleepVersion = 0x07D2;
                } else if (isSleepHeaderD(workFrame)) {
                    HexLogger.debug(tag, "checkSleepHead_D--->");
                    sleepVersion = 0x07D3;
                }
                dataStart = true;
                continue;
            }
            index = 0;
            if (dataStart) {
                dataStart = false;
                int year = ArrayFormatUtil.decodeBcd(workFrame[index++]) * 100 + ArrayFormatUtil.decodeBcd(workFrame[index++]);
                int mon = ArrayFormatUtil.decodeBcd(workFrame[index++]);
                int day = ArrayFormatUtil.decodeBcd(workFrame[index++]);
                int hour = ArrayFormatUtil.decodeBcd(workFrame[index++]);
                int min = ArrayFormatUtil.decodeBcd(workFrame[index++]);
                // Same 10-minute rollback as the sports header, so the first reading is stamped 10
                // minutes before the header time.
                calendar = new GregorianCalendar(year, mon - 1, day, hour, (min - 10), 0);
                calendar.set(Calendar.MILLISECOND, 0);
                continue;
            }
            // Readings are 200 seconds apart: starting from 23:50, the three values of one half
            // get 23:50:00, 23:53:20 and 23:56:40.
            for (int i = 0; i < 3; i++) {
                index = (2 * i);
                value = ((0xFF & workFrame[index++]) << 8) & 0xFF00;
                value |= (0xFF & workFrame[index]);
                // Under version 0x07D3 a zero reading is dropped, but its 200 seconds still pass
                // so later readings keep their slots.
                if (sleepVersion == 0x07D3 && value == 0x0000) {
                    calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) + 200);
                    continue;
                }
                TimedReading tr = new TimedReading();
                tr.setTimestamp(calendar.getTimeInMillis());
                calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND) + 200);
                tr.setValue(value);
                sleepData.add(tr);
            }
        }
        // Runs even when no readings were collected, as long as at least one half went to the
        // sleep stream.
        SleepAlgoManagerV1 manager = new SleepAlgoManagerV1(sleepVersion);
        sleepResult = manager.analyzeSleep(getSleepData());
    }

    /**
     * Only an exact 6-byte match counts; an array of any other length is never a marker.
     */
    private boolean isStartFrame(byte[] frame) {
        boolean ret = false;
        if (frame != null && frame.length == startFrame.length) {
            ret = true;
            for (int i = 0; i < startFrame.length; i++) {
                if ((frame[i] & 0xFF) != (startFrame[i] & 0xFF)) {
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }

    private boolean isSleepHeader(byte[] frame) {
        return isSleepHeaderA(frame) || isSleepHeaderB(frame) || isSleepHeaderD(frame);
    }

    private boolean isSleepHeaderA(byte[] frame) {
        boolean ret = false;
        if (frame != null && frame.length == sleepHeaderA.length) {
            ret = true;
            for (int i = 0; i < sleepHeaderA.length; i++) {
                if ((frame[i] & 0xFF) != (sleepHeaderA[i] & 0xFF)) {
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }

    private boolean isSleepHeaderB(byte[] frame) {
        boolean ret = false;
        if (frame != null && frame.length == sleepHeaderB.length) {
            ret = true;
            for (int i = 0; i < sleepHeaderB.length; i++) {
                if ((frame[i] & 0xFF) != (sleepHeaderB[i] & 0xFF)) {
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }

    private boolean isSleepHeaderD(byte[] frame) {
        boolean ret = false;
        if (frame != null && frame.length == sleepHeaderD.length) {
            ret = true;
            for (int i = 0; i < sleepHeaderD.length; i++) {
                if ((frame[i] & 0xFF) != (sleepHeaderD[i] & 0xFF)) {
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * An empty array also counts as blank.
     */
    private boolean isBlankFrame(byte[] frame)
    {
        boolean ret = true;
        for (byte b : frame) {
            if ((b & 0xFF) != 0x00) {
                ret = false;
                break;
            }
        }
        return ret;
    }
}
