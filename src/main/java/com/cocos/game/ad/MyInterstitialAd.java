/*
 * Keeps one MAX interstitial ready to play. init sets the listeners and starts the first load.
 * Each close or display failure requests the next ad, and a failed load retries after a delay
 * through ThreadPool. show plays the ad only if one is ready and otherwise returns silently, so
 * callers get no signal when no ad is available.
 */
package com.cocos.game.ad;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.cocos.game.config.AdConfig;
import com.cocos.game.util.LogUtil;
import com.cocos.game.util.ThreadPool;

public class MyInterstitialAd {

    private MaxInterstitialAd interstitialAd;

    public void init(Activity activity) {
        interstitialAd = new MaxInterstitialAd(AdConfig.MAX_INTERSTITIAL_ID, activity);
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {

            }
        });
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                LogUtil.log("InterstitialAd Loaded");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                LogUtil.log("InterstitialAd Load Failed, err: " + error);
                // Retries through ThreadPool with a 3000 delay argument. This repeats for as long
                // as loads keep failing, with no cap on attempts.
                ThreadPool.getInstance().run(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, 3000);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogUtil.log("InterstitialAd Displayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                LogUtil.log("InterstitialAd Hidden");
                // Preloads the next ad as soon as this one closes, so a later show can find it
                // ready.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                LogUtil.log("InterstitialAd Clicked");
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                LogUtil.log("InterstitialAd Display Failed, error: " + error);
                interstitialAd.loadAd();
            }
        });

        interstitialAd.loadAd();
    }

    public void show() {
        // Precondition: init must have run, because interstitialAd is null until then.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

}
