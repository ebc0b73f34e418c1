/*
 * One real-time gratuity entry with a staff id, nickname, avatar URL, count and creation time. All
 * values are strings, and getCreateTime is the only getter that changes its value, passing the
 * stored time through DateUtils.toMonthDay on each call.
 */
package com.soldania.partner.model.bean;

import com.soldania.partner.util.DateUtils;

import java.io.Serializable;

public class GratuityRealTimeResult implements Serializable {
    private static final long serialVersionUID = -1774654453131491818L;

    /**
     * count : 1.00
     */

    private String avatarUrl;
    private String count;
    private String createTime;
    private String nickname;
    private String staffId;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCount() {
        return count;
    }

    /**
     * Returns the converted form rather than the raw string passed to setCreateTime, so a set and
     * get round trip need not give back the same text.
     */
    public String getCreateTime() {
        return DateUtils.toMonthDay(createTime);
    }

    public String getNickname() {
        return nickname;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
