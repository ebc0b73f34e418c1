/*
 * Holds expense-side turnover figures, exchangeCard, personTime, promotionValue and useCard, as
 * strings behind plain getters and setters. No value is parsed or validated, so callers get back
 * exactly the text they stored, and any field never set reads as null.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

public class TurnoverExpenses implements Serializable {

    private static final long serialVersionUID = -1874706085708989255L;
    private String exchangeCard;
    private String personTime;
    private String promotionValue;
    private String useCard;

    public String getExchangeCard() {
        return this.exchangeCard;
    }

    public String getPersonTime() {
        return this.personTime;
    }

    public String getPromotionValue() {
        return this.promotionValue;
    }

    public String getUseCard() {
        return this.useCard;
    }

    public void setExchangeCard(String exchangeCard) {
        this.exchangeCard = exchangeCard;
    }

    public void setPersonTime(String personTime) {
        this.personTime = personTime;
    }

    public void setPromotionValue(String promotionValue) {
        this.promotionValue = promotionValue;
    }

    public void setUseCard(String useCard) {
        this.useCard = useCard;
    }
}
