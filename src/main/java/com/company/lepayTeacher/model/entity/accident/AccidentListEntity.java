/*
 * Summary row for an accident list. It is Serializable, so it can go into a Bundle or object
 * stream whole, and its participants are one String rather than a list.
 */
package com.company.lepayTeacher.model.entity.accident;

import java.io.Serializable;

public class AccidentListEntity implements Serializable {
    private String recordId;
    private String type;
    private long happenedTime;
    private String participants;
    private String addr;
    private String activity;

    public String getRecordId() {
        return recordId;
    }

    public String getType() {
        return type;
    }

    public long getHappenedTime() {
        return happenedTime;
    }

    public String getParticipants() {
        return participants;
    }

    public String getAddr() {
        return addr;
    }

    public String getActivity() {
        return activity;
    }
}
