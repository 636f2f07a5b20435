/*
 * Keeps the logged-in user's session and profile in the "UserShared" preference store. A singleton
 * mirrors it in a lazily built User object. saveUser writes each field to preferences and copies
 * it into the cached User. getUser rebuilds the object from preferences when nothing is cached,
 * and logout clears both. The first-login flag, privacy flags and style-class choice use other
 * preference names than the one logout clears.
 */
package com.company.lepayTeacher.model.session;

import android.content.Context;
import android.text.TextUtils;

import com.company.lepayTeacher.model.entity.Card;
import com.company.lepayTeacher.model.entity.User;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UserStore {

    private Context context;
    private User user;
    private static UserStore instance;

    private UserStore(Context context) {
        this.context = context;
    }

    public static UserStore getInstance(Context context) {
        // The lock is taken on every call, and only the first context is kept. from, get and
        // instance all delegate here.
        synchronized (UserStore.class) {
            if (instance == null) {
                instance = new UserStore(context);
            }
        }
        return instance;
    }

    public static UserStore from(Context context) {
        return getInstance(context);
    }

    public static UserStore get(Context context) {
        return getInstance(context);
    }

    public static UserStore instance(Context context) {
        return getInstance(context);
    }

    public boolean isLoggedIn() {
        // getUser never returns null, so this result depends only on the stored login flag.
        return getUser() != null && getUser().isLoginStatus();
    }

    /**
     * 扮演首次登录的 Cache
     */
    public boolean isFirstLogin() {
        // Returns true until markNotFirstLogin has written false.
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared_First_Login");
        return preferenceStore.get("KEY_IS_FIRST_LOGIN", true);
    }


    /**
     * 标记为不是首次登录
     */
    public void markNotFirstLogin() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared_First_Login");
        preferenceStore.put("KEY_IS_FIRST_LOGIN", false);
    }


    public void login(User user) {
        // A null user is ignored. The login flag is written and set on the cached User before
        // saveUser copies the profile. saveUser never touches that flag, so it stays true.
        if (user == null)
            return;

        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        preferenceStore.put("KEY_LOGIN_STATUS", true);

        if (this.user == null) {
            this.user = new User();
        }
        this.user.setLoginStatus(true);

        saveUser(user);
    }

    public void updateLoginStatus(boolean login) {
        // Writes the flag and sets it on the User from getUser, whether that User was cached or
        // freshly loaded, so memory and storage agree.
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        preferenceStore.put("KEY_LOGIN_STATUS", login);
        User user = getUser();
        user.setLoginStatus(login);

    }


    public void saveUser(User user) {
        // The user must be non-null. Every profile field is written, with the card list stored
        // through putObject. The same fields are then copied into the cached User, which is
        // created if missing. The login flag keeps its previous value.
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        preferenceStore.put("KEY_TOKEN", user.getToken());
        preferenceStore.put("Id", user.getId());
        preferenceStore.put("USERNAME", user.getUsername());
        preferenceStore.put("REALNAME", user.getReal_name());
        preferenceStore.put("r_token", user.getrToken());

        //保存卡
        preferenceStore.putObject("CARD", user.getCards());

        preferenceStore.put("portrait", user.getPortrait());
        preferenceStore.put("r_user_id", user.getrUserId());
        preferenceStore.put("address", user.getAddress());
        preferenceStore.put("birthday", user.getBirthday());
        preferenceStore.put("IDCard", user.getIDCard());
        preferenceStore.put("sex", user.getSex());

        if (this.user == null) {
            this.user = new User();
        }

        this.user.setId(user.getId());
        this.user.setUsername(user.getUsername());
        this.user.setReal_name(user.getReal_name());
        this.user.setCards(user.getCards());
        this.user.setrToken(user.getrToken());
        this.user.setToken(user.getToken());
        this.user.setPortrait(user.getPortrait());
        this.user.setrUserId(user.getrUserId());

        this.user.setIDCard(user.getIDCard());
        this.user.setAddress(user.getAddress());
        this.user.setBirthday(user.getBirthday());
        this.user.setSex(user.getSex());

    }

    public String getToken2() {
        // Returns "-1" when the stored token is null or empty, so callers always get a non-empty
        // string. getToken delegates here.
        if (TextUtils.isEmpty(getUser().getToken())) return "-1";
        return getUser().getToken();
    }

    public String getToken() {
        return getToken2();
    }

    public String getRefreshToken() {
        // Uses the same "-1" fallback when the refresh token is null or empty.
        if (TextUtils.isEmpty(getUser().getrToken())) return "-1";
        return getUser().getrToken();
    }

    public void logout() {

        // Clearing the store and then nulling the field makes the next getUser reload from the
        // cleared store. There, missing keys give a login flag of false and an id and token of
        // "-1".
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        preferenceStore.clear();

        // 退出登录的时候，user 也要清除
        user = null;
    }

    public User getUserInfo() {
        return getUser();
    }

    public User getUser() {
        // Loads once per cache lifetime from UserShared. Each field falls back to its default when
        // missing, and the card list is read back with a TypeToken for List<Card>.
        if (user == null) {
            user = new User();
            PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
            user.setLoginStatus(preferenceStore.get("KEY_LOGIN_STATUS", false));
            user.setId(preferenceStore.get("Id", "-1"));
            user.setUsername(preferenceStore.get("USERNAME", ""));
            user.setReal_name(preferenceStore.get("REALNAME", ""));
            user.setrUserId(preferenceStore.get("r_user_id", ""));
            user.setrToken(preferenceStore.get("r_token", ""));
            user.setCards((List<Card>) preferenceStore.getObject("CARD", new TypeToken<List<Card>>() {
            }.getType()));
            user.setToken(preferenceStore.get("KEY_TOKEN", "-1"));
            user.setPortrait(preferenceStore.get("portrait", ""));

            user.setIDCard(preferenceStore.get("IDCard", ""));
            user.setAddress(preferenceStore.get("address", ""));
            user.setBirthday(preferenceStore.get("birthday", ""));
            user.setSex(preferenceStore.get("sex", 0));

        }
        return user;
    }

    public Card getCurrentCard() {

        // Example with a stored index of 2: with three cards the third card is returned. With two
        // cards the index is too large and the first card is returned. With no cards a new empty
        // Card is returned instead of null.
        int index = getCardIndex();
        List<Card> cardList = getUser().getCards();
        if (cardList == null || cardList.size() == 0) {
            return new Card();

        } else {
            if (cardList.size() > index) {
                return cardList.get(index);
            } else if (cardList.size() > 0) {
                return cardList.get(0);
            } else {
                return null;
            }
        }
    }

    public String getCurrentSchoolId() {
        // Returns the current card's school id, or "-1" when no card object comes back.
        Card card = getCurrentCard();
        if (card != null) {
            return card.getSchoolId();
        }
        return "-1";
    }

    /**
     * 获取用户当前选择的卡 id
     */
    public String getCurrentCardId() {
        Card card = getCurrentCard();
        if (card != null) {
            return card.getId();
        }

        return "-1";
    }


    public void setCardIndex(int index) {
        // The index is not range-checked here. getCurrentCard falls back to the first card when
        // the index is too large.
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        preferenceStore.put("INDEX", index);
    }

    public int getCardIndex() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        return preferenceStore.get("INDEX", 0);
    }


    // 保存选择的风格班级
    public void saveStyleClass(String styleClassId, String styleClassName) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared_Style_Class_ID");
        // Keys are suffixed with the current card id, so each card keeps its own choice. For
        // example, card "12" is stored under "STYLE_CLASS_ID12" and "STYLE_CLASS_NAME12".
        preferenceStore.put("STYLE_CLASS_ID" + getCurrentCardId(), styleClassId);

        preferenceStore = PreferenceStore.getInstance(context, "UserShared_Style_Class_Name");
        preferenceStore.put("STYLE_CLASS_NAME" + getCurrentCardId(), styleClassName);
    }

    // 取选择的风格班级 ID
    public String getStyleClassId() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared_Style_Class_ID");
        return preferenceStore.get("STYLE_CLASS_ID" + getCurrentCardId(), "0");       //如果没有默认就是全校id为0
    }

    // 取选择的风格班级 Name
    public String getStyleClassName() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared_Style_Class_Name");
        // When nothing is saved for the card, this default pairs with getStyleClassId's default id
        // "0".
        return preferenceStore.get("STYLE_CLASS_NAME" + getCurrentCardId(), "全校");
    }

    public boolean isNewVersion() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        // Reads the "address" key with the marker string as its default. The result is true when
        // no address is stored, or when the stored address equals that marker.
        return preferenceStore.get("address", "isNewVersion").equals("isNewVersion");
    }

    public void saveServiceContact(String phone, String time) {
        // Phone and service hours go to UserShared under separate keys. Until they are saved, the
        // two getters below return built-in defaults.
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        preferenceStore.put("r_telephone", phone);

        preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        preferenceStore.put("r_servertime", time);
    }

    public String getServiceTelephone() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        return preferenceStore.get("r_telephone", "000-12345678");
    }

    public String getServiceTime() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        return preferenceStore.get("r_servertime", "工作日9:00-18:00");
    }

    public void setPrivacyProtocolTime(long time) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        // Stored as a long. getPrivacyProtocolTime returns 0 when it was never set.
        preferenceStore.put("r_privacy_protocol", time);
    }

    public long getPrivacyProtocolTime() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        return preferenceStore.get("r_privacy_protocol", 0L);
    }

    public void setGroupIndex(int index) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        preferenceStore.put("GROUP_INDEX", index);
    }

    public int getGroupIndex() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "UserShared");
        // Defaults to 1, unlike the card index, which defaults to 0.
        return preferenceStore.get("GROUP_INDEX", 1);
    }

    public void setPrivacyStatus(boolean status) {
        // Both privacy flags live under TAG_NEED_STATUS and read false until they are set.
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "TAG_NEED_STATUS");
        preferenceStore.put("r_privacy_protocol_status", status);

    }

    public boolean isPrivacyAccepted() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "TAG_NEED_STATUS");
        return preferenceStore.get("r_privacy_protocol_status", false);
    }

    public void setPrivacyNeedUpdate(boolean status) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "TAG_NEED_STATUS");
        preferenceStore.put("r_privacy_protocol_need_update", status);

    }

    public boolean isPrivacyNeedUpdate() {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "TAG_NEED_STATUS");
        return preferenceStore.get("r_privacy_protocol_need_update", false);
    }


}
