/*
 * Groups accident types under one int category; each TypesBean keeps its id, name and isOpenedDesc
 * as parsed, while remark alone can be replaced.
 */
package com.company.lepayTeacher.model.entity.accident;

import java.util.List;

public class AccidentTypeEntity {
    private int category;
    private List<AccidentTypeEntity.TypesBean> types;

    public int getCategory() {
        return category;
    }

    public List<AccidentTypeEntity.TypesBean> getTypes() {
        return types;
    }

    public static class TypesBean {
        private int id;
        /**
         * isOpenedDesc is an int flag, not a boolean; no values for it are defined here.
         */
        private int isOpenedDesc;
        private String remark;
        private String name;

        public int getId() {
            return id;
        }

        public int getIsOpenedDesc() {
            return isOpenedDesc;
        }

        public String getRemark() {
            return remark;
        }

        public String getName() {
            return name;
        }

        /**
         * The only setter in this type; the other three fields stay as parsed.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
