/*
 * Turns a sleep-data download into timed SleepRecord entries and then into a sleep-analysis
 * result. parseFrames, called with the package size, reads a 4-byte big-endian start time in
 * seconds, cuts the remaining bytes into packages of unitLen bytes, decodes each into a 4-bit
 * state and a 12-bit value, and stamps them 120 seconds apart. The parsed list then goes to
 * SleepAlgoManagerV2, whose output getResult returns. The start time is read only on the first
 * call and keeps advancing across calls, while the record list is rebuilt on each call.
 */
package com.caltevan.bsbandlib.sdk;

import com.caltevan.bsbandlib.log.HexLogger;
import com.caltevan.bsbandlib.sleepalgo.SleepRecordBase;
import com.caltevan.bsbandlib.sleepalgo.v2.SleepAlgoManagerV2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 睡眠解析
 */

public final class SleepDataParser extends BaseCommand {

    /**
     * 每2分钟采样一次
     */
    private static int recordIntervalSeconds = 120;
    /**
     * 开始时间戳
     */
    private int baseTimestamp = -1;
    /**
     * 存储睡眠数据记录
     */
    private List<SleepRecord> records = new ArrayList<>();
    /**
     * Null until a parse succeeds, then replaced by the analysis output on each successful parse.
     */
    private SleepRecordBase result;

    SleepDataParser(EnumCmdStatus result) {
        super(result, 2);
    }

    public List<SleepRecord> getRecords() {
        return records;
    }

    public SleepRecordBase getResult() {
        return result;
    }

    @Override
    protected int getDataLength() {
        return origData == null ? 0 : origData.length;
    }

    @Override
    protected boolean parseFrames(int unitLen) {
        int dataLen = this.getDataLength();
        // An empty download is accepted only when the inherited expected length is also zero; a
        // download shorter than expected fails.
        if (dataLen == 0 && expectedLength == 0) {
            //没有数据时长度为0，属于正常
            return true;
        } else if (expectedLength > dataLen) {
            return false;
        }

        byte[] dataPkg;
        //实际数据，需要去掉前4字节
        int truncLen = dataLen - 4;
        // After the 4 timestamp bytes the rest must split evenly: 12 bytes with unitLen 2 give 4
        // packages, and 11 bytes would be rejected.
        if (truncLen % unitLen != 0) {
            //非组睡眠数据则剔除本次数据
            return false;
        }

        if (!records.isEmpty()) {
            records.clear();
        }
        try {

            // baseTimestamp starts at -1, so the header timestamp is read only on the first call;
            // later calls continue from where the previous one stopped.
            if (baseTimestamp < 0) {
                //获取本组数据的开始时间戳，之后在此基础上累加
                int temp;
                temp = origData[0] << 24 & 0xFF000000;
                temp |= origData[1] << 16 & 0x00FF0000;
                temp |= origData[2] << 8 & 0x0000FF00;
                temp |= origData[3] & 0x000000FF;
                baseTimestamp = temp;
            }

            int pkgCnt = truncLen / unitLen;
            for (int i = 0; i < pkgCnt; i++) {
                dataPkg = new byte[unitLen];
                System.arraycopy(origData, 4 + i * unitLen, dataPkg, 0, dataPkg.length);
                SleepRecord record = SleepDataParser.parseRecord(dataPkg, baseTimestamp, unitLen);
                records.add(record);
                // Each package is 120 seconds after the one before: start time t gives t, t+120,
                // t+240 and t+360 for 4 packages.
                baseTimestamp += recordIntervalSeconds;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        //将解析好的睡眠数据传入睡眠分析算法
        buildResult();
        return true;
    }

    /**
     * 解析一条睡眠记录
     */
    private static SleepRecord parseRecord(byte[] data, int baseTimestamp, int unitLen) {
        HexLogger.debug(tag, "parseData--->" + HexLogger.toHexString(data, "[origPkg]"));
        // A timestamp of 0 or a package of the wrong size yields null, and parseFrames adds that
        // null to records as it is.
        if (data == null || data.length != unitLen || baseTimestamp == 0) {
            return null;
        }

        int hTemp, lTemp;
        int temp;

        hTemp = data[0] << 8 & 0x0000FF00;
        lTemp = data[1] & 0x000000FF;
        // Only the first two bytes are decoded, as one big-endian 16-bit word: bytes 0x30 0x0A
        // give 0x300A, so state is 3 (top 4 bits) and value is 10 (low 12 bits).
        temp = hTemp | lTemp;

        SleepRecord record = new SleepRecord();
        record.setTime(baseTimestamp);
        record.setState((byte) (temp >> 12 & 0x0F));//4bit
        record.setValue(temp & 0x0FFF);//12bit

        return record;
    }

    private void buildResult() {
        if (records == null || records.isEmpty()) {
            result = null;
        }
        // The inherited expectedCount sizes the analysis, and its return becomes result.
        SleepAlgoManagerV2 algoManager = new SleepAlgoManagerV2(expectedCount);
        result = algoManager.analyzeSleep(records);
    }

    public static class SleepRecord {
        /**
         * unit:sec
         */
        private int time = 0;// 4bytes（以秒为单位）
        private byte state = 0;// 4bits
        private int value = 0;// 12bits

        public SleepRecord() {
        }

        public int getTime() {
            return time;
        }

        /**
         * The setters are private and return this, so only the parser fills records, chaining the
         * calls.
         */
        private SleepRecord setTime(int time) {
            this.time = time;
            return this;
        }

        public byte getState() {
            return state;
        }

        private SleepRecord setState(byte state) {
            this.state = state;
            return this;
        }

        public int getValue() {
            return value;
        }

        private SleepRecord setValue(int value) {
            this.value = value;
            return this;
        }

        @Override
        public String toString() {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            StringBuffer buffer = new StringBuffer();
            // time is in seconds; multiplying by 1000L gives the milliseconds Date needs, in long
            // arithmetic so the product cannot overflow int.
            buffer.append(sdf.format(new Date(time * 1000L)));
            buffer.append("|" + state);
            buffer.append("|" + value);
            return buffer.toString();
        }
    }
}
