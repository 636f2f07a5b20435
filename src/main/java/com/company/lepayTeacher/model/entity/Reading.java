/*
 * Holds one redirect url string, exposed only through its getter.
 */
package com.company.lepayTeacher.model.entity;

public class Reading {
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
