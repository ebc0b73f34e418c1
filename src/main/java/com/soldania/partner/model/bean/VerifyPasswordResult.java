/*
 * Carries the outcome of a password verification as two strings, authorityResult and
 * authorityExpired, which are stored and returned unchanged with no parsing, so any meaning of
 * their values is left to callers.
 */
package com.soldania.partner.model.bean;

import java.io.Serializable;

public class VerifyPasswordResult implements Serializable {
    private static final long serialVersionUID = -2270383451390609595L;
    private String authorityExpired;
    private String authorityResult;

    public String getAuthorityExpired() {
        return this.authorityExpired;
    }

    public String getAuthorityResult() {
        return this.authorityResult;
    }

    public void setAuthorityExpired(String authorityExpired) {
        this.authorityExpired = authorityExpired;
    }

    public void setAuthorityResult(String authorityResult) {
        this.authorityResult = authorityResult;
    }
}
