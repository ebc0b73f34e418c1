/*
 * Holds totals for one turnover section: overall amount and count, cash amount and count, and a
 * breakdown list of TurnoverNotItem entries. Accessors only move references in and out, so no
 * total is derived from or checked against the list here.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;
import java.util.List;

public class TurnoverNot implements Serializable {

    private static final long serialVersionUID = 3947319128721072013L;
    private String amount;
    private String cashAmount;
    private String cashCount;
    private String count;
    /**
     * Each entry carries its own name, figures and payList of TurnoverNotPayItem; until set, this
     * field is null rather than an empty list.
     */
    private List<TurnoverNotItem> list;

    public String getAmount() {
        return this.amount;
    }

    public String getCashAmount() {
        return this.cashAmount;
    }

    public String getCashCount() {
        return this.cashCount;
    }

    public String getCount() {
        return this.count;
    }

    public List<TurnoverNotItem> getList() {
        return this.list;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public void setCashCount(String cashCount) {
        this.cashCount = cashCount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<TurnoverNotItem> list) {
        this.list = list;
    }
}
