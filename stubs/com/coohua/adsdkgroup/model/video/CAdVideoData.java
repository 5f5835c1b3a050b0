package com.coohua.adsdkgroup.model.video;

import android.app.Activity;
import com.coohua.adsdkgroup.callback.RewardVideoAdListener;
import com.coohua.adsdkgroup.model.CAdData;
import java.util.Random;

/**
 * Stand-in for the ad SDK's loaded video ad, rendered as type 1 with a bid (ecpm) of its own.
 * watchToEnd(), skip() and close() are the viewer's part.
 */
public class CAdVideoData<T> extends CAdData<T> {
    private final double ecpm = 10 + new Random().nextInt(990);
    private RewardVideoAdListener rewardAdListener;

    public CAdVideoData(Activity activity) {
        super(activity);
    }

    public int getRenderType() {
        return 1;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void showAd(Activity activity) {
        show();
    }

    public RewardVideoAdListener getRewardAdListener() {
        return rewardAdListener;
    }

    public void setRewardAdListener(RewardVideoAdListener rewardAdListener) {
        this.rewardAdListener = rewardAdListener;
    }

    @Override
    protected void shown() {
        super.shown();
        if (rewardAdListener != null) {
            rewardAdListener.onAdShow();
        }
    }

    public void watchToEnd() {
        rewardAdListener.onVideoComplete();
        rewardAdListener.onReward();
    }

    public void skip() {
        rewardAdListener.onSkipped();
    }

    @Override
    public void close() {
        super.close();
        if (rewardAdListener != null) {
            rewardAdListener.onAdClose();
        }
    }
}
