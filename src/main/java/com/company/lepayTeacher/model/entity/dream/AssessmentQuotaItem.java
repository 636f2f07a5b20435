/*
 * Models a node in a tree of scored assessment items. Each node has an id, a name, a full score,
 * an obtained score, an answered flag, two boolean flags, an award start and end time, and
 * optional children of the same type. It is Parcelable. The children list is written last and
 * rebuilt through this class's own CREATOR, so a whole subtree is serialized recursively, each
 * node before its children.
 */
package com.company.lepayTeacher.model.entity.dream;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssessmentQuotaItem implements Parcelable {

    private long id;
    private String name;
    /**
     * score and getScore are floats, so fractional values such as 2.5 pass through the parcel
     * unchanged.
     */
    private float score;
    private float getScore;
    private int hasAnswered;
    /**
     * Both booleans default to false, which is also what the Parcel constructor yields when it
     * reads a 0 byte.
     */
    private boolean isHeader = false;
    private boolean hasEditFinish = false;
    private List<AssessmentQuotaItem> children;
    private String awardsStartTime;
    private String awardsEndTime;

    public AssessmentQuotaItem() {
    }

    protected AssessmentQuotaItem(Parcel in) {
        id = in.readLong();
        name = in.readString();
        score = in.readFloat();
        getScore = in.readFloat();
        hasAnswered = in.readInt();
        // Booleans travel as single bytes, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isHeader = in.readByte() != 0;
        hasEditFinish = in.readByte() != 0;
        awardsStartTime = in.readString();
        awardsEndTime = in.readString();
        // children is read after awardsEndTime because writeToParcel writes it last; a null
        // children list comes back as null, and a leaf with an empty list comes back with a new
        // empty list.
        children = in.createTypedArrayList(AssessmentQuotaItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeFloat(score);
        dest.writeFloat(getScore);
        dest.writeInt(hasAnswered);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeByte((byte) (hasEditFinish ? 1 : 0));
        dest.writeString(awardsStartTime);
        dest.writeString(awardsEndTime);
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AssessmentQuotaItem> CREATOR = new Creator<AssessmentQuotaItem>() {
        @Override
        public AssessmentQuotaItem createFromParcel(Parcel in) {
            return new AssessmentQuotaItem(in);
        }

        @Override
        public AssessmentQuotaItem[] newArray(int size) {
            return new AssessmentQuotaItem[size];
        }
    };

    public String getAwardsStartTime() {
        return awardsStartTime;
    }

    public void setAwardsStartTime(String awardsStartTime) {
        this.awardsStartTime = awardsStartTime;
    }

    public String getAwardsEndTime() {
        return awardsEndTime;
    }

    public void setAwardsEndTime(String awardsEndTime) {
        this.awardsEndTime = awardsEndTime;
    }

    public float getGetScore() {
        return getScore;
    }

    public void setGetScore(float getScore) {
        this.getScore = getScore;
    }

    public int getHasAnswered() {
        return hasAnswered;
    }

    public void setHasAnswered(int hasAnswered) {
        this.hasAnswered = hasAnswered;
    }

    public boolean isHasEditFinish() {
        return hasEditFinish;
    }

    public void setHasEditFinish(boolean hasEditFinish) {
        this.hasEditFinish = hasEditFinish;
    }

    public boolean isHeader() {
        return isHeader;
    }

    /**
     * The assignment needs no this. because the parameter name header differs from the field name
     * isHeader.
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public List<AssessmentQuotaItem> getChildren() {
        return children;
    }

    public void setChildren(List<AssessmentQuotaItem> children) {
        this.children = children;
    }

}
