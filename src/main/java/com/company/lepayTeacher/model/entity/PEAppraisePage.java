/*
 * Appraisal page model: a commentType, a list of QuotaBean groups under the points field, and
 * extraLabel, a list of LabelBean entries that sit outside any group. Each QuotaBean holds a name,
 * count, checked flag, its own labels, and a list of PointBean items with current, default and max
 * scores. Only LabelBean is Parcelable; PointBean and QuotaBean are not, so a whole page or group
 * cannot be written to a Parcel as it stands, only single labels.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PEAppraisePage {
    private int commentType;
    /**
     * Despite its name, this list holds QuotaBean groups, not PointBean items.
     */
    private List<PEAppraisePage.QuotaBean> points;
    private List<PEAppraisePage.LabelBean> extraLabel;

    public int getCommentType() {
        return commentType;
    }

    public List<PEAppraisePage.QuotaBean> getPoints() {
        return points;
    }

    public List<PEAppraisePage.LabelBean> getExtraLabel() {
        return extraLabel;
    }

    public static class PointBean {
        private int pointId;
        /**
         * currentScore is the only score with a setter, while defaultScore and maxScore are
         * read-only. setCurrentScore stores any float without comparing it with maxScore.
         */
        private float currentScore;
        private float defaultScore;
        private String name;
        private float maxScore;

        public int getPointId() {
            return pointId;
        }

        public float getCurrentScore() {
            return currentScore;
        }

        public float getDefaultScore() {
            return defaultScore;
        }

        public String getName() {
            return name;
        }

        public float getMaxScore() {
            return maxScore;
        }

        public void setCurrentScore(float currentScore) {
            this.currentScore = currentScore;
        }
    }

    public static class LabelBean implements Parcelable {
        private String label;
        private boolean canDelete;
        private boolean checked;

        public LabelBean() {
        }

        protected LabelBean(Parcel in) {
            this.label = in.readString();
            // Each boolean arrives as one byte, and nonzero means true. label must be read first
            // because writeToParcel writes it first.
            this.canDelete = in.readByte() != 0;
            this.checked = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.label);
            dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        }

        public static final Parcelable.Creator<LabelBean> CREATOR = new Parcelable.Creator<LabelBean>() {
            @Override
            public LabelBean createFromParcel(Parcel source) {
                return new LabelBean(source);
            }

            @Override
            public LabelBean[] newArray(int size) {
                return new LabelBean[size];
            }
        };

        public String getLabel() {
            return label;
        }

        public boolean isCanDelete() {
            return canDelete;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setCanDelete(boolean canDelete) {
            this.canDelete = canDelete;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * name, count and checked can be changed, but labels and list have no setters, so their
     * contents change only through the returned lists.
     */
    public static class QuotaBean {
        private String name;
        private int count;
        private boolean checked;
        /**
         * These labels belong to this group and are separate from the page-level extraLabel.
         */
        private List<PEAppraisePage.LabelBean> labels;
        private List<PEAppraisePage.PointBean> list;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public List<PEAppraisePage.LabelBean> getLabels() {
            return labels;
        }

        public List<PEAppraisePage.PointBean> getList() {
            return list;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
