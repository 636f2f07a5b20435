/*
 * Plain holder for the approval setup of a teacher leave request: a flag, an integer approver
 * type, and the lists of copy recipients and approvers. Each value is read and written through its
 * own getter and setter, with no checks.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class TeacherLeaveExamine
{
    //判断是否为多选的审核人
    private boolean needSelectHandler;

    public boolean isNeedSelectHandler()
    {
        return needSelectHandler;
    }

    public void setNeedSelectHandler(boolean needSelectHandler)
    {
        this.needSelectHandler = needSelectHandler;
    }

    //审核人类型
    private int examinePersonType;

    //抄送人列表
    private List<TeacherLeaveCopyPerson> copyPerson;

    //审核人列表
    private List<TeacherLeaveExaminePersonBean> examinePersonList;

    public int getExaminePersonType()
    {
        return examinePersonType;
    }

    public void setExaminePersonType(int examinePersonType)
    {
        this.examinePersonType = examinePersonType;
    }

    public List<TeacherLeaveCopyPerson> getCopyPerson()
    {
        return copyPerson;
    }

    public void setCopyPerson(List<TeacherLeaveCopyPerson> copyPerson)
    {
        this.copyPerson = copyPerson;
    }

    public List<TeacherLeaveExaminePersonBean> getExaminePersonList()
    {
        return examinePersonList;
    }

    /**
     * Stores the passed list itself rather than a copy, so later changes the caller makes to that
     * list show through getExaminePersonList.
     */
    public void setExaminePersonList(List<TeacherLeaveExaminePersonBean> examinePersonBeanList)
    {
        this.examinePersonList = examinePersonBeanList;
    }
}
