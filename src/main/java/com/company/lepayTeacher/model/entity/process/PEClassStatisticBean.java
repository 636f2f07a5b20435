/*
 * Collects a class's evaluation statistics over a date range: increase and reduce totals,
 * averages, total score, person counts, and two ranked lists of nested TopStudent and TopPoint
 * beans. The outer bean and both nested classes implement Parcelable. The outer writeToParcel
 * hands each nested list to writeTypedList, and the outer Parcel constructor rebuilds them through
 * each nested class's CREATOR. Every writer and its matching constructor must keep the same field
 * order.
 */
package com.company.lepayTeacher.model.entity.process;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PEClassStatisticBean implements Parcelable {
    /**
     * A raw int with no range check; it is the first value in the parcel.
     */
    private int commentType;
    private String startDate;
    private String endDate;
    private float increaseTotal;
    private float reduceTotal;
    private float average;     //平均分
    /**
     * Declared after average but written and read after classAverage; only the parcel sequence
     * matters.
     */
    private float totalScore;
    /**
     * totalPersonCount and evaluateStudentCount are independent ints; nothing here keeps one at or
     * below the other.
     */
    private int totalPersonCount;
    private int evaluateStudentCount;
    private float classAverage;
    /**
     * topStudents and topPoint are the only fields that hold other Parcelable types, so they need
     * typed-list calls rather than plain string or value calls.
     */
    private List<TopStudent> topStudents;
    private List<TopPoint> topPoint;

    public float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

    public float getClassAverage() {
        return classAverage;
    }

    public void setClassAverage(float classAverage) {
        this.classAverage = classAverage;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public float getIncreaseTotal() {
        return increaseTotal;
    }

    public void setIncreaseTotal(float increaseTotal) {
        this.increaseTotal = increaseTotal;
    }

    public float getReduceTotal() {
        return reduceTotal;
    }

    public void setReduceTotal(float reduceTotal) {
        this.reduceTotal = reduceTotal;
    }

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public int getTotalPersonCount() {
        return totalPersonCount;
    }

    public void setTotalPersonCount(int totalPersonCount) {
        this.totalPersonCount = totalPersonCount;
    }

    public int getEvaluateStudentCount() {
        return evaluateStudentCount;
    }

    public void setEvaluateStudentCount(int evaluateStudentCount) {
        this.evaluateStudentCount = evaluateStudentCount;
    }

    public List<TopStudent> getTopStudents() {
        return topStudents;
    }

    public void setTopStudents(List<TopStudent> topStudents) {
        this.topStudents = topStudents;
    }

    public List<TopPoint> getTopPoint() {
        return topPoint;
    }

    public void setTopPoint(List<TopPoint> topPoint) {
        this.topPoint = topPoint;
    }

    /**
     * Leaves both lists null and all numbers 0 until setters run.
     */
    public PEClassStatisticBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentType);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeFloat(this.increaseTotal);
        dest.writeFloat(this.reduceTotal);
        dest.writeFloat(this.average);
        dest.writeInt(this.totalPersonCount);
        dest.writeInt(this.evaluateStudentCount);
        dest.writeFloat(this.classAverage);
        dest.writeFloat(this.totalScore);
        // writeTypedList writes a count and each element's own fields with no class name, so the
        // reader must supply the matching CREATOR; a null list is written as -1.
        dest.writeTypedList(this.topStudents);
        dest.writeTypedList(this.topPoint);
    }

    /**
     * Mirrors writeToParcel read for read; a null list written by writeTypedList comes back as
     * null from createTypedArrayList.
     */
    protected PEClassStatisticBean(Parcel in) {
        this.commentType = in.readInt();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.increaseTotal = in.readFloat();
        this.reduceTotal = in.readFloat();
        this.average = in.readFloat();
        this.totalPersonCount = in.readInt();
        this.evaluateStudentCount = in.readInt();
        this.classAverage = in.readFloat();
        this.totalScore = in.readFloat();
        // TopStudent.CREATOR and TopPoint.CREATOR must be passed in the same order the lists were
        // written, because the parcel does not record which type each element is.
        this.topStudents = in.createTypedArrayList(TopStudent.CREATOR);
        this.topPoint = in.createTypedArrayList(TopPoint.CREATOR);
    }

    public static final Creator<PEClassStatisticBean> CREATOR = new Creator<PEClassStatisticBean>() {
        @Override
        public PEClassStatisticBean createFromParcel(Parcel source) {
            return new PEClassStatisticBean(source);
        }

        @Override
        public PEClassStatisticBean[] newArray(int size) {
            return new PEClassStatisticBean[size];
        }
    };

    /**
     * Nested Parcelable carrying a student's name and portrait string, both written and read in
     * that order.
     */
    public static class TopStudent implements Parcelable {
        private String name;
        private String portrait;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.portrait);
        }

        /**
         * Leaves name and portrait null until set.
         */
        public TopStudent() {
        }

        protected TopStudent(Parcel in) {
            this.name = in.readString();
            this.portrait = in.readString();
        }

        /**
         * Used by the outer constructor's createTypedArrayList to rebuild each TopStudent in turn.
         */
        public static final Creator<TopStudent> CREATOR = new Creator<TopStudent>() {
            @Override
            public TopStudent createFromParcel(Parcel source) {
                return new TopStudent(source);
            }

            @Override
            public TopStudent[] newArray(int size) {
                return new TopStudent[size];
            }
        };
    }

    /**
     * Nested Parcelable with a string label and an int count, written and read in that order.
     */
    public static class TopPoint implements Parcelable {
        private String pointName; //评语标签
        private int count;        //评语数量

        public String getPointName() {
            return pointName;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes pointName before count; the Parcel constructor below reads them back in that same
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pointName);
            dest.writeInt(this.count);
        }

        public TopPoint() {
        }

        protected TopPoint(Parcel in) {
            this.pointName = in.readString();
            this.count = in.readInt();
        }

        /**
         * Passed by the outer constructor to createTypedArrayList to rebuild each TopPoint.
         */
        public static final Creator<TopPoint> CREATOR = new Creator<TopPoint>() {
            @Override
            public TopPoint createFromParcel(Parcel source) {
                return new TopPoint(source);
            }

            @Override
            public TopPoint[] newArray(int size) {
                return new TopPoint[size];
            }
        };
    }
}
