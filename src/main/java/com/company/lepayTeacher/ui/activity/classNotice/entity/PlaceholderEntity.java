/*
 * Empty marker type with no fields or behaviour; only its class identity can carry meaning.
 */
package com.company.lepayTeacher.ui.activity.classNotice.entity;

public class PlaceholderEntity {
}
