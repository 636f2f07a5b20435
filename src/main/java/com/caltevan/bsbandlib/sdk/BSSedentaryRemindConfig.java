/*
 * Keeps sedentary-reminder and alarm settings and converts them to and from a byte packet.
 * buildPacket writes the fields after a fixed three-byte header, and parsePacket reads them back
 * from the same positions, also picking up a flag byte and the battery value. Setters change only
 * the fields, so a packet reflects them only after buildPacket runs again. Both methods share the
 * packetBytes list.
 */
package com.caltevan.bsbandlib.sdk;

import com.caltevan.bsbandlib.utils.ArrayFormatUtil;

import java.util.ArrayList;

public class BSSedentaryRemindConfig {

    private int sitStart24H;
    private int sitEnd24H;
    private int sitInterval;
    private boolean sitOpen;

    private int alarmHour;
    private int alarmMinute;
    private boolean alarmOpen;

    private int battery;

    /**
     * Seven entries by default; setSitRepeat and parsePacket can replace the array, and toString
     * prints null for a null array.
     */
    private boolean[] sitRepeat = new boolean[7];
    private boolean[] alarmRepeat = new boolean[7];

    private byte packetFlag;
    private ArrayList<Byte> packetBytes = new ArrayList<>();

    BSSedentaryRemindConfig() {}

    /**
     * Returns the internal list itself, so a caller holding an earlier result sees it cleared and
     * refilled by the next call.
     */
    ArrayList<Byte> buildPacket() {
        if (packetBytes == null) {
            packetBytes = new ArrayList<>();
        } else {
            packetBytes.clear();
        }
        packetBytes.add((byte) 0xAA);
        packetBytes.add((byte) 0x06);
        packetBytes.add((byte) 0x0D);

        // Bytes 0 to 2 are the header; from here: 3 sit start, 4 sit end, 5 interval, 6 sit
        // repeat, 7 sit on/off, 8 alarm hour, 9 alarm minute, 11 alarm repeat, 13 alarm on/off,
        // with 10, 12, 14 and 15 written as zero, 16 bytes in all.
        packetBytes.add(ArrayFormatUtil.toByte(sitStart24H));
        packetBytes.add(ArrayFormatUtil.toByte(sitEnd24H));
        // Keeps only the low 8 bits, e.g. an interval of 300 is sent as 300 & 0xFF = 44.
        packetBytes.add((byte) (0xFF & sitInterval));
        packetBytes.add(ArrayFormatUtil.toByte(sitRepeat));
        // On is written as 0x7F and off as 0x00.
        packetBytes.add((byte) (sitOpen ? 0x7F : 0x00));
        packetBytes.add(ArrayFormatUtil.toByte(alarmHour));
        packetBytes.add(ArrayFormatUtil.toByte(alarmMinute));
        packetBytes.add((byte) 0);
        packetBytes.add(ArrayFormatUtil.toByte(alarmRepeat));
        packetBytes.add((byte) 0);
        packetBytes.add((byte) (alarmOpen ? 0x7F : 0x00));

        packetBytes.add((byte) 0);
        packetBytes.add((byte) 0);

        return packetBytes;
    }

    /**
     * Accepts only a list of exactly 17 bytes and returns false otherwise, leaving every field
     * unchanged; header bytes 0 to 2 are not checked.
     */
    boolean parsePacket(ArrayList<Byte> bytes) {
        if (bytes == null || bytes.size() != 17) {
            return false;
        }

        // The caller's list is kept by reference, not copied, so the next buildPacket clears and
        // overwrites it.
        packetBytes = bytes;
        sitStart24H = ArrayFormatUtil.toInt(packetBytes.get(3));
        sitEnd24H = ArrayFormatUtil.toInt(packetBytes.get(4));
        // Masking turns the signed byte into 0..255, e.g. byte -56 (0xC8) becomes 200.
        sitInterval = 0xFF & packetBytes.get(5);
        sitRepeat = ArrayFormatUtil.toBooleans((byte) (0xFF & packetBytes.get(6)));
        // Only exactly 0x7F counts as on; any other value, such as 0x01, reads as off.
        sitOpen = (0xFF & packetBytes.get(7)) == 0x7F;

        alarmHour = ArrayFormatUtil.toInt(packetBytes.get(8));
        alarmMinute = ArrayFormatUtil.toInt(packetBytes.get(9));
        alarmRepeat = ArrayFormatUtil.toBooleans((byte) (0xFF & packetBytes.get(11)));
        alarmOpen = (0xFF & packetBytes.get(13)) == 0x7F;

        // Byte 16 is not read.
        packetFlag = (byte) (0xFF & packetBytes.get(14));
        battery = 0xFF & packetBytes.get(15);

        return true;
    }

    int getSitStart24H() {
        return sitStart24H;
    }

    void setSitStart24H(int sitStart24H) {
        this.sitStart24H = sitStart24H;
    }

    int getSitEnd24H() {
        return sitEnd24H;
    }

    void setSitEnd24H(int sitEnd24H) {
        this.sitEnd24H = sitEnd24H;
    }

    int getSitInterval() {
        return sitInterval;
    }

    void setSitInterval(int sitInterval) {
        this.sitInterval = sitInterval;
    }

    boolean isSitOpen() {
        return sitOpen;
    }

    void setSitOpen(boolean sitOpen) {
        this.sitOpen = sitOpen;
    }

    int getAlarmHour() {
        return alarmHour;
    }

    void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    int getAlarmMinute() {
        return alarmMinute;
    }

    void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    boolean isAlarmOpen() {
        return alarmOpen;
    }

    void setAlarmOpen(boolean alarmOpen) {
        this.alarmOpen = alarmOpen;
    }

    int getBattery() {
        return battery;
    }

    boolean[] getSitRepeat() {
        return sitRepeat;
    }

    /**
     * The array is stored as given, not copied, so later changes by the caller show up in the next
     * built packet.
     */
    void setSitRepeat(boolean[] sitRepeat) {
        this.sitRepeat = sitRepeat;
    }

    boolean[] getAlarmRepeat() {
        return alarmRepeat;
    }

    void setAlarmRepeat(boolean[] alarmRepeat) {
        this.alarmRepeat = alarmRepeat;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append("[SitStart_24H]:" + sitStart24H)
                .append("\n[SitEnd_24H]:" + sitEnd24H)
                .append("\n[SitInterval]:" + sitInterval)

                .append("\n[SitRepeat]:" + (sitRepeat == null ? "null" : ArrayFormatUtil.toText(sitRepeat)))
                .append("\n[SitOpen]:" + sitOpen)

                .append("\n[AlarmHour]:" + alarmHour)
                .append("\n[AlarmMinute]:" + alarmMinute)
                .append("\n[AlarmRepeat]:" + (alarmRepeat != null ? ArrayFormatUtil.toText(alarmRepeat) : "null"))
                .append("\n[AlarmOpen]:" + alarmOpen)

                .append("\n[Battery]:" + battery)
        .toString();
    }

}
