/*
 * Creates cubic Bézier interpolators. Control points outside 0..1 make the motion dip below the
 * start (easeInBack) or overshoot the end (easeOutBack).
 */
package com.galbedex.helperlib.ui;

import android.support.v4.view.animation.PathInterpolatorCompat;
import android.view.animation.Interpolator;

public class InterpolatorHelper {

    public static Interpolator easeInBack() {
        return PathInterpolatorCompat.create(0.600f, -0.280f, 0.735f, 0.045f);
    }

    public static Interpolator easeOutBack() {
        return PathInterpolatorCompat.create(0.175f, 0.885f, 0.320f, 1.275f);
    }
}
