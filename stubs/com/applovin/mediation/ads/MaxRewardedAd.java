// Stand-in for the AppLovin MAX SDK's rewarded ad (an ad service, not rebuilt here): its video lasts
// VIDEO_MILLIS, and only a viewer who stays that long is rewarded.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxRewardedAd extends FullscreenAd {
    public static final long VIDEO_MILLIS = 5000;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity, "Rewarded video", 0xFF6A1B9A);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // Each call gives a new ad in this stub, unlike MAX, which hands back one shared instance
        // per ad unit.
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void played(MaxAd ad, Dialog dialog) {
        MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
        rewardedListener.onRewardedVideoStarted(ad);
        AppLovinSdk.MAIN.postDelayed(() -> {
            if (dialog.isShowing()) {
                rewardedListener.onRewardedVideoCompleted(ad);
                rewardedListener.onUserRewarded(ad, new MaxReward());
            }
        }, VIDEO_MILLIS);
    }
}
