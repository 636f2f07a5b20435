/*
 * Event holding a refresh flag and an optional message; the one-argument constructor leaves
 * message null.
 */
package com.company.lepayTeacher.model.entity;

public class EventMsg {
    private boolean isRefresh;
    private String message;

    public EventMsg(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * The message comes first here although the flag comes first in the other constructor.
     */
    public EventMsg(String message, boolean isRefresh) {
        this.isRefresh = isRefresh;
        this.message = message;
    }


    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
