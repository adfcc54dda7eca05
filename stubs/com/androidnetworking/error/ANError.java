package com.androidnetworking.error;

/**
 * Stand-in for the AndroidNetworking HTTP client's error: a failed status, read or parse.
 */
public class ANError extends Exception {

    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
