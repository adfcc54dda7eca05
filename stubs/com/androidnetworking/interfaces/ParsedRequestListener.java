package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for the AndroidNetworking HTTP client's listener for a response parsed into an
 * object. Both calls arrive on the main thread.
 */
public interface ParsedRequestListener<T> {

    void onResponse(T response);

    void onError(ANError anError);
}
