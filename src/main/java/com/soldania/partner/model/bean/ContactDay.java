/*
 * Holds one day's contact figures: a consume count and total as strings, a float proportion and a
 * list of ContactMember entries. ContactResult carries one of these for today and one for
 * yesterday.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;
import java.util.List;

public class ContactDay implements Serializable {
    private static final long serialVersionUID = 617694382223914828L;

    /**
     * consumeCount : 2318
     * consumeTotal : 1213.00
     * news : []
     * proportion : 1972.66
     */

    private String consumeCount;
    private String consumeTotal;
    /**
     * This is the only numeric field, so a value like 1972.66 is stored as the nearest float, and
     * it reads 0 if it was never set.
     */
    private float proportion;
    private List<ContactMember> news;

    public String getConsumeCount() {
        return consumeCount;
    }

    public String getConsumeTotal() {
        return consumeTotal;
    }

    public float getProportion() {
        return proportion;
    }

    public List<ContactMember> getNews() {
        return news;
    }

    public void setConsumeCount(String consumeCount) {
        this.consumeCount = consumeCount;
    }

    public void setConsumeTotal(String consumeTotal) {
        this.consumeTotal = consumeTotal;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }

    public void setNews(List<ContactMember> news) {
        this.news = news;
    }
}
