/*
 * Converts between ints, bytes, BCD digits and seven-day repeat flags. toRepeatByte and toBooleans
 * map array index i to bit i and back; the remaining methods are aliases.
 */
package com.caltevan.bsbandlib.utils;

/**
 * 数值、BCD码与星期重复标志的转换
 * 星期重复标志：数组第 i 项对应字节的第 i 位（共 7 位）
 */
public class ArrayFormatUtil {

    public static byte toByte(int value) {
        // Keeps the low 8 bits, so 300 becomes 44.
        return (byte) (value & 0xFF);
    }

    public static byte toByte(boolean[] days) {
        return (byte) toRepeatByte(days);
    }

    public static int toInt(Byte value) {
        // A null Byte gives 0, and masking gives 0 to 255 rather than a negative value.
        return value == null ? 0 : value & 0xFF;
    }

    public static int toRepeatByte(boolean[] days) {
        int repeats = 0;
        if (days == null) {
            return repeats;
        }
        // Entries past the seventh are ignored. For example {true, false, true} sets bits 0 and 2,
        // which gives 5.
        for (int i = 0; i < days.length && i < 7; i++) {
            if (days[i]) {
                repeats |= 1 << i;
            }
        }
        return repeats;
    }

    public static boolean[] toBooleans(byte value) {
        boolean[] days = new boolean[7];
        for (int i = 0; i < 7; i++) {
            // Bit 7 is not read, so 0x85 and 0x05 both give days 0 and 2.
            days[i] = ((value >> i) & 0x01) == 0x01;
        }
        return days;
    }

    public static boolean[] parseRepeatDays(byte value) {
        return toBooleans(value);
    }

    /**
     * 例如 0x45 得到 45
     */
    public static int decodeBcd(byte value) {
        return ((value >> 4) & 0x0F) * 10 + (value & 0x0F);
    }

    public static int fromBcd(byte value) {
        return decodeBcd(value);
    }

    /**
     * 例如 45 得到 0x45
     */
    public static byte toBcd(int value) {
        // Only the last two decimal digits are kept, so 123 gives 0x23.
        return (byte) ((((value / 10) % 10) << 4) | (value % 10));
    }

    /**
     * 例如 {true, false, true} 得到 "101"
     */
    public static String toText(boolean[] days) {
        StringBuilder builder = new StringBuilder();
        if (days != null) {
            for (boolean day : days) {
                builder.append(day ? '1' : '0');
            }
        }
        return builder.toString();
    }

    public static String format(boolean[] days) {
        return toText(days);
    }

    public static String toDisplayString(boolean[] days) {
        return toText(days);
    }
}
