// Stand-in for jzxiang TimePickerDialog: which wheels the picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL, YEAR_MONTH_DAY, YEAR_MONTH, HOURS_MINS
}
