/*
 * Saves and reads the login token through Hawk under the key "token".
 */
package com.soldania.partner.model.cache;

import com.orhanobut.hawk.Hawk;

public class Cache {

    public static void saveToken(String token) {
        Hawk.put("token", token);
    }

    public static String getToken() {
        return Hawk.get("token");
    }
}
