/*
 * Represents one class entry read by Gson: a type name, a class name, a count held as text, an id
 * and a selection flag. Being Serializable lets an instance be passed whole.
 */
package com.company.lepayTeacher.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassName implements Serializable {
	/**
	 * The JSON key gradeType lands in typeName, and classId lands in class_id below. Renaming
	 * those keys breaks the mapping, while renaming the fields does not.
	 */
	@SerializedName("gradeType")
	private String typeName;
	private String className;
	private String count;
	@SerializedName("classId")
	private String class_id;
	/**
	 * This field has no annotation, so Gson fills it only from a key named isChecked. Otherwise it
	 * stays false until setChecked changes it.
	 */
	private boolean isChecked;

	public ClassName() {
	}

	public ClassName(String class_id, String className) {
		this.class_id = class_id;
		this.className = className;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getClassName() {
		return className;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getCount() {
		return count;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}
}
