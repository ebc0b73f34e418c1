/*
 * Holds only the type string of a custom push message; getType reads it and no shown code sets it.
 */
package com.soldania.partner.Jpush;

/**
 * A custom push message: its type says which list to refresh (500200 gratuity real-time, 500201
 * referral finish, 500202 referral pull-new).
 */
public class PushMessage {
    private String type;

    public String getType() {
        return type;
    }
}
