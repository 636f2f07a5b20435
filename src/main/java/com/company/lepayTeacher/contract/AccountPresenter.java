/*
 * Declares one call that starts a request for the given course code.
 */
package com.company.lepayTeacher.contract;

/**
 * Runs a single request for a course code.
 */
public interface AccountPresenter {
    void runDemoRequest(String courseCode);
}
