// Stand-in for the AppLovin MAX SDK's banner view (an ad service, not rebuilt here): a placeholder.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.TextView;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends TextView {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        AppLovinSdk.placeholder(this, "Banner ad", 0xFF1565C0);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    /**
     * This stub loads once per call and never refreshes, whereas MAX banners refresh on their own
     * by default.
     */
    public void loadAd() {
        AppLovinSdk.load(getContext(), adUnitId, (ad, error) -> {
            if (ad == null) {
                listener.onAdLoadFailed(adUnitId, error);
                return;
            }
            listener.onAdLoaded(ad);
            revenueListener.onAdRevenuePaid(ad);
        });
    }
}
