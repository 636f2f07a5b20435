/*
 * Groups one person's attendance as two TimeSlotAndLeave lists, one for time slots and one for
 * leaves. Each list is null until it is set, and the setters keep the caller's list reference
 * rather than a copy.
 */
package com.company.lepayTeacher.model.entity.attendanceV2;

import java.util.List;

public class PersonAttendanceEntity {
    private List<TimeSlotAndLeave> timeSlots;
    private List<TimeSlotAndLeave> leaves;

    public List<TimeSlotAndLeave> getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(List<TimeSlotAndLeave> timeSlots) {
        this.timeSlots = timeSlots;
    }

    public List<TimeSlotAndLeave> getLeaves() {
        return leaves;
    }

    public void setLeaves(List<TimeSlotAndLeave> leaves) {
        this.leaves = leaves;
    }
}
