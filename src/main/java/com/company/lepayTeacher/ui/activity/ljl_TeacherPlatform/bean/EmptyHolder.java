/*
 * Declares no members, so an instance carries no data beyond its type.
 */
package com.company.lepayTeacher.ui.activity.ljl_TeacherPlatform.bean;

public class EmptyHolder {
}
