package com.coohua.adsdkgroup.callback;

/** Stand-in for the ad SDK's dislike listener; the app only hands it on. */
public interface DislikeListener {
}
