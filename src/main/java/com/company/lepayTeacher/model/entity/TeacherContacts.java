/*
 * Splits contacts into two lists of Contact, generalContact and otherContact. Either list stays
 * null until its setter runs, so readers need a null check before iterating.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class TeacherContacts {

    private List<Contact> otherContact;
    private List<Contact> generalContact;

    public void setOtherContact(List<Contact> otherContact) {
        this.otherContact = otherContact;
    }

    public void setGeneralContact(List<Contact> generalContact) {
        this.generalContact = generalContact;
    }

    public List<Contact> getOtherContact() {
        return otherContact;
    }

    public List<Contact> getGeneralContact() {
        return generalContact;
    }
}
