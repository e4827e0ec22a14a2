package com.github.mikephil.charting.data;

/**
 * Stand-in for the chart library's pie slice: a value and its label.
 */
public class PieEntry {

    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
