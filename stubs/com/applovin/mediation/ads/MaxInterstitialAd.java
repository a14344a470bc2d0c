// Stand-in for the AppLovin MAX SDK's interstitial ad (an ad service, not rebuilt here).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, "Interstitial ad", 0xFFE65100);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
