package com.coohua.adsdkgroup.callback;

import android.view.View;

/** Stand-in for the ad SDK's listener of a shown video ad. */
public interface RewardVideoAdListener {
    default void onAdClick(View view) {}

    default void onAdClose() {}

    default void onAdShow() {}

    default void onDownLoading(long total, long current) {}

    default void onDownloadFinished() {}

    default void onDownloadStart() {}

    default void onExtraReward() {}

    default void onInstalled() {}

    default void onReward() {}

    default void onSkipped() {}

    default void onVideoComplete() {}
}
