/*
 * Holds four per-channel figures, card, coupon, discount and free, as strings with plain accessors
 * and no parsing.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java serialization derives one from the class structure, so
 * adding or renaming members changes it and previously serialized forms no longer match.
 */
public class TurnoverPayChannel implements Serializable {
    private String card;
    private String coupon;
    private String discount;
    private String free;

    public String getCard() {
        return this.card;
    }

    public String getCoupon() {
        return this.coupon;
    }

    public String getDiscount() {
        return this.discount;
    }

    public String getFree() {
        return this.free;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFree(String free) {
        this.free = free;
    }
}
