/*
 * Five fixed colours per named set and one blue; these values are the stub's own and need not
 * match the chart library's.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Stand-in for the chart library's colour sets: five plain, distinct colours each.
 */
public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(230, 90, 90), Color.rgb(230, 160, 60), Color.rgb(220, 210, 70),
            Color.rgb(120, 200, 90), Color.rgb(80, 170, 220)};
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(200, 40, 120), Color.rgb(250, 120, 20), Color.rgb(250, 200, 0),
            Color.rgb(40, 180, 100), Color.rgb(30, 120, 220)};
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(180, 30, 30), Color.rgb(30, 140, 60), Color.rgb(30, 60, 170),
            Color.rgb(140, 40, 160), Color.rgb(200, 150, 20)};
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(210, 230, 240), Color.rgb(150, 200, 220), Color.rgb(100, 160, 190),
            Color.rgb(60, 120, 150), Color.rgb(30, 80, 110)};
    public static final int[] PASTEL_COLORS = {
            Color.rgb(250, 200, 200), Color.rgb(250, 230, 190), Color.rgb(220, 240, 200),
            Color.rgb(200, 230, 250), Color.rgb(230, 210, 250)};

    public static int getHoloBlue() {
        return Color.rgb(50, 180, 230);
    }
}
