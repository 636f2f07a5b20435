package com.company.lepayTeacher.ui.activity;

/**
 * Adds a card to the account (after a login without cards, and from the card list): the
 * identity-binding screen, which confirms the card found and then goes to the main screen.
 */
public class BindChildsActivity extends RegisterDetailActivity {
}
