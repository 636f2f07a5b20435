/*
 * Models a grade and its classes as a two-level tree, and each node carries its own checked flag
 * for selection. The grade flag and the class flags are separate fields and nothing here keeps
 * them in step. Code that ticks a grade must update its classes itself.
 */
package com.company.lepayTeacher.model.entity.studentPhysicalExamination;

import java.util.List;

public class CommonGradeClassTreeEntity {
    private boolean checked;
    private int id;
    private List<CommonGradeClassTreeEntity.Classes> classes;
    private String name;

    public boolean isChecked() {
        return checked;
    }

    public int getId() {
        return id;
    }

    public List<CommonGradeClassTreeEntity.Classes> getClasses() {
        return classes;
    }

    public String getName() {
        return name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Stores the given list reference, so later changes to that list show through this grade.
     */
    public void setClasses(List<CommonGradeClassTreeEntity.Classes> classes) {
        this.classes = classes;
    }

    public static class Classes {
        private int id;
        private String name;
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
