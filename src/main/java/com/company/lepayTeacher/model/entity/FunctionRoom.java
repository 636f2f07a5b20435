/*
 * Declares no fields or methods; an instance carries no data.
 */
package com.company.lepayTeacher.model.entity;

public class FunctionRoom {

}
