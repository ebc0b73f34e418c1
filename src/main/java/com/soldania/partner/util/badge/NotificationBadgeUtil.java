/*
 * Sets a badge number on a Notification by reflection: it reads the declared extraNotification
 * field and calls setMessageCount(int) on the object it holds.
 */
package com.soldania.partner.util.badge;

import android.app.Notification;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationBadgeUtil {

    /**
     * 设置通知角标
     *
     * @param notification 通知
     * @param badgeNum      角标数字
     */
    public static void setBadgeCount(Notification notification, int badgeNum) {
        Field field = null;
        // Any failure here (a missing field or method, denied access, or a null field value) is
        // caught and printed, and the notification is left unchanged.
        try {
            field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, badgeNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
