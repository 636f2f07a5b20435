/*
 * Decodes a health-data reply, command id 3, made of fixed-size records laid end to end in the
 * accumulated bytes. parseFrames checks the byte count against the expected length and the frame
 * size, slices the buffer into frames and turns each one into a BSHealthData, replacing the
 * previous contents of parsedData.
 */
package com.caltevan.bsbandlib.sdk;

import com.caltevan.bsbandlib.log.HexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康数据实体
 */
public final class HealthDataResponse extends BaseCommand {
    private List<BSHealthData> parsedData = new ArrayList<>();

    HealthDataResponse(EnumCmdStatus status) {
        super(status, 3);
    }

    public List<BSHealthData> getParsedData() {
        return parsedData;
    }

    @Override
    protected int getDataLength() {
        return origData == null ? 0 : origData.length;
    }


    /**
     * Returns true with parsedData untouched when nothing was received and nothing was expected,
     * and false when fewer bytes than expectedLength arrived or the total is not a whole number of
     * frames, such as 20 bytes with 8-byte frames. A frame shorter than 8 bytes makes parseRecord
     * index past its end, which the catch turns into false.
     */
    @Override
    protected boolean parseFrames(int singleFrameLength) {
        int len = getDataLength();
        if (len == 0 && expectedLength == 0) {
            return true;
        }
        if (expectedLength > len) {
            return false;
        }
        if ((len % singleFrameLength) != 0) {
            return false;
        }
        if (!parsedData.isEmpty()) {
            parsedData.clear();
        }
        try {
            byte[] workData;
            int frameCount = len / singleFrameLength;
            for (int i = 0; i < frameCount; i++) {
                workData = new byte[singleFrameLength];
                System.arraycopy(origData, (i * singleFrameLength), workData, 0, singleFrameLength);
                BSHealthData record = parseRecord(workData, singleFrameLength);
                parsedData.add(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private static BSHealthData parseRecord(byte[] data, int len) {
        HexLogger.debug(tag, "parseData--->" + HexLogger.hexDump(data, "[origPkg]"));
        if (data == null || data.length != len)
            return null;
        BSHealthData observation = new BSHealthData();
        int index = 0;

        // Bytes 0 to 3 are a big-endian count of seconds: 00 00 01 00 gives 256, stored as 256000
        // ms.
        int time = ((0xFF & data[index++]) << 24) & 0xFF000000;
        time |= ((0xFF & data[index++]) << 16) & 0x00FF0000;
        time |= ((0xFF & data[index++]) << 8) & 0x0000FF00;
        time |= 0x000000FF & data[index++];

        observation.setTime(time * 1000L);

        // A type code beyond the enum's size is treated as code 0, and any constant other than the
        // three handled below becomes HEALTH_TYPE_OTHER.
        int type = Math.max(0, data[index++] & 0xFF);
        if (type >= BSHealthData.BSHealthType.values().length)
            type = 0;
        switch (BSHealthData.BSHealthType.values()[type]) {
            case HEALTH_TYPE_HEART_RATE:
                observation.setType(BSHealthData.BSHealthType.HEALTH_TYPE_HEART_RATE);
                break;
            case HEALTH_TYPE_BLOOD_OXYGEN:
                observation.setType(BSHealthData.BSHealthType.HEALTH_TYPE_BLOOD_OXYGEN);
                break;
            case HEALTH_TYPE_BLOOD_PRESSURE:
                observation.setType(BSHealthData.BSHealthType.HEALTH_TYPE_BLOOD_PRESSURE);
                break;
            default:
                observation.setType(BSHealthData.BSHealthType.HEALTH_TYPE_OTHER);
                break;
        }
        // Byte 5 goes to quantity1, byte 6 to quantity3 and byte 7 to quantity2; bytes after 7 are
        // ignored.
        observation.setQuantity1(data[index++]);
        observation.setQuantity3(data[index++]);
        observation.setQuantity2(data[index]);


        return observation;
    }
}
