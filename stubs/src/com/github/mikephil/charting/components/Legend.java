/*
 * Stand-in for MPAndroidChart's Legend (see stubs/README).
 */
package com.github.mikephil.charting.components;

public class Legend {
    /**
     * Ignored here; nothing is drawn.
     */
    public void setEnabled(boolean enabled) {
    }
}
