/*
 * Holds the fields for one attendance row: sign-in and sign-out times with integer status and
 * reason codes, a leave period made of name, startTime and endTime, and header fields. The isLeave
 * and isHeader flags let a reader tell which group applies, but nothing here enforces that only
 * one group is filled. Every member is a plain accessor, and toString prints all fields except the
 * two reason codes.
 */
package com.company.lepayTeacher.model.entity.attendanceV2;

public class TimeSlotAndLeave {
    private String slotName;
    private long shouldSignIn;
    /**
     * The long times default to 0 when unset, and the class records no unit, so an unset time
     * cannot be told apart from an explicit 0.
     */
    private long shouldSignOut;
    private long realSignIn;
    private long realSignOut;
    /**
     * Status and reason codes are raw ints with no range check; their meaning comes from whoever
     * fills them.
     */
    private int signInStatus;
    private int signOutStatus;
    private int signInReason;
    private int signOutReason;
    /**
     * The explicit false matches the Java default, so a row built by the implicit constructor is
     * neither a leave nor a header.
     */
    private boolean isLeave = false;
    private String name;
    private long startTime;
    private long endTime;
    private boolean isHeader = false;
    /**
     * headerName starts as an empty string rather than null, so getHeaderName returns null only
     * after setHeaderName(null), while slotName and name start as null.
     */
    private String headerName="";
    public int getSignInReason() {
        return signInReason;
    }

    public void setSignInReason(int signInReason) {
        this.signInReason = signInReason;
    }

    public int getSignOutReason() {
        return signOutReason;
    }

    public void setSignOutReason(int signOutReason) {
        this.signOutReason = signOutReason;
    }

    public String getSlotName() {
        return slotName;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

    public int getSignOutStatus() {
        return signOutStatus;
    }

    public void setSignOutStatus(int signOutStatus) {
        this.signOutStatus = signOutStatus;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public long getShouldSignIn() {
        return shouldSignIn;
    }

    public void setShouldSignIn(long shouldSignIn) {
        this.shouldSignIn = shouldSignIn;
    }

    public long getShouldSignOut() {
        return shouldSignOut;
    }

    public void setShouldSignOut(long shouldSignOut) {
        this.shouldSignOut = shouldSignOut;
    }

    public long getRealSignIn() {
        return realSignIn;
    }

    public void setRealSignIn(long realSignIn) {
        this.realSignIn = realSignIn;
    }

    public long getRealSignOut() {
        return realSignOut;
    }

    public void setRealSignOut(long realSignOut) {
        this.realSignOut = realSignOut;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isLeave() {
        return isLeave;
    }

    public void setLeave(boolean leave) {
        isLeave = leave;
    }

    @Override
    public String toString() {
        // The reason codes are left out, so two rows that differ only in signInReason or
        // signOutReason print the same string.
        return "TimeSlotAndLeave{" +
                "slotName='" + slotName + '\'' +
                ", shouldSignIn=" + shouldSignIn +
                ", shouldSignOut=" + shouldSignOut +
                ", realSignIn=" + realSignIn +
                ", realSignOut=" + realSignOut +
                ", signInStatus=" + signInStatus +
                ", signOutStatus=" + signOutStatus +
                ", isLeave=" + isLeave +
                ", name='" + name + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", isHeader=" + isHeader +
                ", headerName='" + headerName + '\'' +
                '}';
    }
}
