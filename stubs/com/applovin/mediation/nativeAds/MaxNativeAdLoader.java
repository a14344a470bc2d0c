// Stand-in for the AppLovin MAX SDK's native ad loader (an ad service, not rebuilt here).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        AppLovinSdk.load(context, adUnitId, (ad, error) -> {
            if (ad == null) {
                listener.onNativeAdLoadFailed(adUnitId, error);
                return;
            }
            listener.onNativeAdLoaded(new MaxNativeAdView(context), ad);
            revenueListener.onAdRevenuePaid(ad);
        });
    }

    /** Nothing is held for an ad here, so there is nothing to release. */
    public void destroy(MaxAd ad) {
    }
}
