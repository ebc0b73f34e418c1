/*
 * Holds one business line's name and amount, both strings, with getters only.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

/**
 * One business line of the turnover report.
 */
public class TurnoverBusinessItem implements Serializable {

    private static final long serialVersionUID = 347530151542738677L;
    private String name;
    /**
     * Text, not a number, so parse it before adding lines together.
     */
    private String amount;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
