package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the AdMob SDK entry point: an ad service is not rebuilt here, so this does nothing.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
