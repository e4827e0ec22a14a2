package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's legend: it keeps only whether it is shown.
 */
public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
