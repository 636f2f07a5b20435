/*
 * Holds the detail of one homework: subject, release time, teacher contact and portrait,
 * description, picture URLs, and lists of videos, voices and per-class read and comment counts.
 * The outer class and its three nested beans are all Parcelable. The outer writeToParcel hands
 * each list to the nested bean's own writeToParcel, and the Parcel constructor rebuilds each list
 * through that bean's CREATOR. None of these classes has a public constructor or any setters, so
 * within this code an instance is built only from a parcel and is read-only afterwards.
 */
package com.company.lepayTeacher.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeworkDetailRep implements Parcelable {
    private String subjectPic;
    private String subjectName;
    /**
     * Kept as a string, so nothing here parses, compares or orders release times.
     */
    private String releaseTime;
    private String mobile;
    private String teacherName;
    private String portrait;
    private String RUserId;
    private String description;
    /**
     * A plain string list, parcelled with writeStringList and createStringArrayList rather than
     * the typed-list calls the bean lists use.
     */
    private List<String> homeworkPic;
    private List<HomeworkDetailRep.VideosBean> videos;
    private List<HomeworkDetailRep.VoicesBean> voices;
    private List<HomeworkDetailRep.ReadShowBean> readShow;
    private String className;

    public String getSubjectPic() {
        return subjectPic;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRUserId() {
        return RUserId;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getHomeworkPic() {
        return homeworkPic;
    }

    public List<HomeworkDetailRep.VideosBean> getVideos() {
        return videos;
    }

    public List<HomeworkDetailRep.VoicesBean> getVoices() {
        return voices;
    }

    public List<HomeworkDetailRep.ReadShowBean> getReadShow() {
        return readShow;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 13 fields in a fixed order, which the Parcel constructor below repeats. Inserting
     * or moving a write without making the matching change to the reads misaligns every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subjectPic);
        dest.writeString(subjectName);
        dest.writeString(releaseTime);
        dest.writeString(mobile);
        dest.writeString(teacherName);
        dest.writeString(portrait);
        dest.writeString(RUserId);
        dest.writeString(description);
        dest.writeStringList(homeworkPic);
        // Each bean list is written item by item through that bean's own writeToParcel. A null
        // list reads back as null rather than as an empty list.
        dest.writeTypedList(videos);
        dest.writeTypedList(voices);
        dest.writeTypedList(readShow);
        dest.writeString(className);
    }

    /**
     * The only constructor, reached through CREATOR. It reads in the same order writeToParcel
     * writes.
     */
    protected HomeworkDetailRep(Parcel in) {
        subjectPic = in.readString();
        subjectName = in.readString();
        releaseTime = in.readString();
        mobile = in.readString();
        teacherName = in.readString();
        portrait = in.readString();
        RUserId = in.readString();
        description = in.readString();
        homeworkPic = in.createStringArrayList();
        videos = in.createTypedArrayList(VideosBean.CREATOR);
        voices = in.createTypedArrayList(VoicesBean.CREATOR);
        readShow = in.createTypedArrayList(ReadShowBean.CREATOR);
        className = in.readString();
    }

    /**
     * Lets the Android framework recreate the object from a parcel and allocate arrays of it.
     */
    public static final Creator<HomeworkDetailRep> CREATOR = new Creator<HomeworkDetailRep>() {
        @Override
        public HomeworkDetailRep createFromParcel(Parcel source) {
            return new HomeworkDetailRep(source);
        }

        @Override
        public HomeworkDetailRep[] newArray(int size) {
            return new HomeworkDetailRep[size];
        }
    };

    /**
     * Per-class counts: a class name and id plus four ints, parcelled in the order classesName,
     * hasRead, notRead, notComment, hasComment, classId. The counts are stored independently, and
     * nothing here checks that they agree with one another.
     */
    public static class ReadShowBean implements Parcelable {
        private String classesName;
        private int hasRead;
        private int notRead;
        private int notComment;
        private int hasComment;
        private String classId;

        public String getClassesName() {
            return classesName;
        }

        public int getHasRead() {
            return hasRead;
        }

        public int getNotRead() {
            return notRead;
        }

        public int getNotComment() {
            return notComment;
        }

        public int getHasComment() {
            return hasComment;
        }

        public String getClassId() {
            return classId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(classesName);
            dest.writeInt(hasRead);
            dest.writeInt(notRead);
            dest.writeInt(notComment);
            dest.writeInt(hasComment);
            dest.writeString(classId);
        }

        protected ReadShowBean(Parcel in) {
            classesName = in.readString();
            hasRead = in.readInt();
            notRead = in.readInt();
            notComment = in.readInt();
            hasComment = in.readInt();
            classId = in.readString();
        }

        public static final Creator<ReadShowBean> CREATOR = new Creator<ReadShowBean>() {
            @Override
            public ReadShowBean createFromParcel(Parcel source) {
                return new ReadShowBean(source);
            }

            @Override
            public ReadShowBean[] newArray(int size) {
                return new ReadShowBean[size];
            }
        };
    }

    /**
     * A voice entry holding url, a long time and hash, parcelled in that order. VideosBean repeats
     * this layout and adds cover at the end.
     */
    public static class VoicesBean implements Parcelable {
        private String url;
        private long time;
        private String hash;

        public String getUrl() {
            return url;
        }

        public long getTime() {
            return time;
        }

        public String getHash() {
            return hash;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeLong(time);
            dest.writeString(hash);
        }

        /**
         * Uses readLong for time to match writeLong. Reading it as an int would take four bytes
         * instead of eight and shift the read of hash.
         */
        protected VoicesBean(Parcel in) {
            url = in.readString();
            time = in.readLong();
            hash = in.readString();
        }

        public static final Creator<VoicesBean> CREATOR = new Creator<VoicesBean>() {
            @Override
            public VoicesBean createFromParcel(Parcel source) {
                return new VoicesBean(source);
            }

            @Override
            public VoicesBean[] newArray(int size) {
                return new VoicesBean[size];
            }
        };
    }

    /**
     * A video entry with the same url, time, hash layout as VoicesBean plus a cover string written
     * last. Because the byte layouts differ, the two beans cannot share a CREATOR.
     */
    public static class VideosBean implements Parcelable {
        private String url;
        private long time;
        private String hash;
        private String cover;

        public String getUrl() {
            return url;
        }

        public long getTime() {
            return time;
        }

        public String getHash() {
            return hash;
        }

        public String getCover() {
            return cover;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeLong(time);
            dest.writeString(hash);
            dest.writeString(cover);
        }

        protected VideosBean(Parcel in) {
            url = in.readString();
            time = in.readLong();
            hash = in.readString();
            cover = in.readString();
        }

        public static final Creator<VideosBean> CREATOR = new Creator<VideosBean>() {
            @Override
            public VideosBean createFromParcel(Parcel source) {
                return new VideosBean(source);
            }

            @Override
            public VideosBean[] newArray(int size) {
                return new VideosBean[size];
            }
        };
    }
}
