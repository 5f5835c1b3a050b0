package com.coohua.adsdkgroup.model;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.coohua.adsdkgroup.callback.AdEventListener;
import com.coohua.adsdkgroup.callback.DislikeListener;

/**
 * Stand-in for the ad SDK's loaded ad. Being shown reports onAdShow on the main thread after the
 * call returns. close() is the viewer's part: it closes the ad on screen.
 */
public class CAdData<T> {
    /** The ad on screen, for the viewer's part. */
    public static CAdData<?> onScreen;

    protected final Activity activity;
    private AdEventListener adEventListener;
    private TextView adView;
    private boolean destroyed;

    public CAdData(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public T getAdEntity() {
        return destroyed ? null : (T) this;
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    public void setDislikeListener(DislikeListener dislikeListener) {
    }

    public void renderScreen(Activity activity) {
        show();
    }

    /** The ad as a view; it is shown once it is on a window. */
    public View getAdView() {
        if (adView == null) {
            adView = new TextView(activity);
            adView.setText("广告");
            adView.setGravity(Gravity.CENTER);
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    show();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return adView;
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }

    protected void show() {
        onScreen = this;
        new Handler(Looper.getMainLooper()).post(this::shown);
    }

    protected void shown() {
        if (adEventListener != null) {
            adEventListener.onAdShow();
        }
    }

    public void close() {
        if (adEventListener != null) {
            adEventListener.onAdClose();
        }
    }
}
