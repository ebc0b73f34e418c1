/*
 * Describes one named line in a TurnoverNot breakdown: amount, count and giveAmount as strings,
 * with a nested payList of TurnoverNotPayItem entries. Nothing links these figures, since amount
 * is not summed from payList, and each getter hands back exactly what its setter stored, or null
 * if it was never set.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;
import java.util.List;

public class TurnoverNotItem implements Serializable {

    private static final long serialVersionUID = -1421244547697084906L;
    private String amount;
    private String count;
    private String giveAmount;
    private String name;
    /**
     * Holds the caller's list reference itself, so edits to that list after setPayList are visible
     * here.
     */
    private List<TurnoverNotPayItem> payList;

    public String getAmount() {
        return this.amount;
    }

    public String getCount() {
        return this.count;
    }

    public String getGiveAmount() {
        return this.giveAmount;
    }

    public String getName() {
        return this.name;
    }

    public List<TurnoverNotPayItem> getPayList() {
        return this.payList;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayList(List<TurnoverNotPayItem> payList) {
        this.payList = payList;
    }
}
