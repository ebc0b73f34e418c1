/*
 * Gson annotations map a reduction's JSON keys reduceStr and reduceValue onto name and amount;
 * reduceId has no field.
 */
package com.soldania.partner.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One reduction of a pull-new order, e.g. {"reduceId":"8002","reduceStr":"消费赠送","reduceValue":"5"}.
 */
public class ReduceItem implements Serializable {

    private static final long serialVersionUID = 771908830000302584L;
    @SerializedName("reduceStr")
    private String name;
    /**
     * A string such as "5", so parse it before summing the reductions.
     */
    @SerializedName("reduceValue")
    private String amount;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
