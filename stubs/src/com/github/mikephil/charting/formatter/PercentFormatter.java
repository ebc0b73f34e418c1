/*
 * Stand-in for MPAndroidChart's PercentFormatter (see stubs/README).
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter {
    public PercentFormatter(PieChart chart) {
    }
}
