package com.github.mikephil.charting.formatter;

/**
 * Stand-in for the chart library's percent label formatter; nothing is drawn, so it has no
 * members.
 */
public class PercentFormatter {
}
