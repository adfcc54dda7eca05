package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's AdSize: only the size constant callers pass to AdView.
 */
public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
