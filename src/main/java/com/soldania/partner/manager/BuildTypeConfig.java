/*
 * Keeps one int from Hawk in memory: the constructor loads it, setBuildType writes both the field
 * and storage, and refresh reloads it.
 */
package com.soldania.partner.manager;

import com.orhanobut.hawk.Hawk;

/**
 * The stored build type (0 or 1) that the hidden switch on the login screen flips before the app
 * is restarted.
 */
public class BuildTypeConfig {
    private static final String KEY_BUILD_TYPE = "build_type";
    /**
     * Built when the class first loads, and the constructor reads Hawk, so Hawk must be
     * initialised before the first getInstance call.
     */
    private static final BuildTypeConfig INSTANCE = new BuildTypeConfig();

    private int buildType;

    private BuildTypeConfig() {
        refresh();
    }

    public static BuildTypeConfig getInstance() {
        return INSTANCE;
    }

    public int getBuildType() {
        return buildType;
    }

    public void setBuildType(int buildType) {
        this.buildType = buildType;
        // The field is set first, so getBuildType returns the new value at once, without reading
        // storage.
        Hawk.put(KEY_BUILD_TYPE, buildType);
    }

    /**
     * Reads the stored value again.
     */
    public void refresh() {
        // A missing key reads as 0.
        buildType = Hawk.get(KEY_BUILD_TYPE, 0);
    }
}
