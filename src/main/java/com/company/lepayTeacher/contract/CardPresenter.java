/*
 * Declares one call that loads the card list for display.
 */
package com.company.lepayTeacher.contract;

/**
 * Loads the cards of the signed-in user for the card list screen.
 */
public interface CardPresenter {
    void loadCards();
}
