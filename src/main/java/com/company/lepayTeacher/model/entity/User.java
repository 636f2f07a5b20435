/*
 * Account record for the signed-in user: tokens, ids, names, card list, portrait and personal
 * details. Each field except name has a setter, so code can build or refresh a User itself as well
 * as parse one. Nothing checks or links the fields; for example, setLoginStatus does not look at
 * token, so the two can disagree.
 */
package com.company.lepayTeacher.model.entity;

import java.util.List;

public class User {
    /**
     * name has a getter but no setter, so unlike username and real_name it keeps whatever parsing
     * put there, or null.
     */
    private String name;

    /**
     * Defaults to false until setLoginStatus is called.
     */
    private boolean loginStatus;
    private String token;
    private String id;
    private String username;
    private String real_name;
    private String rToken;
    private List<Card> cards;
    private String portrait;
    private String rUserId;
    private String address;
    private String birthday;
    private String IDCard;
    /**
     * sex is an int that defaults to 0; no codes for its values are defined here.
     */
    private int sex;

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getrToken() {
        return rToken;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * User.
     */
    public List<Card> getCards() {
        return cards;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getrUserId() {
        return rUserId;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIDCard() {
        return IDCard;
    }

    public int getSex() {
        return sex;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    /**
     * Stores the caller's list reference; a null argument clears the cards to null, not to an
     * empty list.
     */
    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    public void setrToken(String rToken) {
        this.rToken = rToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setrUserId(String rUserId) {
        this.rUserId = rUserId;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }
}
