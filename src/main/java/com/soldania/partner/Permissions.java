/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.soldania.partner;

public final class Permissions {

    public static final class JpushPermission{
        public static final String MESSAGE_PERMISSION = "com.soldania.partner.permission.JPUSH_MESSAGE";
    }
}
