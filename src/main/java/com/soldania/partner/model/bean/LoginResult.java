/*
 * Holds what a login response returns: the session token, the user's nickname, avatar URL and
 * role, the shop id and name, the brand name and a bonus. Every field is a string that its getter
 * returns unchanged, so a missing field simply reads as null.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

public class LoginResult implements Serializable {
    private static final long serialVersionUID = -4187877792193228491L;

    /**
     * bonus : 100
     * brandName : 测试品牌
     * roleType : 10000000
     * roleTypeStr : 店员
     */

    private String avatarUrl;
    private String bonus;
    private String brandName;
    private String nickname;
    /**
     * roleType holds a code string, as in the sample, while roleTypeStr holds its display label.
     * The two are set separately, and nothing here keeps them consistent.
     */
    private String roleType;
    private String roleTypeStr;
    private String shopId;
    private String shopName;
    /**
     * The token is a plain field, so serializing this object writes the token along with
     * everything else.
     */
    private String token;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBonus() {
        return bonus;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getRoleTypeStr() {
        return roleTypeStr;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getToken() {
        return token;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setRoleTypeStr(String roleTypeStr) {
        this.roleTypeStr = roleTypeStr;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
