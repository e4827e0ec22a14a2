package com.galbedex.helperlib.threading;

import org.greenrobot.eventbus.EventBus;

public class GlobalEventBus {

    /**
     * The one app-wide bus: every caller posts to and registers on the same instance.
     */
    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
