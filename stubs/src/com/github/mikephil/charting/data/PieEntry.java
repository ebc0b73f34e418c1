/*
 * Stand-in for MPAndroidChart's PieEntry (see stubs/README): one slice's value and label.
 */
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    public PieEntry(float value, String label) {
        // The label is dropped here.
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
