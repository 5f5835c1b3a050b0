package com.coohua.adsdkgroup.utils;

/** Stand-in for the ad SDK's callback without a value. */
public interface Call {
    void back();
}
