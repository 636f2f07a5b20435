/*
 * Plain holder for a code string and an int timeout, filled and read through setters and getters;
 * it is not Parcelable.
 */
package com.company.lepayTeacher.model.entity;

/**
 * 二维码 配置
 */

public class QRCode {
    private String certCode;
    private int timeout;

    public String getCertCode() {
        return certCode;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
