/*
 * Checks the packet helpers without a device: the BCD and weekday-flag conversions, the user
 * profile packet built and parsed back with its checksum, the sedentary config reader's length
 * rule and field positions, and how the firmware's alarm flags add up to a maximum alarm count.
 */
package com.caltevan.bsbandlib.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caltevan.bsbandlib.utils.ArrayFormatUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class BandPacketTest {

    @Test
    public void bcdAndWeekdayFlags() {
        // BCD keeps each decimal digit in its own nibble, so 45 becomes 0x45 and decoding gives 45
        // back.
        assertEquals((byte) 0x45, ArrayFormatUtil.toBcd(45));
        assertEquals(45, ArrayFormatUtil.decodeBcd((byte) 0x45));
        assertEquals(7, ArrayFormatUtil.decodeBcd(ArrayFormatUtil.toBcd(7)));
        // Flag i sets bit i, so days 0 and 2 give 1 + 4 = 5. In the other direction, 0x45 (0100
        // 0101) becomes seven flags with bits 0, 2 and 6 set.
        assertEquals(5, ArrayFormatUtil.toRepeatByte(new boolean[]{true, false, true}));
        assertArrayEquals(new boolean[]{true, false, true, false, false, false, true},
                ArrayFormatUtil.toBooleans((byte) 0x45));
    }

    @Test
    public void userProfilePacketRoundTrips() {
        ArrayList<Byte> packet = new UserProfile(170, 60, 30, 1, 0, 0).buildPacket();
        assertEquals(17, packet.size());
        assertEquals(Arrays.asList((byte) 0xAA, (byte) 0x05, (byte) 0x0E, (byte) 170, (byte) 60, (byte) 30, (byte) 1),
                packet.subList(0, 7));

        ArrayList<Byte> withSum = new ArrayList<>(packet);
        // The built packet has no checksum, and parsePacket rejects it until appendChecksum has
        // added one.
        CmdFrame.appendChecksum(withSum);
        UserProfile parsed = new UserProfile();
        assertFalse(parsed.parsePacket(packet));
        assertTrue(parsed.parsePacket(withSum));
        assertEquals(170, parsed.getHeightCm());
        assertEquals(60, parsed.getWeightKg());
        assertEquals(30, parsed.getAge());
        assertEquals(1, parsed.getSex());
    }

    @Test
    public void sedentaryConfigNeeds17BytesAndReadsBatteryFromByte15() {
        ArrayList<Byte> bytes = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            bytes.add((byte) 0);
        }
        BSSedentaryRemindConfig config = new BSSedentaryRemindConfig();
        // Sixteen bytes are rejected, and one more byte makes the 17 the reader needs. Bytes are
        // read unsigned, so 0xC8 is 200 and 0xB4 is 180.
        assertFalse(config.parsePacket(bytes));
        bytes.set(5, (byte) 0xC8);
        bytes.set(7, (byte) 0x7F);
        bytes.set(15, (byte) 0xB4);
        bytes.add((byte) 0x11);
        assertTrue(config.parsePacket(bytes));
        assertEquals(180, config.getBattery());
        assertEquals(200, config.getSitInterval());
        assertTrue(config.isSitOpen());
        assertFalse(config.isAlarmOpen());
    }

    @Test
    public void maxAlarmCountFollowsTheAlarmFlags() {
        DeviceInfo.FirmwareInfo info = new DeviceInfo.FirmwareInfo();
        // Each flag adds its own count, 1 for the basic alarm and 2 for the extended one: none
        // gives 0, basic gives 1, both give 3, extended alone gives 2.
        assertEquals(0, info.getMaxAlarmCount());
        info.alarm = true;
        assertEquals(1, info.getMaxAlarmCount());
        info.alarmExtended = true;
        assertEquals(3, info.getMaxAlarmCount());
        info.alarm = false;
        assertEquals(2, info.getMaxAlarmCount());
    }
}
