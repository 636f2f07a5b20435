/*
 * Holds one motion sample for the v2 algorithm: a timestamp, a movement magnitude and a body
 * attitude. Instances come only from fromRaw, which checks the raw attitude byte and maps it to an
 * Attitude constant. SleepAlgoManagerV2 builds one for each parsed record and passes it to the
 * engine.
 */
package com.caltevan.bsbandlib.sleepalgo.v2;

public class MotionSample {
    protected long time;
    protected float moveScale;
    protected Attitude attitude;

    /**
     * @param time       时间戳
     * @param attitudeV attitudeValue 姿态{@link Attitude#values}
     */
    private MotionSample(long time, int moveScale, Attitude attitudeV) {
        this.time = time;
        // The int move scale is widened to float when it is stored.
        this.moveScale = moveScale;
        this.attitude = attitudeV;
    }

    /**
     * Returns null unless attitudeV is an ordinal of Attitude, that is 0 to 10 for its 11
     * constants, so a negative signed byte is rejected. After that check the 0x0F mask leaves the
     * value unchanged; for example, 10 stays 10 and selects ATTI_CHAR.
     */
    public static MotionSample fromRaw(long time, int moveScale, byte attitudeV) {
        if (attitudeV < 0 || attitudeV >= Attitude.values().length) {
            return null;
        }
        return new MotionSample(time, moveScale, Attitude.values()[attitudeV & 0x0F]);
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append("[dateTimeIn]:" + time)
                .append("\t[moveScale]:" + moveScale)
                .append("\t[attitudeV]:" + attitude.name())
                .toString();
    }

    enum Attitude {
        /**
         * 无姿态
         */
        NO_ATTI,
        /**
         * 姿态01
         */
        ATTI_01,
        /**
         * 姿态02
         */
        ATTI_02,
        /**
         * 姿态03
         */
        ATTI_03,
        /**
         * 姿态04
         */
        ATTI_04,
        /**
         * 姿态05
         */
        ATTI_05,
        /**
         * 姿态06
         */
        ATTI_06,
        /**
         * 姿态07
         */
        ATTI_07,
        /**
         * 姿态08
         */
        ATTI_08,
        /**
         * 姿态09
         */
        ATTI_09,
        ATTI_CHAR
    }

}
