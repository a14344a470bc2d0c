/*
 * Owns the four ads that the game drives. It creates them at once but starts them only after the
 * AppLovin SDK reports that it has initialized, so no ad loads before the SDK is ready. Callers
 * read the public fields directly. Between init and the SDK callback those fields hold ads that
 * exist but have not yet been started.
 */
package com.cocos.game.manager;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.cocos.game.ad.MyBannerAd;
import com.cocos.game.ad.MyInterstitialAd;
import com.cocos.game.ad.MyNativeAd;
import com.cocos.game.ad.MyRewardVideoAd;
import com.cocos.game.util.LogUtil;

/**
 * Starts the AppLovin SDK and, once it is up, the four ads that the game calls.
 */
public class AdMgr {
    private static final AdMgr instance = new AdMgr();

    /**
     * Null until the SDK's initialization callback has run.
     */
    public AppLovinSdkConfiguration maxSdkConfig;
    public MyBannerAd bannerAd;
    public MyInterstitialAd interstitialAd;
    public MyNativeAd nativeAd;
    public MyRewardVideoAd rewardVideoAd;

    public static AdMgr getInstance() {
        return instance;
    }

    /** Each start gets fresh ads, bound to the activity that starts them. */
    public void init(final Activity activity) {
        bannerAd = new MyBannerAd();
        interstitialAd = new MyInterstitialAd();
        nativeAd = new MyNativeAd();
        rewardVideoAd = new MyRewardVideoAd();
        // Set before initializeSdk is called, so the SDK starts with MAX mediation.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                LogUtil.log("AppLovin SDK initialized, country: " + configuration.getCountryCode());
                maxSdkConfig = configuration;
                bannerAd.init(activity);
                interstitialAd.init(activity);
                nativeAd.init(activity);
                rewardVideoAd.init(activity);
            }
        });
    }
}
