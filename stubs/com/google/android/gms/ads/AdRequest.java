package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's AdRequest: an empty request made by its Builder; no ad is
 * fetched from anywhere.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
