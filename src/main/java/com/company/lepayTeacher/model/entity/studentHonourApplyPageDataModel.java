/*
 * Nothing in this class assigns either list, so both getters return null until a model is filled
 * from outside, and callers must check before iterating. Level ids are Strings while type ids are
 * ints, so the two kinds of choice are matched in different ways.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

/**
 * Choices for the honour apply page: the award levels and award types a teacher can pick from.
 */
public class studentHonourApplyPageDataModel {
    private List<LevelBean> levelList;
    private List<TypeBean> typeList;

    public List<LevelBean> getLevelList() {
        return levelList;
    }

    public List<TypeBean> getTypeList() {
        return typeList;
    }

    public static class LevelBean {
        private String levelId;
        private String name;

        public String getLevelId() {
            return levelId;
        }

        public String getName() {
            return name;
        }
    }

    public static class TypeBean {
        private int typeId;
        private String name;

        public int getTypeId() {
            return typeId;
        }

        public String getName() {
            return name;
        }
    }
}
