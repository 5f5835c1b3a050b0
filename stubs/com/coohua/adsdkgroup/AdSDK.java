package com.coohua.adsdkgroup;

import android.content.Context;

/**
 * Stand-in for the ad SDK (com.coohua.adsdkgroup, not served by any registry): only the members
 * the app calls. It holds the app's context once initialised and whether exposures are allowed.
 */
public class AdSDK {
    private static final AdSDK INSTANCE = new AdSDK();
    private Context context;
    private boolean canExposure = true;

    public static AdSDK instance() {
        return INSTANCE;
    }

    /** A new start allows exposures again. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        canExposure = true;
    }

    public boolean isInit() {
        return context != null;
    }

    public Context getContext() {
        return context;
    }

    public boolean isCanExposure() {
        return canExposure;
    }

    /** The ad service's exposure limit; a test turns it off to see loads refused. */
    public void setCanExposure(boolean canExposure) {
        this.canExposure = canExposure;
    }

    public String getSdkVersion() {
        return "stand-in-1.0";
    }
}
