/*
 * A finished-referral list item: an id, nickname, avatar URL, receive count, salary and creation
 * time, all kept as strings. Only getCreateTime transforms its value, passing the stored time
 * through DateUtils.toMonthDay.
 */
package com.soldania.partner.model.bean;

import com.soldania.partner.util.DateUtils;

import java.io.Serializable;

public class ReferralFinishResult implements Serializable {
    private static final long serialVersionUID = 230289175692617878L;

    /**
     * avatarUrl : AA
     * nickname : AAA
     * receiveCount : 2
     * salary : 4.50
     */

    private String avatarUrl;
    private String createTime;
    private String id;
    private String nickname;
    private String receiveCount;
    /**
     * The salary is text such as 4.50 and keeps the server's two decimals.
     */
    private String salary;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * The conversion runs on every read and is not cached, while the field keeps the raw value
     * given to setCreateTime.
     */
    public String getCreateTime() {
        return DateUtils.toMonthDay(createTime);
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReceiveCount() {
        return receiveCount;
    }

    public String getSalary() {
        return salary;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReceiveCount(String receiveCount) {
        this.receiveCount = receiveCount;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
