package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's MobileAds: initialize accepts any app id and does nothing,
 * as there is no ad service behind the stand-in.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String appId) {
    }
}
