/*
 * Wraps a single int identifier, stored in entityId but exposed as getId and setId, defaulting to
 * 0.
 */
package com.company.lepayTeacher.model.entity;

import java.io.Serializable;

public class Entity implements Serializable {
    /**
     * id
     */
    private int entityId;

    public int getId() {
        return entityId;
    }

    public void setId(int entityId) {
        this.entityId = entityId;
    }
}
