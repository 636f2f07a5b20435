/*
 * Holds one submitted homework: its description, pictures, videos and voices, plus the teacher's
 * comment, the comment time and a hasComment flag. It is read-only and not Parcelable. Its nested
 * VideosBean and VoicesBean are separate from the Parcelable beans in HomeworkDetailRep, even
 * where the fields match.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class HomeworkSubmitDetailData {
    private String comment;
    /**
     * Stored on its own, not derived from whether comment is null or empty.
     */
    private boolean hasComment;
    /**
     * applyTime is a long while commentTime is a String, so the two times arrive in different
     * forms.
     */
    private long applyTime;
    private String description;
    private List<String> pics;
    private List<HomeworkSubmitDetailData.VideosBean> videos;
    private List<HomeworkSubmitDetailData.VoicesBean> voices;
    private String pic;
    private String teacherName;
    private String commentTime;

    public String getComment() {
        return comment;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getPics() {
        return pics;
    }

    public List<HomeworkSubmitDetailData.VideosBean> getVideos() {
        return videos;
    }

    public List<HomeworkSubmitDetailData.VoicesBean> getVoices() {
        return voices;
    }

    public String getPic() {
        return pic;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public static class VideosBean {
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
    }

    /**
     * Unlike VideosBean, this carries no hash.
     */
    public static class VoicesBean {
        private String url;
        private long time;

        public String getUrl() {
            return url;
        }

        public long getTime() {
            return time;
        }
    }
}
