package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's description label: it keeps only whether it is shown.
 */
public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
