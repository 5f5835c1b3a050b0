package com.coohua.adsdkgroup.utils;

/** Stand-in for the ad SDK's one-value callback. */
public interface DCall<T> {
    void back(T t);
}
