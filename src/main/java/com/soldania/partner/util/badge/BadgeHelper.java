/*
 * Sets an app icon badge count by delegating to a manufacturer-specific strategy. A static
 * initializer picks that strategy once, when the class loads, by comparing Build.MANUFACTURER
 * case-insensitively with the BrandNames constants. Every BadgeHelper then shares it, and only the
 * Context differs per instance. The Huawei, Oppo and Vivo strategies forward to their badge
 * utilities, while the Xiaomi strategy and the default for any other maker do nothing.
 */
package com.soldania.partner.util.badge;

import android.content.Context;
import android.os.Build;

import com.soldania.partner.util.BrandNames;

public class BadgeHelper {

    private Context context;

    private static BadgeImpl strategy;

    static {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase(BrandNames.BRAND_HUAWEI)) {
            strategy = new HuaweiBadgeImpl();
        } else if (manufacturer.equalsIgnoreCase(BrandNames.BRAND_XIAOMI)) {
            strategy = new XiaomiBadgeImpl();
        } else if (manufacturer.equalsIgnoreCase(BrandNames.BRAND_VIVO)) {
            strategy = new VivoBadgeImpl();
        } else if (manufacturer.equalsIgnoreCase(BrandNames.BRAND_OPPO)) {
            strategy = new OppoBadgeImpl();
        } else {
            strategy = new DefaultBadgeImpl();
        }
    }

    /**
     * The constructor is private, so instances come only from create, which stores the given
     * context without checking it.
     */
    private BadgeHelper(Context context) {
        this.context = context;
    }

    public static BadgeHelper create(Context context) {
        return new BadgeHelper(context);
    }

    /**
     * Passes the stored context and count straight through with no range check, so a zero or
     * negative count reaches the utility unchanged.
     */
    public void updateBadge(int count) {
        strategy.applyBadge(context, count);
    }

    interface BadgeImpl {
        void applyBadge(Context context, int count);
    }

    static class HuaweiBadgeImpl implements BadgeImpl {

        @Override
        public void applyBadge(Context context, int count) {
            HuaweiBadgeUtil.setBadgeCount(context, count);
        }
    }

    static class XiaomiBadgeImpl implements BadgeImpl {

        /**
         * On a device matched as Xiaomi, calls leave the badge untouched.
         */
        @Override
        public void applyBadge(Context context, int count) {
            //do nothing...
        }
    }

    static class OppoBadgeImpl implements BadgeImpl {

        @Override
        public void applyBadge(Context context, int count) {
            OppoBadgeUtil.setBadgeCount(context, count);
        }
    }

    static class VivoBadgeImpl implements BadgeImpl {

        @Override
        public void applyBadge(Context context, int count) {
            VivoBadgeUtil.setBadgeCount(context, count);
        }
    }

    static class DefaultBadgeImpl implements BadgeImpl {

        @Override
        public void applyBadge(Context context, int count) {
            //default do nothing ...
        }
    }
}
