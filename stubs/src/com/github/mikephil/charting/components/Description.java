/*
 * Stand-in for MPAndroidChart's Description (see stubs/README).
 */
package com.github.mikephil.charting.components;

public class Description {
    /**
     * Ignored here; nothing is drawn.
     */
    public void setEnabled(boolean enabled) {
    }
}
