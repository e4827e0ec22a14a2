package com.galbedex.helperlib.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimationHelper {


    /**
     * Simple view animate helper
     * @param view
     * @param visibility
     * @param alpha
     * @param duration
     */
    public static void animateView(final View view,
                                   final int visibility, float alpha, int duration) {
        // Any value other than VISIBLE, such as GONE or INVISIBLE, fades the view out to alpha 0.
        boolean show = (visibility == View.VISIBLE);
        if (show) {
            // Showing starts from transparent and fades in toward the given alpha.
            view.setAlpha(0.0f);
        }

        // The view stays visible during the animation, and the requested visibility is applied
        // only when it ends.
        view.setVisibility(View.VISIBLE);

        view.animate()
                .setDuration(duration)
                .alpha(show ? alpha : 0.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(visibility);
                    }
                });
    }

}
