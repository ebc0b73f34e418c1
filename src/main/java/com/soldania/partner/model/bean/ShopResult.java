/*
 * Holds a shop's id, name and address as read-only strings.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

/**
 * A shop the manager can pick.
 */
public class ShopResult implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 555200494606748983L;
    private String id;
    private String name;
    private String address;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
