package com.welvinia.lookingback;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting, named in robolectric.properties: Robolectric's own TabHost shadow keeps the tabs to
 * itself and leaves the TabWidget empty. These shadows implement nothing, so the framework's
 * TabHost and TabSpec run as they do on a device.
 */
@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }
}
