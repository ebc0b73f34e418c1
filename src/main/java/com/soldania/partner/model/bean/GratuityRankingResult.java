/*
 * One row of a gratuity ranking: a staff id, nickname and avatar URL alongside an amount and a
 * count. All fields are strings that are stored and returned unchanged, so values such as 50.00
 * keep their server formatting.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

public class GratuityRankingResult implements Serializable {
    private static final long serialVersionUID = 5328423658139070428L;

    /**
     * amount : 50.00
     * count : 1
     */

    private String amount;
    private String avatarUrl;
    /**
     * The count is text such as 1, not an int, so sorting by it as a string would put 10 before 9.
     */
    private String count;
    private String nickname;
    private String staffId;

    public String getAmount() {
        return amount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCount() {
        return count;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
