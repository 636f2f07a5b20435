/*
 * Read-only record of one accident: its record id, time, rest days, remark, and three lists of
 * teachers, students and types. No code here assigns the fields, so they hold their defaults
 * (null, 0) unless set reflectively; a list left unset is null, not empty.
 */
package com.company.lepayTeacher.model.entity.accident;

import com.company.lepayTeacher.model.entity.studentListModel;
import com.company.lepayTeacher.model.entity.teacherListModel;

import java.util.List;

public class AccidentDetailEntity {
    private String recordId;
    /**
     * happenedTime is a raw long; nothing here fixes its unit or time zone.
     */
    private long happenedTime;
    private int restDays;
    private String remark;
    private List<teacherListModel> principals;
    private List<studentListModel> participants;
    private List<AccidentDetailEntity.AccidentTypesBean> accidentTypes;

    public String getRecordId() {
        return recordId;
    }

    public long getHappenedTime() {
        return happenedTime;
    }

    public int getRestDays() {
        return restDays;
    }

    public String getRemark() {
        return remark;
    }

    public List<teacherListModel> getPrincipals() {
        return principals;
    }

    public List<studentListModel> getParticipants() {
        return participants;
    }

    public List<AccidentDetailEntity.AccidentTypesBean> getAccidentTypes() {
        return accidentTypes;
    }

    /**
     * Static nested type, so each list element can be created on its own; category and id are
     * plain ints with no codes defined here.
     */
    public static class AccidentTypesBean {
        private int category;
        private int id;
        private String name;
        private String remark;

        public int getCategory() {
            return category;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
