/*
 * Holds a single token string, exposed only through its getter.
 */
package com.company.lepayTeacher.model.entity;

public class QiUpToken {
    private String token;

    public String getToken() {
        return token;
    }
}
