/*
 * Splits a mixed list of health readings into separate heart-rate, blood-oxygen and blood-pressure
 * lists, once, in the constructor. Each reading's time is copied unchanged and its raw quantity is
 * read as an unsigned value; null entries and readings of any other type are dropped. The lists
 * are not rebuilt if the source list changes later. Only the heart-rate list has a public getter,
 * and the other two are seen only through toString.
 */
package com.caltevan.bsbandlib.sdk;

import java.util.ArrayList;
import java.util.List;

public class HealthDataGroup {
    private List<BSHealthData> healthDataList;
    private List<HeartRateData> heartRateList;
    private List<BSBloodOxygenData> bloodOxygenList;
    private List<BSBloodPressureData> bloodPressureList;

    /**
     * Keeps the caller's list itself rather than a copy; a null list leaves all three typed lists
     * null.
     */
    HealthDataGroup(List<BSHealthData> data) {
        healthDataList = data;
        buildLists();
    }

    private void buildLists() {
        if (healthDataList == null) {
            return;
        }
        heartRateList = new ArrayList<>();
        bloodOxygenList = new ArrayList<>();
        bloodPressureList = new ArrayList<>();
        for (BSHealthData hd : healthDataList) {
            if (hd == null) {
                continue;
            }
            switch (hd.getType()) {
                case HEALTH_TYPE_HEART_RATE:
                    // Masking with 0xFF reads the quantity as unsigned, so a stored byte of -56
                    // becomes a heart rate of 200.
                    heartRateList.add(new HeartRateData().setTime(hd.getTime()).setHeartRate(0xFF & hd.getQuantity1()));
                    break;
                case HEALTH_TYPE_BLOOD_OXYGEN:
                    bloodOxygenList.add(new BSBloodOxygenData().setTime(hd.getTime()).setBloodOxygen(0xFF & hd.getQuantity1()));
                    break;
                case HEALTH_TYPE_BLOOD_PRESSURE:
                    // Systolic comes from quantity1 and diastolic from quantity3; quantity2 is not
                    // used.
                    bloodPressureList.add(new BSBloodPressureData()
                            .setTime(hd.getTime())
                            .setSystolicPressure(0xFF & hd.getQuantity1())
                            .setDiastolicPressure(0xFF & hd.getQuantity3()));
                    break;
            }
        }
    }

    public List<HeartRateData> getHeartRateList() {
        return heartRateList;
    }

    @Override
    public String toString() {
        // Each section prints "null" when the source list was null, "empty" when no reading of
        // that type was found, and otherwise one line per reading ending in CRLF.
        StringBuffer sb = new StringBuffer("[" + getClass().getSimpleName() + "]:");

        sb.append("[heartRateDatas]:");
        if (heartRateList == null) {
            sb.append("null\r\n");
        } else {
            if (heartRateList.isEmpty()) {
                sb.append("empty\r\n");
            } else {
                for (HeartRateData heartRateData : heartRateList) {
                    sb.append(heartRateData.toString() + "\r\n");
                }
            }
        }

        sb.append("[bloodOxygenDatas]:");
        if (bloodOxygenList == null) {
            sb.append("null\r\n");
        } else {
            if (bloodOxygenList.isEmpty()) {
                sb.append("empty\r\n");
            } else {
                for (BSBloodOxygenData bloodOxygenData : bloodOxygenList) {
                    sb.append(bloodOxygenData.toString() + "\r\n");
                }
            }
        }

        sb.append("[bloodPressureDatas]:");
        if (bloodPressureList == null) {
            sb.append("null\r\n");
        } else {
            if (bloodPressureList.isEmpty()) {
                sb.append("empty\r\n");
            } else {
                for (BSBloodPressureData bloodPressureData : bloodPressureList) {
                    sb.append(bloodPressureData.toString() + "\r\n");
                }
            }
        }

        return sb.toString();
    }
}
