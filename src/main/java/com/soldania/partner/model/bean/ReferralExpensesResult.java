/*
 * Four referral expense figures (exchangeCard, personTime, promotionValue and useCard), each kept
 * as a string. The sample shows the placeholder "- -" in every field, so values may be non-numeric
 * text and must be checked before parsing.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

public class ReferralExpensesResult implements Serializable {
    private static final long serialVersionUID = -4194731940393001251L;

    /**
     * exchangeCard : - -
     * personTime : - -
     * promotionValue : - -
     * useCard : - -
     */

    private String exchangeCard;
    private String personTime;
    private String promotionValue;
    private String useCard;

    public String getExchangeCard() {
        return exchangeCard;
    }

    public String getPersonTime() {
        return personTime;
    }

    public String getPromotionValue() {
        return promotionValue;
    }

    public String getUseCard() {
        return useCard;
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

    /**
     * Static accessor for the serialization id. It returns the same constant regardless of
     * instance, and Java serialization reads the field itself rather than this method.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
