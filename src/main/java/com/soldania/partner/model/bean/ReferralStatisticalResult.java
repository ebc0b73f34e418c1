/*
 * Referral statistics for display: an amount, coupon, drainage, play and task counts, a
 * successful-task count and an impress amount. Every value is a string stored and returned
 * unchanged, so a count such as 4 or an amount such as 1.50 must be parsed before any arithmetic
 * or comparison.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

public class ReferralStatisticalResult implements Serializable {
    private static final long serialVersionUID = -8426288196569727944L;

    /**
     * amount : 20
     * couponCount : 3
     * drainageCount : 2
     * impressAmount : 1.50
     * playCount : 2
     * taskCount : 4
     * taskSuccessCount : 0
     */

    private String amount;
    private String couponCount;
    private String drainageCount;
    private String impressAmount;
    private String playCount;
    private String taskCount;
    /**
     * taskSuccessCount and taskCount are independent strings, and nothing here keeps the success
     * count at or below the total. A rate computed from them must handle a taskCount of 0.
     */
    private String taskSuccessCount;

    public String getAmount() {
        return amount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getDrainageCount() {
        return drainageCount;
    }

    public String getImpressAmount() {
        return impressAmount;
    }

    public String getPlayCount() {
        return playCount;
    }

    public String getTaskCount() {
        return taskCount;
    }

    public String getTaskSuccessCount() {
        return taskSuccessCount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setDrainageCount(String drainageCount) {
        this.drainageCount = drainageCount;
    }

    public void setImpressAmount(String impressAmount) {
        this.impressAmount = impressAmount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public void setTaskCount(String taskCount) {
        this.taskCount = taskCount;
    }

    public void setTaskSuccessCount(String taskSuccessCount) {
        this.taskSuccessCount = taskSuccessCount;
    }
}
