package com.coohua.adsdkgroup.utils;

import com.coohua.adsdkgroup.AdSDK;

/** Stand-in for the ad SDK's toast: a plain Android toast. */
public class Toast {
    public static void show(String text) {
        android.widget.Toast.makeText(AdSDK.instance().getContext(), text, android.widget.Toast.LENGTH_SHORT).show();
    }
}
