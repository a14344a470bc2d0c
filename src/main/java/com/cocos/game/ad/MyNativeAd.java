/*
 * Loads MAX native ads into the activity's native ad container, which init resizes to 30% of the
 * screen height and hides. Each newly loaded ad replaces the previous one: the old ad is
 * destroyed, the new view is swapped into the container and hasShown is reset. show reveals the
 * container only when an ad is held. hide conceals it and, if that ad was seen, destroys it and
 * loads a replacement, so each displayed ad is used for one showing only. Failed loads retry after
 * a delay.
 */
package com.cocos.game.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.cocos.game.AppActivity;
import com.cocos.game.config.AdConfig;
import com.cocos.game.util.LogUtil;
import com.cocos.game.util.ThreadPool;

public class MyNativeAd {
    private MaxNativeAdLoader maxNativeAdLoader = null;
    private MaxAd myMaxAd = null;
    private FrameLayout nativeAdContainer = null;
    /**
     * Display height in pixels, kept as a float for the 0.3 scaling in init.
     */
    private float screenHeight = 0.0F;
    /**
     * True once the current ad has been made visible. It is reset on every new load, so it always
     * refers to the ad in myMaxAd.
     */
    private boolean hasShown = false;


    public void init(Activity activity) {
        LogUtil.log("Native ad load");
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        nativeAdContainer = AppActivity.getInstance().nativeAdLayout;
        ViewGroup.LayoutParams layoutParams = nativeAdContainer.getLayoutParams();
        // For example, a 2400-pixel-tall screen gives 2400 * 0.3 = 720 pixels. The int cast
        // truncates any fraction.
        layoutParams.height = (int) (screenHeight * 0.3);
        nativeAdContainer.setLayoutParams(layoutParams);

        nativeAdContainer.setVisibility(View.INVISIBLE);

        maxNativeAdLoader = new MaxNativeAdLoader(AdConfig.MAX_NATIVE_AD_ID, activity);
        maxNativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {

            }
        });
        maxNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                LogUtil.log("Native ad load success");
                // Destroys the ad being replaced through the loader before the only reference to
                // it is overwritten.
                if (null != myMaxAd) {
                    maxNativeAdLoader.destroy(myMaxAd);
                }

                myMaxAd = ad;
                nativeAdView.setVisibility(View.VISIBLE);

                // Clearing the container first means it only ever holds the latest ad view.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);

                hasShown = false;
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
                LogUtil.error("Native ad laod failed ,msg: " + adUnitId + ", err: " + maxError);
                ThreadPool.getInstance().run(new Runnable() {
                    @Override
                    public void run() {
                        maxNativeAdLoader.loadAd();
                    }
                }, 3000);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                LogUtil.log("Native ad clicked");
            }
        });

        maxNativeAdLoader.loadAd();
    }

    public void hide() {
        AppActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeAdContainer.setVisibility(View.INVISIBLE);

                // With no ad held, hide only changes visibility. A held ad that has not yet been
                // shown is kept for the next show instead of being destroyed.
                if (null != myMaxAd) {
                    if (!hasShown) {
                        return;
                    }

                    maxNativeAdLoader.destroy(myMaxAd);
                    myMaxAd = null;
                    // myMaxAd stays null until this load succeeds, so a show called in between
                    // does nothing.
                    maxNativeAdLoader.loadAd();
                }
            }
        });
    }

    public void show() {
        if (myMaxAd != null) {
            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hasShown = true;
                    nativeAdContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
