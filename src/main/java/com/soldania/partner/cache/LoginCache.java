/*
 * Reads and writes two strings in Hawk under fixed keys, through one shared instance.
 */
package com.soldania.partner.cache;

import com.orhanobut.hawk.Hawk;

/**
 * The last brand name and staff user name, so the login form is filled in on the next start.
 */
public class LoginCache {
    /**
     * Renaming either key loses the value already saved under the old key.
     */
    private static final String KEY_BRAND_NAME = "login_brand_name";
    private static final String KEY_USER_NAME = "login_user_name";
    private static final LoginCache INSTANCE = new LoginCache();

    public static LoginCache getInstance() {
        return INSTANCE;
    }

    public String getBrandName() {
        // Null until saveBrandName has run, because Hawk.get without a default returns null for a
        // missing key.
        return Hawk.get(KEY_BRAND_NAME);
    }

    public String getUserName() {
        return Hawk.get(KEY_USER_NAME);
    }

    public void saveBrandName(String brandName) {
        Hawk.put(KEY_BRAND_NAME, brandName);
    }

    /**
     * The user name is written here and read by getUserName; both use KEY_USER_NAME.
     */
    public void saveUsername(String userName) {
        Hawk.put(KEY_USER_NAME, userName);
    }
}
