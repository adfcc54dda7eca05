package com.androidnetworking.common;

/**
 * Stand-in for the AndroidNetworking HTTP client's request priority.
 */
public enum Priority {
    HIGH
}
