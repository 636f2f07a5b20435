/*
 * Holds one student feedback entry in the nested DetailBean and the replies to it in
 * ReplyListBean. DetailBean keeps the student's name, grade and class, a long creation time, the
 * content, a single pics string and the reply list. Each reply keeps a name, a department name,
 * its content and its own long creation time.
 */
package com.company.lepayTeacher.model.entity.feedback;

import java.util.List;

public class StudentFeedbackDetailsResp {
    public static class DetailBean {
        private String studentName;
        private String gradeName;
        private String className;
        private long createTime;
        private String content;
        /**
         * The pictures arrive as one String rather than a list, so any splitting is left to the
         * code that reads it.
         */
        private String pics;
        private List<StudentFeedbackDetailsResp.DetailBean.ReplyListBean> replyList;

        public String getStudentName() {
            return studentName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getClassName() {
            return className;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getPics() {
            return pics;
        }

        public List<StudentFeedbackDetailsResp.DetailBean.ReplyListBean> getReplyList() {
            return replyList;
        }

        public static class ReplyListBean {
            private String name;
            private String departName;
            private String content;
            private long createTime;

            public String getName() {
                return name;
            }

            public String getDepartName() {
                return departName;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
