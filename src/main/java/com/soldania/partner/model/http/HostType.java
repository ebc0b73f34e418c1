/*
 * Integer ids for the three backend hosts, with TYPE_COUNT matching that count. HostTypeChecker
 * lets lint flag other int values, and it is kept only at source level.
 */
package com.soldania.partner.model.http;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HostType {
    public static final int PARTNER_HOST = 1;
    public static final int GITHUB_HOST = 2;
    public static final int DOUBAN_HOST = 3;
    public static final int TYPE_COUNT = 3;

    @IntDef({PARTNER_HOST, GITHUB_HOST, DOUBAN_HOST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HostTypeChecker {
    }
}
