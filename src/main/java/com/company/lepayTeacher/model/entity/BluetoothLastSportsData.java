/*
 * Wraps a list of hour-and-step pairs; the nested LastSportList holds one hour value and its step
 * count, both read-only ints that default to zero.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class BluetoothLastSportsData {
    private List<BluetoothLastSportsData.LastSportList> list;

    public List<BluetoothLastSportsData.LastSportList> getList() {
        return list;
    }

    public static class LastSportList {
        private int hour;
        private int step;

        public int getHour() {
            return hour;
        }

        public int getStep() {
            return step;
        }
    }
}
