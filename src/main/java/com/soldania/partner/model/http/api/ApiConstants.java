/*
 * Finds the server base address in a JVM system property and falls back to DEFAULT_HOST.
 */
package com.soldania.partner.model.http.api;

/**
 * Base URL of the partner server. The setting partner.api.host (a system property) points it
 * elsewhere, e.g. at a local backend.
 */
public class ApiConstants {
    public static final String HOST_PROPERTY = "partner.api.host";
    public static final String DEFAULT_HOST = "https://api.partner-app.example/";

    public static String getHost(int type) {
        // The property is read on every call, so a value set later applies from the next lookup
        // on.
        return System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
    }
}
