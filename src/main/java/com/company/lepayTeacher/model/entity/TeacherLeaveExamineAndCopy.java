/*
 * Mutable holder for the approval state on a teacher leave detail. It keeps past approval records
 * and next approvers, both as TeacherLeaveExaminePersonBean lists, along with the copy recipients
 * and two permission flags. Nothing here links the flags to the lists; each value is only what a
 * caller set.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

//教师请假详情审核人的model
public class TeacherLeaveExamineAndCopy
{
    private List<TeacherLeaveExaminePersonBean> examineRecord;//审核人列表
    private List<TeacherLeaveCopyPerson> copyPerson;//抄送人列表
    private List<TeacherLeaveExaminePersonBean> nextExaminePerson;//下一个审核人列表
    /**
     * Both flags start false, so an object whose setters were never called offers neither editing
     * nor urging.
     */
    private boolean canEdit;//能否修改
    private boolean showUrge;//是否可以催办,true可以催办

    public List<TeacherLeaveExaminePersonBean> getExamineRecord()
    {
        return examineRecord;
    }

    public void setExamineRecord(List<TeacherLeaveExaminePersonBean> examineRecord)
    {
        this.examineRecord = examineRecord;
    }

    public List<TeacherLeaveCopyPerson> getCopyPerson()
    {
        return copyPerson;
    }

    public void setCopyPerson(List<TeacherLeaveCopyPerson> copyPerson)
    {
        this.copyPerson = copyPerson;
    }

    public List<TeacherLeaveExaminePersonBean> getNextExaminePerson()
    {
        return nextExaminePerson;
    }

    public void setNextExaminePerson(List<TeacherLeaveExaminePersonBean> examinePerson)
    {
        this.nextExaminePerson = examinePerson;
    }

    public boolean isCanEdit()
    {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit)
    {
        this.canEdit = canEdit;
    }

    public boolean isShowUrge()
    {
        return showUrge;
    }

    public void setShowUrge(boolean showUrge)
    {
        this.showUrge = showUrge;
    }
}
