/*
 * Holds a total amount and count plus a list of channel lines, each one a TurnoverRealincomeItem.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Refunds or rewards of the turnover report: total, count and the lines by payment channel.
 */
public class TurnoverReward implements Serializable {

    private static final long serialVersionUID = 735314225693652953L;
    private String amount;
    private String count;
    /**
     * Gson leaves this null when the JSON has no payList, so check it before iterating.
     */
    private List<TurnoverRealincomeItem> payList;

    public String getAmount() {
        return amount;
    }

    public String getCount() {
        return count;
    }

    public List<TurnoverRealincomeItem> getPayList() {
        return payList;
    }
}
