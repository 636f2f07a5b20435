/*
 * Builds and parses the fixed-layout command frames exchanged with the band: an 8-byte header
 * (command, sub-command, four parameter bytes, big-endian content length), the content bytes, and
 * one trailing checksum byte. Content is held twice, as rawInfo and as the info byte list;
 * setRawInfo keeps them in step, buildFrame reads only info, and parseFrame fills both. The frame
 * checksum is an XOR over header bytes 0–5 only, while appendChecksum is a separate additive byte
 * sum appended to a caller's list. checkResponse validates a parsed frame by its command, its
 * reserved parameters and its declared length.
 */
package com.caltevan.bsbandlib.sdk;

import com.caltevan.bsbandlib.log.HexLogger;

import java.util.ArrayList;

/**
 * Bluetooth Low Energy (BLE)
 * 上位机（手机app）主动发命令后，下位机（手环或其他电子设备）回应的数据如下格式：
 * 命令高位(1B)	命令低位(1B)	参数1(1B)	参数2(1B)	参数3(1B)	参数4(1B)	内容长度高位(1B)	内容长度低位(1B)	内容(NB)	校验和(1B)
 * 参数3、参数4保留为0
 * 校验和：命令高位到参数4做异或运算
 */

class CmdFrame {

    /**
     * 传输结构
     * 命令高位(1B)	命令低位(1B)	参数1(1B)	参数2(1B)	参数3(1B)	参数4(1B)	内容长度高位(1B)	内容长度低位(1B)	内容(NB)	校验和(1B)
     */

    private byte cmdCode;//命令高位
    private byte subCode;//命令低位

    private byte param1;//参数1
    private byte param2;//参数2

    private byte param3;//保留为0，传递参数时OR上标志
    private byte param4;//保留为0

    private byte lengthHigh;//内容长度高位
    private byte lengthLow;//内容长度低位

    private ArrayList<Byte> info = new ArrayList<>();//内容(NB) rawInfo的辅助内容

    private byte checksum;//校验和

    private byte[] frame;
    private byte[] rawInfo;


    void buildFrame(byte split) {
        if (info == null) {
            info = new ArrayList<>();
        }
        // Content plus one checksum byte. With no content the frame is the 8 header bytes and the
        // checksum, 9 in all; 3 content bytes give a 12-byte frame.
        int lenInfo = info.size() > 0 ? info.size() + 1 : 1;//末尾留出一个字节给校验和
        frame = new byte[lenInfo + 8];

        frame[0] = cmdCode;
        frame[1] = subCode;
        frame[2] = param1;
        frame[3] = param2;
        // The caller's split flag is ORed into the reserved param3 byte, so it is covered by the
        // checksum but the stored param3 stays unchanged.
        frame[4] = (byte) (param3 | split);//外部传入的标志位
        frame[5] = param4;

        //计算长度
        lenInfo = info.size();
        lengthLow = (byte) (lenInfo & 0xFF);
        // Length is stored big-endian in two bytes, so 300 content bytes give high 0x01 and low
        // 0x2C; only lengths up to 65535 can be represented.
        lengthHigh = (byte) (lenInfo >> 8 & 0xFF);

        frame[6] = lengthHigh;
        frame[7] = lengthLow;

        if (lenInfo > 0) {
            //赋值
            for (int i = 8; i < lenInfo + 8; i++) {
                frame[i] = info.get(i - 8);
            }
        }
        // The checksum must be computed after bytes 0–5 are in place; it ignores the length and
        // content bytes.
        computeChecksum(frame);
        // This is the last index, lenInfo + 8; for 3 content bytes that is index 11.
        frame[lenInfo + 7 + 1] = checksum;//将校验和赋值在frame数组末尾
    }

    /**
     * 计算校验和，命令高位到参数4做异或运算
     */
    private void computeChecksum(byte[] buf) {
        checksum = buf[0];
        for (int i = 1; i < 6; i++) {
            checksum ^= buf[i];
        }
    }

    void setCmdCode(byte cmdCode) {
        this.cmdCode = cmdCode;
    }

    void setSubCode(byte subCode) {
        this.subCode = subCode;
    }

    void setParam1(byte param1) {
        this.param1 = param1;
    }

    void setParam2(byte param2) {
        this.param2 = param2;
    }

    void setParam3(byte param3) {
        this.param3 = param3;
    }

    void setParam4(byte param4) {
        this.param4 = param4;
    }

    void setLengthHigh(byte lengthHigh) {
        this.lengthHigh = lengthHigh;
    }

    void setLengthLow(byte lengthLow) {
        this.lengthLow = lengthLow;
    }

    ArrayList<Byte> getInfo() {
        return info;
    }

    void setInfo(ArrayList<Byte> info) {
        this.info = info;
    }

    void setChecksum(byte checksum) {
        this.checksum = checksum;
    }

    byte[] getFrame() {
        return frame;
    }

    byte[] getRawInfo() {
        return rawInfo;
    }

    void setRawInfo(byte[] rawInfo) {
        this.rawInfo = rawInfo;
        // A null array leaves info as it was instead of clearing it, so a freshly parsed frame
        // keeps its empty list.
        if (this.rawInfo == null) {
            return;
        }
        if (info == null) {
            info = new ArrayList<>();
        } else {
            info.clear();
        }

        final int len = this.rawInfo.length;
        for (int i = 0; i < len; i++) {
            info.add(this.rawInfo[i]);
        }
    }

    /**
     * 追加校验数据到末尾
     */
    static void appendChecksum(ArrayList<Byte> data) {
        // Adds every byte as unsigned and keeps the low 8 bits: [0x10, 0xF5] sums to 0x105 and
        // appends 0x05. The list needs at least one element, because get(0) is read first.
        int check = (data.get(0) & 0xFF);
        final int len = data.size();
        for (int i = 1; i < len; i++) {
            check += (data.get(i) & 0xFF);
        }
        data.add((byte) (check & 0xFF));
    }

    boolean isResponseOk() {
        // A success response is one whose command byte is 0x01.
        return checkResponse((byte) 0x01);
    }

    /**
     * 检查返回内容是否正常
     */
    boolean checkResponse(byte cmdCode) {
        // A valid response echoes the expected command and leaves both reserved parameter bytes at
        // zero.
        boolean checkCmd = (this.cmdCode & 0xFF) == (cmdCode & 0xFF)
                && (this.param3 & 0xFF) == 0
                && (this.param4 & 0xFF) == 0;
        int dataLen = ((this.lengthHigh << 8) & 0xFF00) | (this.lengthLow & 0xFF);
        HexLogger.info("CmdItem", "checkRes---> " + HexLogger.toHexString(new byte[]{this.cmdCode, this.lengthHigh, this.lengthLow}, "TEST") + " len=" + dataLen + " info.size=" + this.info.size());
        // When parseFrame found a declared length that did not match the actual payload, info is
        // empty, so this check fails unless the declared length was 0.
        boolean checkLen = info != null && info.size() == dataLen;
        return checkCmd && checkLen;
    }

    /**
     * 解析数据帧
     */
    static CmdFrame parseFrame(byte[] data) {

        // Nine bytes is the smallest frame: 8 header bytes plus the checksum.
        if (data == null || data.length < 9) {
            return null;
        }

        CmdFrame response = new CmdFrame();

        response.setCmdCode(data[0]);
        response.setSubCode(data[1]);

        response.setParam1(data[2]);
        response.setParam2(data[3]);

        response.setParam3(data[4]);
        response.setParam4(data[5]);

        response.setLengthHigh(data[6]);
        response.setLengthLow(data[7]);

        int truncLen = ((data[6] << 8) & 0xFF00) | (data[7] & 0xFF);
        // Content is taken only when the declared length accounts for every byte between the
        // header and the checksum; a 12-byte frame must declare 3.
        if (truncLen > 0 && truncLen == data.length - 9) {
            //具有有效内容
            byte[] payload = new byte[truncLen];//有效内容
            System.arraycopy(data, 8, payload, 0, payload.length);
            response.setRawInfo(payload);
        } else {
            response.setRawInfo((byte[]) null);
        }

        // The checksum is stored as received from the last byte.
        response.setChecksum(data[data.length - 1]);

        return response;
    }
}
