package com.coohua.adsdkgroup.callback;

import android.view.View;

/** Stand-in for the ad SDK's event listener of a shown ad. */
public interface AdEventListener {
    default void onAdShow() {}

    default void onAdClose() {}

    default void onApiClose() {}

    default void onAdSkip() {}

    default void onAdClick(View view) {}

    default void onAdTick(long l) {}

    default void onAdCreativeClick() {}

    default void timeOver() {}

    default void onRenderFail() {}

    default void onADStatusChanged() {}
}
