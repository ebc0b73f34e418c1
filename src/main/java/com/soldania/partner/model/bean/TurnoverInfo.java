/*
 * Bundles a turnover amount and count with two nested sections, TurnoverBusiness and
 * TurnoverRealIncome. Each getter returns the stored reference, so reading business or realIncome
 * before its setter runs gives null, and callers must check for that before walking into the
 * nested objects.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

public class TurnoverInfo implements Serializable {

    private static final long serialVersionUID = -7499727765236298103L;
    private String amount;
    private TurnoverBusiness business;
    private String count;
    private TurnoverRealIncome realIncome;

    public String getAmount() {
        return this.amount;
    }

    public TurnoverBusiness getBusiness() {
        return this.business;
    }

    public String getCount() {
        return count;
    }

    public TurnoverRealIncome getRealIncome() {
        return this.realIncome;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBusiness(TurnoverBusiness business) {
        this.business = business;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setRealIncome(TurnoverRealIncome realIncome) {
        this.realIncome = realIncome;
    }
}
