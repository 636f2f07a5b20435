/*
 * Declares the home screen calls: user and card loads with refresh flags, loads keyed by person
 * id, unbinding, and switching person by index.
 */
package com.company.lepayTeacher.contract;

public interface HomePagePresenter {
    void loadUser(boolean isRefresh, boolean showLoading);

    void loadHomepageCards(boolean isRefresh);

    void loadReading(String personId);

    void loadPrintIdentity(String personId);

    void loadLeaveAuth(String personId);

    void requestUnbind();

    void switchPerson(int index);
}
