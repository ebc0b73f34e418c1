/*
 * Top-level container of a turnover report, tying together coupons, expenses, the not, real and
 * referral sections, refund and reward, and the overall TurnoverInfo. Refund and reward share the
 * TurnoverReward type, so only the field tells them apart. Every getter returns its field as
 * stored except getSummary, which derives its value from the real section.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;
import java.util.List;

public class TurnoverResult implements Serializable {

    private static final long serialVersionUID = -8441191698750332667L;
    private List<TurnoverCoupon> coupons;
    private TurnoverExpenses expenses;
    private TurnoverNot not;
    private TurnoverReal real;
    private TurnoverReferral referral;
    private TurnoverReward refund;
    private TurnoverReward reward;
    private String summary;
    private TurnoverInfo turnover;

    public List<TurnoverCoupon> getCoupons() {
        return this.coupons;
    }

    public TurnoverExpenses getExpenses() {
        return this.expenses;
    }

    public TurnoverNot getNot() {
        return this.not;
    }

    public TurnoverReal getReal() {
        return this.real;
    }

    public TurnoverReferral getReferral() {
        return this.referral;
    }

    public TurnoverReward getRefund() {
        return this.refund;
    }

    public TurnoverReward getReward() {
        return this.reward;
    }

    /**
     * Returns real's amount when real is non-null, else the string "0": with a real whose amount
     * is "128.50" the result is "128.50", with no real it is "0", and with a real whose amount was
     * never set it is null.
     */
    public String getSummary() {
        return this.real != null ? this.real.getAmount() : "0";
    }

    public TurnoverInfo getTurnover() {
        return this.turnover;
    }

    public void setCoupons(List<TurnoverCoupon> coupons) {
        this.coupons = coupons;
    }

    public void setExpenses(TurnoverExpenses expenses) {
        this.expenses = expenses;
    }

    public void setNot(TurnoverNot not) {
        this.not = not;
    }

    public void setReal(TurnoverReal real) {
        this.real = real;
    }

    public void setReferral(TurnoverReferral referral) {
        this.referral = referral;
    }

    public void setRefund(TurnoverReward refund) {
        this.refund = refund;
    }

    public void setReward(TurnoverReward reward) {
        this.reward = reward;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTurnover(TurnoverInfo turnover) {
        this.turnover = turnover;
    }
}
