/*
 * Stand-in for the ad SDK's MobileAds, which no registry serves here. An ad service is not
 * rebuilt: initialize only records that it was called, so the screens that call it can run.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static String appId;

    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
    }
}
