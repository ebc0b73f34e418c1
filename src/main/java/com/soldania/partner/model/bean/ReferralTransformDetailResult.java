/*
 * Detail of one referral conversion: the amount and revenue, a nickname, avatar and phone, a
 * fromUserName, the consume shop name, coupon and consume times, a new-user flag, and a list of
 * ReduceItem deductions. The two time getters reformat their stored strings through
 * DateUtils.toMonthDay, while every other getter returns its field as set.
 */
package com.soldania.partner.model.bean;

import com.soldania.partner.util.DateUtils;

import java.io.Serializable;
import java.util.List;

public class ReferralTransformDetailResult implements Serializable {
    private static final long serialVersionUID = -6430298956156864609L;

    /**
     * amount : 23
     * avatarUrl : AAAA
     * fromUserName : 技术开发测试号码
     * newPeople : true
     * nickname : AAAA
     * reduceList : [{"reduceId":"8002","reduceStr":"消费赠送","reduceValue":"5"}]
     * revenue : 2.25
     */

    private String amount;
    private String avatarUrl;
    private String consumeShopName;
    private String consumeTime;
    private String couponTime;
    private String fromUserName;
    /**
     * This is the only non-string field, and it reads false unless setNewPeople is called with
     * true.
     */
    private boolean newPeople;
    private String nickname;
    private String phone;
    private String revenue;
    /**
     * Each ReduceItem in the sample carries a reduceId, a label and a value, and its reduceId 8002
     * matches ProfitResult.REWARD_TYPE_CONSUMER. The list may be null if it was never set.
     */
    private List<ReduceItem> reduceList;

    public String getAmount() {
        return amount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getConsumeShopName() {
        return consumeShopName;
    }

    /**
     * Both time getters convert on each read, so the fields keep the raw values passed to
     * setConsumeTime and setCouponTime.
     */
    public String getConsumeTime() {
        return DateUtils.toMonthDay(consumeTime);
    }

    public String getCouponTime() {
        return DateUtils.toMonthDay(couponTime);
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public List<ReduceItem> getReduceList() {
        return reduceList;
    }

    public String getRevenue() {
        return revenue;
    }

    public boolean isNewPeople() {
        return newPeople;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setConsumeShopName(String consumeShopName) {
        this.consumeShopName = consumeShopName;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setNewPeople(boolean newPeople) {
        this.newPeople = newPeople;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReduceList(List<ReduceItem> reduceList) {
        this.reduceList = reduceList;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }
}
