/*
 * Builds a rectangle drawable with a transparent fill and a coloured border. The border width is
 * given in dp and converted by SizeHelper, which needs HelperLoader initialised.
 */
package com.galbedex.helperlib.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class DrawableHelper {

    public static GradientDrawable stroke(int widthDp, int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.TRANSPARENT);
        gd.setStroke(SizeHelper.dpToPx(widthDp), color);
        return gd;
    }

    public static GradientDrawable stroke(int widthDp, String color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.TRANSPARENT);
        // parseColor throws IllegalArgumentException for a string it cannot read, such as a hex
        // colour without the leading #.
        gd.setStroke(SizeHelper.dpToPx(widthDp), Color.parseColor(color));
        return gd;
    }
}
