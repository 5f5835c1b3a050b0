package com.coohua.adsdkgroup.callback;

/** Stand-in for the ad SDK's load callback. */
public interface AdCallBack<T> {
    void onAdLoad(T adData);

    void onAdFail(String errMsg);
}
