/*
 * Holds a staff member's id, name, nickname and avatar address as read-only strings.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

/**
 * A staff member who can be given a reward; passed in a Bundle, so Serializable.
 */
public class StaffResult implements Serializable {

    /**
     * Keep this value when editing fields, or an instance serialized under the old value will fail
     * to read back.
     */
    private static final long serialVersionUID = 155670462648394832L;
    private String id;
    private String name;
    private String nickname;
    private String avatarUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
