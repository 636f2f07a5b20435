/*
 * Decodes a sports-data download into BSSportsData records. parseFrames checks the byte count
 * against the inherited expected length and splits the data, which has no header, into packages of
 * unitLen bytes. parseRecord reads fixed big-endian fields from each package: start time,
 * duration, type, steps, calories and distance. Times are converted from seconds to milliseconds
 * before they are stored. The record list is cleared and refilled on every call.
 */
package com.caltevan.bsbandlib.sdk;

import com.caltevan.bsbandlib.log.HexLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 运动数据解析
 */

public final class SportsDataParser extends BaseCommand {

    private List<BSSportsData> records = new ArrayList<>();

    SportsDataParser(EnumCmdStatus result) {
        super(result, 1);
    }

    public List<BSSportsData> getRecords() {
        return records;
    }

    @Override
    protected int getDataLength() {
        return origData == null ? 0 : origData.length;
    }

    @Override
    protected boolean parseFrames(int unitLen) {
        int dataLen = this.getDataLength();
        // Empty data is accepted only when nothing was expected.
        if (dataLen == 0 && expectedLength == 0) {
            return true;
        } else if (expectedLength > dataLen) {
            return false;
        }

        byte[] dataPkg;

        // The data must be whole packages; 48 bytes with unitLen 16 give 3 records.
        if (dataLen % unitLen != 0) {
            return false;
        }

        if (!records.isEmpty()) {
            records.clear();
        }
        try {
            int pkgCnt = dataLen / unitLen;
            //data => record
            for (int i = 0; i < pkgCnt; i++) {
                dataPkg = new byte[unitLen];
                System.arraycopy(origData, i * unitLen, dataPkg, 0, dataPkg.length);
                BSSportsData record = SportsDataParser.parseRecord(dataPkg, unitLen);
                records.add(record);
            }


            for (BSSportsData record : records) {
                HexLogger.debug(tag, "--->" + record.toString());
            }
            return true;
        } catch (Exception e) {
            // Any exception, such as a unitLen under 16 making parseRecord read past the end of a
            // package, turns into a false return, and the records added before it stay in the
            // list.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解析一条记录
     */
    private static BSSportsData parseRecord(byte[] data, int unitLen) {
        HexLogger.debug(tag, "parseData--->" + HexLogger.toHexString(data, "[origPkg]"));
        if (data == null || data.length != unitLen) {
            return null;
        }
        BSSportsData record = new BSSportsData();
        int hTemp, lTemp, temp;

        {
            //解析时间(秒)
            int time;
            time = data[0] << 24 & 0xFF000000;
            time |= data[1] << 16 & 0x00FF0000;
            time |= data[2] << 8 & 0x0000FF00;
            time |= data[3] & 0x000000FF;
            // Seconds times 1000L gives milliseconds as a long.
            record.setTime(time * 1000L);
        }

        {
            //运动持续时间(秒)
            hTemp = data[4] << 8 & 0x0000FF00;
            lTemp = data[5] & 0x000000FF;
            temp = hTemp | lTemp;
            // Duration is 16-bit seconds, at most 65535, so the result stays within int range at
            // 65,535,000 ms.
            record.setDuration(temp * 1000);
        }

        {
            //运动类型
            hTemp = data[6] << 8 & 0x0000FF00;
            lTemp = data[7] & 0x000000FF;
            temp = hTemp | lTemp;
            temp = 0 <= temp ? temp : 0;
            // An index past the end of BSSportsType falls back to its first constant.
            BSSportsData.BSSportsType type = temp < BSSportsData.BSSportsType.values().length ?
                    BSSportsData.BSSportsType.values()[temp] : BSSportsData.BSSportsType.values()[0];
            // Only walk and run are kept as decoded; any other type becomes SPORTS_TYPE_OTHER.
            switch (type) {
                case SPORTS_TYPE_WALK:
                    record.setType(BSSportsData.BSSportsType.SPORTS_TYPE_WALK);
                    break;
                case SPORTS_TYPE_RUN:
                    record.setType(BSSportsData.BSSportsType.SPORTS_TYPE_RUN);
                    break;
                default:
                    record.setType(BSSportsData.BSSportsType.SPORTS_TYPE_OTHER);
                    break;
            }
        }

        {
            //步数
            int quantity;
            // The step count is a full 32-bit big-endian value at bytes 8–11.
            quantity = data[8] << 24 & 0xFF000000;
            quantity |= data[9] << 16 & 0x00FF0000;
            quantity |= data[10] << 8 & 0x0000FF00;
            quantity |= data[11] & 0x000000FF;
            record.setQuantity(quantity);
        }

        {
            //卡路里
            hTemp = data[12] << 8 & 0x0000FF00;
            lTemp = data[13] & 0x000000FF;
            temp = hTemp | lTemp;
            // Calories arrive in tenths, so 123 becomes 12.3, which is then rounded half-up to 3
            // decimals.
            float kcal = temp * 0.1f;
            kcal = new BigDecimal(kcal).setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
            record.setKCalorie(kcal);
        }

        {
            //距离
            hTemp = data[14] << 8 & 0x0000FF00;
            lTemp = data[15] & 0x000000FF;
            temp = hTemp | lTemp;
            // Distance is stored as the raw 16-bit value, 0 to 65535.
            record.setDistance(temp);
        }
        return record;
    }
}
