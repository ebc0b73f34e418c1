/*
 * Holds an unpaid line's name, amount and count, all as strings.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

/**
 * One unpaid line of the turnover report.
 */
public class TurnoverNotPayItem implements Serializable {

    /**
     * A fixed value keeps serialized copies readable across compatible edits.
     */
    private static final long serialVersionUID = 582119671500466010L;
    private String name;
    private String amount;
    private String count;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getCount() {
        return count;
    }
}
