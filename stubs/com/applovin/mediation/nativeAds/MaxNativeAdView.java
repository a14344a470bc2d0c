// Stand-in for the AppLovin MAX SDK's native ad view (an ad service, not rebuilt here): a placeholder.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdView extends TextView {
    public MaxNativeAdView(Context context) {
        super(context);
        AppLovinSdk.placeholder(this, "Native ad", 0xFF2E7D32);
    }
}
