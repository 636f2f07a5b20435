/*
 * Declares one call that submits an account with its phone verification code.
 */
package com.company.lepayTeacher.contract;

/**
 * Sends a device login confirmed with a phone verification code.
 */
public interface PresenterView {
    void submitDeviceLogin(String account, String phoneValidCode);
}
