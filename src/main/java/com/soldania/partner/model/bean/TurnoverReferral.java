/*
 * Holds referral figures for a turnover report, amount, count and subtotal, all as strings. The
 * three are stored independently: subtotal is not computed from amount or count, and unset fields
 * read as null.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

public class TurnoverReferral implements Serializable {
    private static final long serialVersionUID = -1731913397056735324L;
    private String amount;
    private String count;
    private String subtotal;

    public String getAmount() {
        return this.amount;
    }

    public String getCount() {
        return this.count;
    }

    public String getSubtotal() {
        return this.subtotal;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }
}
