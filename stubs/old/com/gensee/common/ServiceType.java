package com.gensee.common;

/** Stand-in for the Gensee live SDK's service type. */
public enum ServiceType {
    WEBCAST, TRAINING
}
