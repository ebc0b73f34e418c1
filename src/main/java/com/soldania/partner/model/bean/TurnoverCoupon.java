/*
 * Holds a coupon kind's name and usage count as strings, with getters only.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

/**
 * One coupon kind of the turnover report and how many were used.
 */
public class TurnoverCoupon implements Serializable {

    private static final long serialVersionUID = 377465547730455439L;
    private String name;
    /**
     * A count kept as text, so parse it before comparing or summing.
     */
    private String count;

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
