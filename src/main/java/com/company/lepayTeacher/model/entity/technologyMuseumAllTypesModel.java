/*
 * Pairs an int type id with a type name; the two-argument constructor builds an entry in code, and
 * the empty one leaves 0 and null.
 */
package com.company.lepayTeacher.model.entity;

public class technologyMuseumAllTypesModel {
    private int typeId;
    private String typeName;

    public technologyMuseumAllTypesModel() {
    }

    public technologyMuseumAllTypesModel(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
