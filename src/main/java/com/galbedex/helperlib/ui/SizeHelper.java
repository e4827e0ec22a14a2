/*
 * Converts dp to pixels and scales design sizes to the current screen. dpToPx uses the resources
 * of the Context stored by HelperLoader, so init must have run first. The other methods read
 * display metrics from the Activity passed in. The calculate methods set one side from a fraction
 * of the screen and derive the other side from the caller's width-to-height ratio. They return the
 * pair as a DynamicSize and log intermediate values through Logger.
 */
package com.galbedex.helperlib.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;

import com.galbedex.helperlib.HelperLoader;
import com.galbedex.helperlib.log.Logger;

public class SizeHelper {

    /**
     * Convert integer dp value to px
     * @param dp
     * @return
     */
    public static int dpToPx(int dp) {
        // applyDimension multiplies dp by the display density, and the cast truncates. For
        // example, 15 dp at density 1.5 gives 22.5, which is returned as 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                HelperLoader.getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * Convert float dp value to px
     * @param dp
     * @return
     */
    public static int dpToPx(float dp) {
        // Same conversion for fractional dp. For example, 0.5 dp at density 3 gives 1.5, which is
        // returned as 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                HelperLoader.getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * Get screen width value as in dp unit
     * @param activity
     * @return
     */
    public static float screenWidthDp(Activity activity) {
        // Each method fills a fresh DisplayMetrics from the default display of the activity's
        // window manager.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = activity.getResources().getDisplayMetrics().density;
        // Pixels divided by density give dp. For example, 1080 px at density 2.625 is about 411.4
        // dp.
        return outMetrics.widthPixels / density;
    }

    /**
     * Get screen height value as in dp unit
     * @param activity
     * @return
     */
    public static float screenHeightDp(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = activity.getResources().getDisplayMetrics().density;
        // Same conversion as the width case, applied to the height in pixels.
        return outMetrics.heightPixels / density;
    }

    /**
     * Get screen width value as in Px unit
     * @param activity
     * @return
     */
    public static int screenWidthPx(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Raw pixel width from the display metrics, with no density conversion.
        return outMetrics.widthPixels;
    }

    /**
     * Get screen height value as in Px unit
     * @param activity
     * @return
     */
    public static int screenHeightPx(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        return  outMetrics.heightPixels;
    }

    public static float scaledDensity(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Logs every metric for inspection. Only scaledDensity, the density adjusted for the
        // user's font scale, is returned.
        Logger.Log("scaledDensity: " + outMetrics.scaledDensity);
        Logger.Log("density: " + outMetrics.density);
        Logger.Log("xdpi: "+ outMetrics.xdpi);
        Logger.Log("ydpi: "+ outMetrics.ydpi);
        Logger.Log("heightPixels: "+ outMetrics.heightPixels);
        Logger.Log("widthPixels: "+ outMetrics.widthPixels);

        return outMetrics.scaledDensity;
    }

    /**
     * calculate new size as Landscape orientation for current screen sizes
     * @param activity
     * @param width
     * @param height
     * @return
     */
    public static DynamicSize calculateSizeLandscape(Activity activity, int width, int height) {

        DynamicSize dynamicSize = new DynamicSize();

        // This overload scales against a design height of 768, so the result takes height / 768 of
        // the screen height.
        int maxDesignSize = 768;

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        //get ratio for current width/height
        //when you know ratio, you know real width easily
        float ratio   = (float) height / width;
        float percent = (float) height / maxDesignSize;

        Logger.Log("calculateWidthLandscape:percent: " + percent);

        float newHeight = outMetrics.heightPixels * percent;
        dynamicSize.height=(int)newHeight;
        // Width is derived from the unrounded height and the ratio. Example: width 200 and height
        // 100 on a screen 1080 px tall give ratio 0.5 and percent about 0.1302. That yields height
        // 140 and width 281.
        dynamicSize.width = (int) (newHeight / ratio);

        Logger.Log("pcalculateWidthLandscape:size: " + dynamicSize.width +
                " : " + dynamicSize.height + " : " + outMetrics.widthPixels +
                " : " + outMetrics.heightPixels);

        return dynamicSize;
    }

    /**
     * calculate new size as Portrait orientation for current screen sizes
     * @param activity
     * @param width
     * @param height
     * @return
     */
    public static DynamicSize calculateSizePortrait(Activity activity, int width, int height) {

        DynamicSize dynamicSize = new DynamicSize();

        int maxDesignSize = 768;

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        //get ratio for current width/height
        //when you know ratio, you know real width easily
        float ratio = (float) width / height;
        // Here 768 acts as the design width, so the result takes width / 768 of the screen width.
        float percent = (float) width / maxDesignSize;

        Logger.Log("pcalculateWidthLandscape:percent: " + percent);

        float newWidth = outMetrics.widthPixels * percent;
        dynamicSize.width=(int) newWidth;
        // Example: width 384 and height 192 on a screen 1080 px wide give percent 0.5, width 540
        // and height 270. A height of 0 makes the ratio infinite, so the computed height comes out
        // as 0.
        dynamicSize.height = (int) (newWidth / ratio);

        Logger.Log("pcalculateWidthLandscape:size: " + dynamicSize.width +
                " : " + dynamicSize.height + " : " + outMetrics.widthPixels +
                " : " + outMetrics.heightPixels);

        return dynamicSize;
    }

    public static DynamicSize calculateSizeLandscape(Activity activity, int width,
                                                     int height, int designWidth,
                                                     int designHeight) {

        DynamicSize dynamicSize = new DynamicSize();

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        //get ratio for current width/height
        //when you know ratio, you know real width easily
        float ratio   = (float) height / width;
        // Only designHeight enters the formula; designWidth is not read in this overload. Example:
        // height 100 and designHeight 1920 on a 1080 px screen give height 56. With width 200, the
        // width comes out as 112.
        float percent = (float) height / designHeight;

        Logger.Log("calculateWidthLandscape:percent: " + percent);

        float newHeight = outMetrics.heightPixels * percent;
        dynamicSize.height=(int) newHeight;
        dynamicSize.width = (int) (newHeight / ratio);

        Logger.Log("pcalculateWidthLandscape:size: " + dynamicSize.width +
                " : " + dynamicSize.height + " : " + outMetrics.widthPixels +
                " : " + outMetrics.heightPixels);

        return dynamicSize;
    }

    public static DynamicSize calculateSizePortrait(Activity activity, int width,
                                                    int height, int designWidth,
                                                    int designHeight) {

        DynamicSize dynamicSize = new DynamicSize();

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        //get ratio for current width/height
        //when you know ratio, you know real width easily
        float ratio = (float) width / height;
        // Only designWidth enters the formula; designHeight is not read here. Example: width 360
        // and designWidth 720 on a 1080 px wide screen give width 540, and the height follows from
        // the ratio.
        float percent = (float) width / designWidth;

        Logger.Log("pcalculateWidthLandscape:percent: " + percent);

        float newWidth = outMetrics.widthPixels * percent;
        dynamicSize.width=(int) newWidth;
        dynamicSize.height = (int) (newWidth / ratio);

        Logger.Log("pcalculateWidthLandscape:size: " + dynamicSize.width +
                " : " + dynamicSize.height + " : " + outMetrics.widthPixels +
                " : " + outMetrics.heightPixels);

        return dynamicSize;
    }

    public static DynamicSize calculatePercentPortrait(Activity activity,
                                                    int width, int height,
                                                    float percent) {
        DynamicSize dynamicSize = new DynamicSize();

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        Logger.Log("pcalculateWidthLandscape:size: " + width +
                " : " + height);

        //get ratio for current width/height
        //when you know ratio, you know real width easily
        float ratio = (float) width / height;

        // percent is a fraction of the screen width, not a value out of 100, so 0.5 takes half.
        // Example: 16 by 9 with 0.5 on a 1080 px wide screen gives width 540 and height 303.
        float newWidth = outMetrics.widthPixels * percent;
        dynamicSize.width=(int) newWidth;
        dynamicSize.height = (int)(newWidth / ratio);

        Logger.Log("pcalculateWidthLandscape:size: " + dynamicSize.width +
                " : " + dynamicSize.height + " : " + outMetrics.widthPixels +
                " : " + outMetrics.heightPixels);

        return dynamicSize;
    }

    public static DynamicSize calculatePercentLandscape(Activity activity,
                                                    int width, int height,
                                                    float percent) {
        DynamicSize dynamicSize = new DynamicSize();

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        Logger.Log("pcalculateWidthLandscape:size: " + width +
                " : " + height);

        //get ratio for current width/height
        //when you know ratio, you know real width easily
        float ratio = (float) height / width;

        // percent is a fraction of the screen height. Example: 16 by 9 with 0.25 on a screen 1920
        // px tall gives height 480 and width 853.
        float newHeight = outMetrics.heightPixels * percent;
        dynamicSize.height=(int) newHeight;
        dynamicSize.width = (int) (newHeight / ratio);

        Logger.Log("pcalculateWidthLandscape:size: " + dynamicSize.width +
                " : " + dynamicSize.height + " : " + outMetrics.widthPixels +
                " : " + outMetrics.heightPixels);

        return dynamicSize;
    }
}
