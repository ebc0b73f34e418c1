/*
 * Holds one payment channel's name, amount and count as strings; TurnoverReward reuses this class
 * for its per-channel lines.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

/**
 * One payment channel line: its name, amount and number of payments.
 */
public class TurnoverRealincomeItem implements Serializable {

    private static final long serialVersionUID = 199090414712738008L;
    private String name;
    private String amount;
    /**
     * Stored as text, like amount, so parse both before any arithmetic.
     */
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
