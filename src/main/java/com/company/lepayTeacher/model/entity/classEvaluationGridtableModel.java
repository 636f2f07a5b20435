/*
 * Parcelable table of evaluation scores for one week: a week number, header cells of two strings
 * each, rows that pair a type name with a list of float scores, and a list of float totals.
 * writeToParcel writes weekNum and then the three lists, and the Parcel constructor reads them
 * back in that order, rebuilding each ListBean and HeaderBean through its own CREATOR. Nothing
 * here checks that the rows, totals and headers have matching lengths; the lists are stored and
 * returned as given.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class classEvaluationGridtableModel implements Parcelable {

    //当前周
    private int weekNum;

    /**
     * Each element is one row; its score list is read and written as is, so its length and order
     * are whatever the caller supplied.
     */
    private List<ListBean> list;
    //评分合计
    private List<Float> totalScore;
    //顶部
    private List<HeaderBean> header;


    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<Float> getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(List<Float> totalScore) {
        this.totalScore = totalScore;
    }

    public List<HeaderBean> getHeader() {
        return header;
    }

    public void setHeader(List<HeaderBean> header) {
        this.header = header;
    }


    public static class HeaderBean implements Parcelable {
        private String headerTop;
        private String headerBottom;

        public String getHeaderTop() {
            return headerTop;
        }

        public void setHeaderTop(String headerTop) {
            this.headerTop = headerTop;
        }

        public String getHeaderBottom() {
            return headerBottom;
        }

        public void setHeaderBottom(String headerBottom) {
            this.headerBottom = headerBottom;
        }

@Override
public int describeContents() {
        return 0;
}

@Override
public void writeToParcel(Parcel dest, int flags) {
        // headerTop is written before headerBottom, and the Parcel constructor below reads them in
        // the same order.
        dest.writeString(this.headerTop);
        dest.writeString(this.headerBottom);
        }

public HeaderBean() {
        }

protected HeaderBean(Parcel in) {
        this.headerTop = in.readString();
        this.headerBottom = in.readString();
        }

/**
 * Framework entry point: createFromParcel goes through createItem to the Parcel constructor, and
 * newArray goes through createItems to a plain array.
 */
public static final Parcelable.Creator<HeaderBean> CREATOR = new Parcelable.Creator<HeaderBean>() {

    public HeaderBean createItem(Parcel in) {
        return new HeaderBean(in);
    }

    public HeaderBean[] createItems(int size) {
        return new HeaderBean[size];
    }

    @Override
    public HeaderBean createFromParcel(Parcel in) {
        return createItem(in);
    }

    @Override
    public HeaderBean[] newArray(int size) {
        return createItems(size);
    }
};
}

    public static class ListBean implements Parcelable
        {
            private String typeName;
            private List<Float> score;

            public String getTypeName()
                {
                return typeName;
                }

            public void setTypeName(String typeName)
                {
                this.typeName=typeName;
                }

            public List<Float> getScore()
                {
                return score;
                }

            public void setScore(List<Float> score)
                {
                this.score=score;
                }

            @Override
            public int describeContents()
                {
                return 0;
                }

            @Override
            public void writeToParcel(Parcel dest , int flags)
                {
                dest.writeString(this.typeName);
                // writeList writes each boxed Float with a type tag, which readList in the Parcel
                // constructor uses to rebuild it.
                dest.writeList(this.score);
                }

            public ListBean()
                {
                }

            /**
             * Keeps the given list itself, not a copy.
             */
            public ListBean(String typeName , List<Float> score)
                {
                this.typeName=typeName;
                this.score=score;
                }

            protected ListBean(Parcel in)
                {
                this.typeName=in.readString();
                // A fresh list is allocated first and then filled by readList, so score is never
                // null after unparceling.
                this.score=new ArrayList<Float>();
                in.readList(this.score,Integer.class.getClassLoader());
                }

            public static final Parcelable.Creator<ListBean> CREATOR=new Parcelable.Creator<ListBean>()
                {
                public ListBean createItem(Parcel in)
                    {
                    return new ListBean(in);
                    }

                public ListBean[] createItems(int size)
                    {
                    return new ListBean[size];
                    }

                @Override
                public ListBean createFromParcel(Parcel in)
                    {
                    return createItem(in);
                    }

                @Override
                public ListBean[] newArray(int size)
                    {
                    return createItems(size);
                    }
                };
            }

    @Override
    public int describeContents()
        {
        return 0;
        }

    @Override
    public void writeToParcel(Parcel dest , int flags)
        {
        // These four writes fix the Parcel layout: weekNum, list, totalScore, header. The
        // constructor below reads the same sequence, so any new field needs a write and a read at
        // the same position.
        dest.writeInt(this.weekNum);
        dest.writeList(this.list);
        dest.writeList(this.totalScore);
        dest.writeList(this.header);
        }

    public classEvaluationGridtableModel()
        {
        }

    protected classEvaluationGridtableModel(Parcel in)
        {
        this.weekNum=in.readInt();
        // Each list is allocated before it is filled, so all three are non-null on a copy received
        // through a Parcel. Rows and header cells come back through the ListBean and HeaderBean
        // creators, found via their class loaders.
        this.list=new ArrayList<ListBean>();
        in.readList(this.list,ListBean.class.getClassLoader());
        this.totalScore=new ArrayList<Float>();
        in.readList(this.totalScore,Integer.class.getClassLoader());
        this.header=new ArrayList<HeaderBean>();
        in.readList(this.header,HeaderBean.class.getClassLoader());
        }

    /**
     * Same forwarding pattern as the nested creators: createFromParcel reaches the Parcel
     * constructor via createItem, and newArray reaches a typed array via createItems.
     */
    public static final Parcelable.Creator<classEvaluationGridtableModel> CREATOR=new Parcelable.Creator<classEvaluationGridtableModel>()
        {
        public classEvaluationGridtableModel createItem(Parcel in)
            {
            return new classEvaluationGridtableModel(in);
            }

        public classEvaluationGridtableModel[] createItems(int size)
            {
            return new classEvaluationGridtableModel[size];
            }

        @Override
        public classEvaluationGridtableModel createFromParcel(Parcel in)
            {
            return createItem(in);
            }

        @Override
        public classEvaluationGridtableModel[] newArray(int size)
            {
            return createItems(size);
            }
        };
    }
