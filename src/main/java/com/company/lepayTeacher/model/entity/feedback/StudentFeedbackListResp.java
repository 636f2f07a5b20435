/*
 * Holds a page of student feedback summaries. The nested DetailBean wraps a dataList whose entries
 * each carry a string id, the student's name and picture, an int status, the class, the department
 * and the content.
 */
package com.company.lepayTeacher.model.entity.feedback;

import java.util.List;

public class StudentFeedbackListResp {
    public static class DetailBean {
        private List<StudentFeedbackListResp.DetailBean.DataListBean> dataList;

        /**
         * Returns the held list itself, not a copy, and null when unset.
         */
        public List<StudentFeedbackListResp.DetailBean.DataListBean> getDataList() {
            return dataList;
        }

        /**
         * One summary row, read-only through getters; status is a bare int, and its meaning lies
         * outside this class.
         */
        public static class DataListBean {
            private String id;
            private String studentName;
            private String studentPic;
            private int status;
            private String className;
            private String departName;
            private String content;

            public String getId() {
                return id;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getStudentPic() {
                return studentPic;
            }

            public int getStatus() {
                return status;
            }

            public String getClassName() {
                return className;
            }

            public String getDepartName() {
                return departName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
