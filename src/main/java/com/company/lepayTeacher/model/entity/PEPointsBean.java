package com.company.lepayTeacher.model.entity;

import java.util.List;

public class PEPointsBean {
    private List<PEPointsBean.ListBean> list;

    public List<PEPointsBean.ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int pointId;
        private boolean canEdit;
        private String name;
        private String quotaName;
        private String quotaId;
        private float maxScore;
        private float defaultScore;
        private int isApplyClass;

        public int getPointId() {
            return pointId;
        }

        public boolean isCanEdit() {
            return canEdit;
        }

        public String getName() {
            return name;
        }

        public String getQuotaName() {
            return quotaName;
        }

        public String getQuotaId() {
            return quotaId;
        }

        public float getMaxScore() {
            return maxScore;
        }

        public float getDefaultScore() {
            return defaultScore;
        }

        public int getIsApplyClass() {
            return isApplyClass;
        }
    }
}
