/*
 * Carries the detail of one room-use application: the room name and id, the place, the reason, the
 * use date with start and end times, the participants, an int status, an Auth block of three
 * permission flags, the examine steps and a long id. The outer model and its nested Participants,
 * Examines and Auth types all implement Parcelable. The outer writeToParcel hands the nested
 * objects to the Parcel, which calls each one's own writeToParcel in turn. Reading runs the same
 * path back through each type's CREATOR, so every read sequence must mirror its write sequence
 * field by field.
 */
package com.company.lepayTeacher.model.entity.function;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FunctionV2ApplyDetailModel implements Parcelable {
    private String funcRoomName;
    private String place;
    private String reason;
    private String useDate;
    private String useStartTime;
    private String useEndTime;
    private List<FunctionV2ApplyDetailModel.Participants> participants;
    private int status;
    private FunctionV2ApplyDetailModel.Auth auth;
    private List<FunctionV2ApplyDetailModel.Examines> examines;
    private int funcRoomId;
    private long id;

    /**
     * Leaves the lists and auth null and the numbers zero.
     */
    public FunctionV2ApplyDetailModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For example, participants is
     * the seventh value read because it was the seventh written, and status must follow it. One
     * slip shifts every later value.
     */
    protected FunctionV2ApplyDetailModel(Parcel in) {
        funcRoomName = in.readString();
        place = in.readString();
        reason = in.readString();
        useDate = in.readString();
        useStartTime = in.readString();
        useEndTime = in.readString();
        // Rebuilds each entry through Participants.CREATOR; a list written as null comes back
        // null.
        participants = in.createTypedArrayList(Participants.CREATOR);
        status = in.readInt();
        // Passes Auth's class loader so the Parcel can resolve the class name that writeParcelable
        // stored; a null auth reads back as null.
        auth = in.readParcelable(Auth.class.getClassLoader());
        examines = in.createTypedArrayList(Examines.CREATOR);
        funcRoomId = in.readInt();
        id = in.readLong();
    }

    /**
     * Writes the twelve fields in a fixed order that the Parcel constructor repeats, so a new
     * field must go in at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(funcRoomName);
        dest.writeString(place);
        dest.writeString(reason);
        dest.writeString(useDate);
        dest.writeString(useStartTime);
        dest.writeString(useEndTime);
        // writeTypedList stores a count and then each element's own writeToParcel output, with no
        // class names, which is why the reader has to name Participants.CREATOR.
        dest.writeTypedList(participants);
        dest.writeInt(status);
        // Unlike the lists, auth is written together with its class name, and the flags are passed
        // on to Auth.writeToParcel.
        dest.writeParcelable(auth, flags);
        dest.writeTypedList(examines);
        dest.writeInt(funcRoomId);
        dest.writeLong(id);
    }

    @Override
    public int describeContents() {
        // Returns zero because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Android finds this static CREATOR by its name to rebuild the model; newArray only allocates
     * the array, so every slot starts null.
     */
    public static final Creator<FunctionV2ApplyDetailModel> CREATOR = new Creator<FunctionV2ApplyDetailModel>() {
        @Override
        public FunctionV2ApplyDetailModel createFromParcel(Parcel in) {
            return new FunctionV2ApplyDetailModel(in);
        }

        @Override
        public FunctionV2ApplyDetailModel[] newArray(int size) {
            return new FunctionV2ApplyDetailModel[size];
        }
    };

    public String getFuncRoomName() {
        return funcRoomName;
    }

    public String getPlace() {
        return place;
    }

    public String getReason() {
        return reason;
    }

    public String getUseDate() {
        return useDate;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public List<FunctionV2ApplyDetailModel.Participants> getParticipants() {
        return participants;
    }

    public int getStatus() {
        return status;
    }

    public FunctionV2ApplyDetailModel.Auth getAuth() {
        return auth;
    }

    public List<FunctionV2ApplyDetailModel.Examines> getExamines() {
        return examines;
    }

    public int getFuncRoomId() {
        return funcRoomId;
    }

    public long getId() {
        return id;
    }

    /**
     * One examine step: the examiner's mobile, name, chat id and person id, an int result, a long
     * examine time and a reason. Its only constructor reads these seven values from a Parcel, in
     * the order writeToParcel writes them.
     */
    public static class Examines implements Parcelable {
        private String mobile;
        private String name;
        private String chatId;
        private int examineResult;
        private long examineTime;
        private String reason;
        private String personId;

        protected Examines(Parcel in) {
            mobile = in.readString();
            name = in.readString();
            chatId = in.readString();
            examineResult = in.readInt();
            examineTime = in.readLong();
            reason = in.readString();
            personId = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mobile);
            dest.writeString(name);
            dest.writeString(chatId);
            dest.writeInt(examineResult);
            dest.writeLong(examineTime);
            dest.writeString(reason);
            dest.writeString(personId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Examines> CREATOR = new Creator<Examines>() {
            @Override
            public Examines createFromParcel(Parcel in) {
                return new Examines(in);
            }

            @Override
            public Examines[] newArray(int size) {
                return new Examines[size];
            }
        };

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getChatId() {
            return chatId;
        }

        public int getExamineResult() {
            return examineResult;
        }

        public long getExamineTime() {
            return examineTime;
        }

        public String getReason() {
            return reason;
        }

        public String getPersonId() {
            return personId;
        }
    }

    /**
     * A participant's name, job name and picture, parcelled as three strings in a fixed order.
     */
    public static class Participants implements Parcelable {
        private String name;
        private String jobName;
        private String pic;

        protected Participants(Parcel in) {
            name = in.readString();
            jobName = in.readString();
            pic = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(jobName);
            dest.writeString(pic);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Participants> CREATOR = new Creator<Participants>() {
            @Override
            public Participants createFromParcel(Parcel in) {
                return new Participants(in);
            }

            @Override
            public Participants[] newArray(int size) {
                return new Participants[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getJobName() {
            return jobName;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * Three boolean permissions, for cancel, close and examine, each parcelled as one byte.
     */
    public static class Auth implements Parcelable {
        private boolean canCancel;
        private boolean canClose;
        private boolean canExamine;

        protected Auth(Parcel in) {
            // Any non-zero byte counts as true, which matches the 1 or 0 written below.
            canCancel = in.readByte() != 0;
            canClose = in.readByte() != 0;
            canExamine = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (canCancel ? 1 : 0));
            dest.writeByte((byte) (canClose ? 1 : 0));
            dest.writeByte((byte) (canExamine ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Auth> CREATOR = new Creator<Auth>() {
            @Override
            public Auth createFromParcel(Parcel in) {
                return new Auth(in);
            }

            @Override
            public Auth[] newArray(int size) {
                return new Auth[size];
            }
        };

        public boolean getCanCancel() {
            return canCancel;
        }

        public boolean getCanClose() {
            return canClose;
        }

        public boolean getCanExamine() {
            return canExamine;
        }
    }
}
