package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's AdListener: the ad events a caller may override. Each does
 * nothing here, so overrides may call super.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
