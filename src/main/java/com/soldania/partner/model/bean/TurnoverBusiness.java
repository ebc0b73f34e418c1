/*
 * Groups a list of TurnoverBusinessItem entries with a subtotal and a twodfire amount and count,
 * all figures kept as strings. Accessors only read and write fields, so nothing here computes the
 * subtotal from the list or checks that the two agree.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;
import java.util.List;

public class TurnoverBusiness implements Serializable {

    private static final long serialVersionUID = 5592048740373674137L;
    /**
     * Stays null until setList is called; the setter keeps the caller's list reference, so later
     * changes to that list show through getList.
     */
    private List<TurnoverBusinessItem> list;
    private String subtotal;
    private String twodfireAmount;
    private String twodfireCount;

    public List<TurnoverBusinessItem> getList() {
        return this.list;
    }

    public String getSubtotal() {
        return this.subtotal;
    }

    public String getTwodfireAmount() {
        return this.twodfireAmount;
    }

    public String getTwodfireCount() {
        return this.twodfireCount;
    }

    public void setList(List<TurnoverBusinessItem> list) {
        this.list = list;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setTwodfireAmount(String twodfireAmount) {
        this.twodfireAmount = twodfireAmount;
    }

    public void setTwodfireCount(String twodfireCount) {
        this.twodfireCount = twodfireCount;
    }
}
