package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for the AndroidNetworking HTTP client's entry point: starts a GET request.
 */
public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
