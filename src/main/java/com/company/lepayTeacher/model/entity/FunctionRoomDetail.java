/*
 * Detail of one function-room application: three permission flags, a status, the room name, int
 * start, end and apply times, a reason, the applicant as an ApplyPersonBean and the examiners as a
 * list of ExaminePersonBean. The top-level object and ApplyPersonBean are read-only.
 * ExaminePersonBean has setters for almost every field, so examiner entries can be built or edited
 * locally.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class FunctionRoomDetail {
    private boolean canExamine;
    private boolean canFinish;
    private boolean canRevoke;
    private int status;
    private String classroomName;
    /**
     * These times are ints, so the largest value they hold is Integer.MAX_VALUE (2147483647); that
     * covers a count of seconds since the epoch but not a count of milliseconds.
     */
    private int startTime;
    private int endTime;
    private String reason;
    private FunctionRoomDetail.ApplyPersonBean applyPerson;
    private int applyTime;
    /**
     * applyPersonId is a separate String from applyPerson.RUserId, and nothing here keeps the two
     * in sync.
     */
    private String applyPersonId;
    private List<FunctionRoomDetail.ExaminePersonBean> examinePerson;

    public boolean isCanExamine() {
        return canExamine;
    }

    public boolean isCanFinish() {
        return canFinish;
    }

    public boolean isCanRevoke() {
        return canRevoke;
    }

    public int getStatus() {
        return status;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public String getReason() {
        return reason;
    }

    public FunctionRoomDetail.ApplyPersonBean getApplyPerson() {
        return applyPerson;
    }

    public int getApplyTime() {
        return applyTime;
    }

    public String getApplyPersonId() {
        return applyPersonId;
    }

    public List<FunctionRoomDetail.ExaminePersonBean> getExaminePerson() {
        return examinePerson;
    }

    public static class ApplyPersonBean {
        private String mobile;
        private String RUserId;
        private String portrait;
        private String applyPerson;

        public String getMobile() {
            return mobile;
        }

        public String getRUserId() {
            return RUserId;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getApplyPerson() {
            return applyPerson;
        }
    }

    /**
     * Examiner entry; unlike ApplyPersonBean it has setters for every field except reason, so
     * reason stays null on an entry built locally with the default constructor.
     */
    public static class ExaminePersonBean {
        private String mobile;
        private String examinePerson;
        private String portrait;
        private String RUserId;
        private String reason;
        private String examinePersonId;
        /**
         * time is text here, whereas the outer applyTime is an int.
         */
        private String time;
        /**
         * examineStatus is an int and stays 0 until set.
         */
        private int examineStatus;

        public String getMobile() {
            return mobile;
        }

        public String getExaminePerson() {
            return examinePerson;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getRUserId() {
            return RUserId;
        }

        public String getReason() {
            return reason;
        }

        public String getExaminePersonId() {
            return examinePersonId;
        }

        public String getTime() {
            return time;
        }

        public int getExamineStatus() {
            return examineStatus;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRUserId(String RUserId) {
            this.RUserId = RUserId;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setExaminePerson(String examinePerson) {
            this.examinePerson = examinePerson;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setExamineStatus(int examineStatus) {
            this.examineStatus = examineStatus;
        }

        public void setExaminePersonId(String examinePersonId) {
            this.examinePersonId = examinePersonId;
        }
    }
}
