/*
 * Carries one referral entry as plain properties: ids, a newPeople flag, nickname, avatar URL,
 * amount and creation time, all strings except the flag. Every accessor reads or writes its field
 * directly except getCreateTime, which reformats the value on each read.
 */
package com.soldania.partner.model.bean;

import com.soldania.partner.util.DateUtils;

import java.io.Serializable;

public class ReferralTransformResult implements Serializable {
    private static final long serialVersionUID = -2020179534208222255L;
    private String id;
    private String userId;
    private  boolean newPeople;
    private String nickname;
    private String avatarUrl;
    private String amount;
    /**
     * Holds the string exactly as given to setCreateTime, because the conversion happens only in
     * the getter; Java serialization therefore writes this raw value.
     */
    private String createTime;
    public String getAmount() {
        return this.amount;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    /**
     * Returns DateUtils.toMonthDay applied to the stored value rather than the value itself, so a
     * string passed to setCreateTime may come back different here.
     */
    public String getCreateTime() {
        return DateUtils.toMonthDay(this.createTime);
    }

    public String getId() {
        return this.id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isNewPeople() {
        return this.newPeople;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewPeople(boolean newPeople) {
        this.newPeople = newPeople;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
