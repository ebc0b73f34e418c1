/*
 * Represents one named turnover section with an amount and count, a twodfire amount and count, and
 * a payList of TurnoverRealincomeItem entries. TurnoverResult.getSummary reads this object's
 * amount, so the string stored through setAmount becomes the summary that the result reports.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;
import java.util.List;

public class TurnoverReal implements Serializable {

    private static final long serialVersionUID = -3206065135692032379L;
    private String amount;
    private String count;
    private String name;
    /**
     * Shares its element type with the lists in TurnoverRealIncome; the reference passed to
     * setPayList is kept as is, and the field is null until set.
     */
    private List<TurnoverRealincomeItem> payList;
    private String twodfireAmount;
    private String twodfireCount;

    public String getAmount() {
        return this.amount;
    }

    public String getCount() {
        return this.count;
    }

    public String getName() {
        return this.name;
    }

    public List<TurnoverRealincomeItem> getPayList() {
        return this.payList;
    }

    public String getTwodfireAmount() {
        return this.twodfireAmount;
    }

    public String getTwodfireCount() {
        return this.twodfireCount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayList(List<TurnoverRealincomeItem> payList) {
        this.payList = payList;
    }

    public void setTwodfireAmount(String twodfireAmount) {
        this.twodfireAmount = twodfireAmount;
    }

    public void setTwodfireCount(String twodfireCount) {
        this.twodfireCount = twodfireCount;
    }
}
