package com.coohua.adsdkgroup.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.coohua.adsdkgroup.AdSDK;
import com.coohua.adsdkgroup.callback.AdCallBack;
import com.coohua.adsdkgroup.config.BaseAdRequestConfig;
import com.coohua.adsdkgroup.model.CAdData;
import com.coohua.adsdkgroup.model.video.CAdVideoData;

/**
 * Stand-in for the ad SDK's loader: a load fails when the SDK refuses exposures or the pos id is
 * not positive, else it hands over an ad; either answer comes on the main thread.
 */
public class SdkAdLoader {
    public static void loadInsertAd(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdData<?>> callBack) {
        load(config, callBack, new CAdData<>(activity));
    }

    public static void loadFullScreenVideo(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdVideoData<?>> callBack) {
        load(config, callBack, new CAdVideoData<>(activity));
    }

    public static void loadRewardVideo(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdVideoData<?>> callBack) {
        load(config, callBack, new CAdVideoData<>(activity));
    }

    private static <T> void load(BaseAdRequestConfig config, AdCallBack<T> callBack, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> answer(config, callBack, ad));
    }

    private static <T> void answer(BaseAdRequestConfig config, AdCallBack<T> callBack, T ad) {
        if (!AdSDK.instance().isCanExposure()) {
            callBack.onAdFail("exposure refused");
        } else if (config.getRequestPosId() <= 0) {
            callBack.onAdFail("bad pos id " + config.getRequestPosId());
        } else {
            callBack.onAdLoad(ad);
        }
    }
}
