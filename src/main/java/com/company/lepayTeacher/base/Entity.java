/*
 * Marker base class whose subclasses become Java-serializable through inheritance.
 */
package com.company.lepayTeacher.base;

import java.io.Serializable;

public class Entity implements Serializable {
}
