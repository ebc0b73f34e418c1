/*
 * Groups the contact figures for two days, each a ContactDay, with an overall total. The getters
 * return the stored objects, so callers share and can change the same ContactDay instances.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

public class ContactResult implements Serializable {
    private static final long serialVersionUID = 750439155126418706L;
    /**
     * today : {"consumeCount":"2318","consumeTotal":"1213.00","news":[],"proportion":1972.66}
     * total : 4177
     * yesterday : {"consumeCount":"2845","consumeTotal":"1078.00","news":[],"proportion":2140.08}
     */

    private ContactDay today;
    /**
     * The total is kept as a string, as in the sample value 4177, so it must be parsed before any
     * arithmetic.
     */
    private String total;
    private ContactDay yesterday;

    public ContactDay getToday() {
        return today;
    }

    public String getTotal() {
        return total;
    }

    public ContactDay getYesterday() {
        return yesterday;
    }

    public void setToday(ContactDay today) {
        this.today = today;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setYesterday(ContactDay yesterday) {
        this.yesterday = yesterday;
    }
}
