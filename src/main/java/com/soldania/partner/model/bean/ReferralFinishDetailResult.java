/*
 * Details of one completed referral order: an avatar and nickname, the order number, amount, order
 * and completion times, a phone, the salary, saler and user ids, and a list of ReferralParticipant
 * entries. Every getter here returns its stored value unchanged, with no date conversion, unlike
 * the time getters of ReferralFinishResult and ReferralParticipant.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;
import java.util.List;

public class ReferralFinishDetailResult implements Serializable {
    private static final long serialVersionUID = -3300187402559877421L;

    /**
     * avatarUrl : fff
     * nickname : 店员
     * orderAmount : 23.00
     * participants : []
     * salary : 3
     */

    private String avatarUrl;
    private String completeTime;
    private String nickname;
    private String number;
    private String orderAmount;
    private String orderTime;
    private String phone;
    private String salary;
    private String salerId;
    private String userId;
    /**
     * May be empty, as in the sample, or null if it was never set, so callers need a null check
     * before iterating.
     */
    private List<ReferralParticipant> participants;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNumber() {
        return number;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    /**
     * orderTime and completeTime come back in their raw stored form, unlike getCreateTime in
     * ReferralParticipant.
     */
    public String getOrderTime() {
        return orderTime;
    }

    public List<ReferralParticipant> getParticipants() {
        return participants;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The salary is a string such as 3, so summing salaries across orders needs parsing.
     */
    public String getSalary() {
        return salary;
    }

    public String getSalerId() {
        return salerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setParticipants(List<ReferralParticipant> participants) {
        this.participants = participants;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSalerId(String salerId) {
        this.salerId = salerId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
