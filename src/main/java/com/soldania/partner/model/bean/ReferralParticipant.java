/*
 * One participant in a referral: a nickname, avatar, phone, user id, a consumed flag, the order
 * amount and times, and an integer distance. Two getters derive display values: getCreateTime
 * reformats the stored time through DateUtils.toMonthDay, and getDistanceStr turns the distance
 * into a metre or kilometre label.
 */
package com.soldania.partner.model.bean;

import com.soldania.partner.util.DateUtils;

import java.io.Serializable;

public class ReferralParticipant implements Serializable {
    private static final long serialVersionUID = -2773728577495794263L;

    /**
     * avatarUrl : AAA
     * consume : false
     * createTime : null
     * distance : 0
     * nickname : AAA
     * orderAmount : 0
     * orderTime : null
     */

    private String avatarUrl;
    private boolean consume;
    private String createTime;
    private int distance;
    private String nickname;
    private String orderAmount;
    private String orderTime;
    private String phone;
    private String userId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTime() {
        return DateUtils.toMonthDay(createTime);
    }

    public int getDistance() {
        return distance;
    }

    /**
     * Below 1000 the raw number gets an m suffix, so 850 gives 850m, and negative values land here
     * too. Otherwise the value is divided by 1000 and formatted to one decimal, so 1234 gives
     * 1.2km. String.format uses the default locale, so the decimal separator may be a comma.
     */
    public String getDistanceStr() {
        if (distance < 1000) {
            return distance + "m";
        }
        return String.format("%.1fkm", distance / 1000d);
    }


    public String getNickname() {
        return nickname;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    /**
     * Returned raw, unlike getCreateTime, and the sample shows it can be null.
     */
    public String getOrderTime() {
        return orderTime;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isConsume() {
        return consume;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setConsume(boolean consume) {
        this.consume = consume;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
