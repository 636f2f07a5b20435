/*
 * Accumulates the raw bytes of one command reply across several chunks and leaves decoding to
 * subclasses. Package callers record an expected byte length and count, feed chunks through
 * appendData, compare getCurrentSize with what they expect, then call parseFrames with a frame
 * size, and the subclass reads origData through getDataLength.
 */
package com.caltevan.bsbandlib.sdk;

import com.caltevan.bsbandlib.log.HexLogger;

import java.util.Arrays;

/**
 *  指令基类
 */
public abstract class BaseCommand
{
    /**
     * Static, so every subclass shares one value, and each constructor overwrites it with its own
     * simple class name.
     */
    protected static String tag;
    protected byte[]    origData;
    protected EnumCmdStatus     status = null;
    /**
     * Zero by default; HealthDataResponse treats zero expected bytes with no data received as an
     * empty but complete reply.
     */
    protected int    expectedLength = 0;
    protected int    expectedCount = 0;
    private int                 commandId = 0;

    protected BaseCommand(EnumCmdStatus status, int commandId) {
        tag = this.getClass().getSimpleName();
        this.status = status;
        this.commandId = commandId;
    }

    EnumCmdStatus getStatus() {
        return status;
    }

    BaseCommand setStatus(EnumCmdStatus status) {
        this.status = status;
        return this;
    }

    int getExpectedLength() {
        return expectedLength;
    }

    BaseCommand setExpectedLength(int expectedLength) {
        this.expectedLength = expectedLength;
        return this;
    }

    int getExpectedCount() {
        return expectedCount;
    }

    BaseCommand setExpectedCount(int expectedCount) {
        this.expectedCount = expectedCount;
        return this;
    }

    /**
     * Null or empty chunks are ignored. Otherwise the chunk is added after the existing bytes by
     * copying both into a new array, so origData never points at a caller's array.
     */
    protected void appendData(byte[] data) {
        HexLogger.debug(tag, "addOrigData--->" + HexLogger.hexDump(data, "[data]"));
        if (data != null) {
            int len = data.length;
            if (len == 0)
                return;
            if (this.origData == null) {
                this.origData = Arrays.copyOf(data, len);
            } else {
                byte[] temp = new byte[this.origData.length + len];
                System.arraycopy(origData, 0, temp, 0, origData.length);
                System.arraycopy(data, 0, temp, this.origData.length, len);
                this.origData = temp;
            }
        }
    }

    int getCurrentSize() {
        return origData == null ? 0 : origData.length;
    }

    protected int getCommandId()
    {
        return new Integer(this.commandId);
    }
    protected  abstract boolean parseFrames(int singleFrameLength);

    //return origin data length
    protected abstract int getDataLength();
}
