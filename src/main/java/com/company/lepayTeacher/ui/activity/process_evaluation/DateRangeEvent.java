/*
 * Holds one chosen start and end date pair, set once in the constructor and only read afterwards,
 * for whoever subscribes to the event.
 */
package com.company.lepayTeacher.ui.activity.process_evaluation;

/**
 * Posted on EventBus when a custom date range is chosen; both dates are formatted as yyyy-MM-dd.
 */
public class DateRangeEvent {
    private String startDate;
    private String endDate;

    public DateRangeEvent(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
