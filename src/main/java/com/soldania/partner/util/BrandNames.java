/*
 * Holds device brand names as public string constants. The spelling and case differ from entry to
 * entry, for example "vivo" and "LENOVO", so any comparison must use the exact text unless it
 * ignores case.
 */
package com.soldania.partner.util;

public class BrandNames {
    public final static String BRAND_HUAWEI = "Huawei";
    public final static String BRAND_MEIZU = "Meizu";
    public final static String BRAND_XIAOMI = "Xiaomi";
    public final static String BRAND_SONY = "Sony";
    public final static String BRAND_OPPO = "OPPO";
    public final static String BRAND_VIVO = "vivo";
    public final static String BRAND_SAMSUNG = "samsung";
    public final static String BRAND_LG = "LG";
    public final static String BRAND_LETV = "Letv";
    public final static String BRAND_ZTE = "ZTE";
    public final static String BRAND_YULONG = "YuLong";
    public final static String BRAND_LENOVO = "LENOVO";
}
