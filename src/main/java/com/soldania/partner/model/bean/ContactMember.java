/*
 * Holds a member grade's name and its count, both strings, with getters only.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

/**
 * One member grade of the contact day and how many members it has.
 */
public class ContactMember implements Serializable {

    private static final long serialVersionUID = 208524553037123627L;
    private String name;
    /**
     * Kept as text, so parse it before any arithmetic.
     */
    private String count;

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
