/*
 * Gratuity summary figures: a count and a summary amount, both kept as strings such as 0 and 0.00
 * and returned unchanged, so any arithmetic needs parsing first.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

public class GratuityStatisticalResult implements Serializable {
    private static final long serialVersionUID = 2833685743863322559L;

    /**
     * count : 0
     * summary : 0.00
     */

    private String count;
    private String summary;

    public String getCount() {
        return count;
    }

    public String getSummary() {
        return summary;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
