/*
 * Collects real-income figures: cash amount and count, twodfire amount and count, a subtotal, and
 * two lists of TurnoverRealincomeItem. It sits inside TurnoverInfo as its realIncome section.
 * Accessors store and return references only, so no total is checked against either list.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;
import java.util.List;

public class TurnoverRealIncome implements Serializable {
    private static final long serialVersionUID = 2995172849636312422L;
    private String cashAmount;
    private String cashCount;
    /**
     * General item list with the same element type as towdfireList, so only the setter a caller
     * uses tells the two lists apart.
     */
    private List<TurnoverRealincomeItem> list;
    private String subtotal;
    /**
     * Paired with twodfireAmount and twodfireCount below, but nothing here derives those two
     * strings from this list.
     */
    private List<TurnoverRealincomeItem> towdfireList;
    private String twodfireAmount;
    private String twodfireCount;

    public String getCashAmount() {
        return this.cashAmount;
    }

    public String getCashCount() {
        return this.cashCount;
    }

    public List<TurnoverRealincomeItem> getList() {
        return this.list;
    }

    public String getSubtotal() {
        return this.subtotal;
    }

    public List<TurnoverRealincomeItem> getTowdfireList() {
        return this.towdfireList;
    }

    public String getTwodfireAmount() {
        return this.twodfireAmount;
    }

    public String getTwodfireCount() {
        return this.twodfireCount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setCashCount(String cashCount) {
        this.cashCount = cashCount;
    }

    public void setList(List<TurnoverRealincomeItem> list) {
        this.list = list;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setTowdfireList(List<TurnoverRealincomeItem> towdfireList) {
        this.towdfireList = towdfireList;
    }

    public void setTwodfireAmount(String twodfireAmount) {
        this.twodfireAmount = twodfireAmount;
    }

    public void setTwodfireCount(String twodfireCount) {
        this.twodfireCount = twodfireCount;
    }
}
