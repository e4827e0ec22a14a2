/*
 * Starts app-wide services when the process starts: keeps the application context in a static
 * field, then initialises the helper library, Realm and Mobile Ads.
 */
package com.welvinia.lookingback;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.galbedex.helperlib.HelperLoader;

import io.realm.Realm;

public class ApplicationLoader extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Reads the static field through getAppContext, so it must follow the assignment above.
        HelperLoader.init(getAppContext());
        Realm.init(this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    }

    public static Context getAppContext() {
        return ApplicationLoader.context;
    }
}
